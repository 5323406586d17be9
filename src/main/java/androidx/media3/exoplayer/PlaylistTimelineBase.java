package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;

/** The timeline of a playlist: one child timeline per media source. */
public abstract class PlaylistTimelineBase extends Timeline {
    public Timeline[] timelines;
}
