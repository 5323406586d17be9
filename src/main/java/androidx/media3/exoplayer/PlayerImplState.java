package androidx.media3.exoplayer;

import android.content.Context;
import androidx.media3.common.Timeline;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * A player: its audio session and context, and the playback state that acknowledged updates are
 * applied to.
 */
public abstract class PlayerImplState {
    public Dispatcher audioSessionDispatcher;
    public Context context;
    /** Operations not yet acknowledged. */
    public int pendingOperationAcks;
    /** The discontinuity reason of the latched update, and whether one is latched. */
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    /** The current playback info. */
    public PlaybackInfoSnapshot playbackInfo;
    /** The masked window index and position, reset when the timeline empties. */
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    /** The media source holders, one for each period of the playlist timeline. */
    public final List<Object> mediaSourceHolderSnapshots = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();

    /** Applies new playback info and tells the listeners what changed. */
    public abstract void updatePlaybackInfo(PlaybackInfoSnapshot info, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs, int ignored,
            boolean repeatCurrentMediaItem);

    /** Holds the current audio session id, the handler it is posted on and who hears of it. */
    public static class Dispatcher {
        public int audioSessionId;
        public Object handler;
        public IntConsumer listener;
    }
}
