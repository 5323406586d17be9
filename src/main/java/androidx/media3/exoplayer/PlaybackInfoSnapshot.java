package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

/** Playback info: the timeline, the playing period, the requested and the current position. */
public class PlaybackInfoSnapshot {
    public Timeline timeline;
    public MediaSource.MediaPeriodId periodId;
    public long requestedPositionUs;
    public long positionUs;
}
