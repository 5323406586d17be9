package androidx.media3.exoplayer;

/**
 * A playback info update from the playback thread: the operations it acknowledges, whether it
 * carries a discontinuity and its reason, and the new info.
 */
public class PlaybackInfoUpdate {
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public Object playbackInfo;
}
