package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;

/** A media source holder's snapshot: its current timeline. */
public class MediaSourceHolderSnapshot {
    public Timeline timeline;
}
