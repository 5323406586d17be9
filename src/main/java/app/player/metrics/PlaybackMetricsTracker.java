/*
 * Collects playback measurements for one session from timestamped calls. setPlaying adds up play
 * time and opens or closes bitrate segments. closeBitrateSegment builds time-weighted bitrate and
 * height sums, and endRebufferEpisode counts stalls. percentile reduces the segment duration and
 * throughput lists to single values. Every method takes nowMs from the caller, and negative
 * intervals are clamped to zero.
 */
package app.player.metrics;

import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PlaybackMetricsTracker {
    /**
     * Non-null only while a bitrate segment is open, which needs playback with both videoHeight
     * and videoBitrate known.
     */
    public Long bitrateSegmentStartMs;
    public boolean cacheHit;
    public boolean hasPlayed;
    public boolean isPreloaded;
    public boolean isStarted;
    public Long manifestLoadTimeMs;
    public long playDurationMs;
    public final PlayerNetworkPerformanceSessionConfig session;
    public final ArrayList segmentDurations;
    public final ArrayList segmentThroughputs;
    public final long startTimeMs;
    public Integer videoBitrate;
    public Integer videoHeight;
    public boolean isPlaying = false;
    public boolean isPaused = false;
    public boolean isBuffering = false;
    public Long playStartTimeMs;
    public Long playIntentTimeMs;
    public Long firstFrameTimeMs;
    public Long rebufferStartTimeMs;
    public int rebufferCount = 0;
    public long rebufferTotalMs = 0;
    public long maxRebufferMs = 0;
    public int segmentRequestCount = 0;
    /**
     * Sums of value times milliseconds. Dividing either sum by trackedVideoMs gives the
     * time-weighted mean bitrate or height.
     */
    public double weightedBitrateSum = 0.0d;
    public double weightedHeightSum = 0.0d;
    public long trackedVideoMs = 0;


    public PlaybackMetricsTracker(PlayerNetworkPerformanceSessionConfig sessionConfig, long startTimeMs) {
        this.session = sessionConfig;
        this.startTimeMs = startTimeMs;
        this.isStarted = false;
        this.segmentDurations = new ArrayList();
        this.segmentThroughputs = new ArrayList();
    }

    public final void closeBitrateSegment(long nowMs) {
        Long segmentStart = this.bitrateSegmentStartMs;
        // Returns without closing the segment if no segment is open or the height or bitrate is
        // unknown. In that case bitrateSegmentStartMs stays as it was.
        if (segmentStart == null) {
            return;
        }
        long segmentStartMs = segmentStart.longValue();
        Integer height = this.videoHeight;
        if (height == null) {
            return;
        }
        int heightValue = height.intValue();
        Integer bitrate = this.videoBitrate;
        if (bitrate == null) {
            return;
        }
        int bitrateValue = bitrate.intValue();
        long elapsedMs = nowMs - segmentStartMs;
        if (elapsedMs < 0) {
            elapsedMs = 0;
        }
        double elapsed = elapsedMs;
        // Example: 800000 bps for 1500 ms adds 1.2e9 to weightedBitrateSum and 1500 to
        // trackedVideoMs.
        this.weightedBitrateSum = (bitrateValue * elapsed) + this.weightedBitrateSum;
        this.weightedHeightSum = (heightValue * elapsed) + this.weightedHeightSum;
        this.trackedVideoMs += elapsedMs;
        this.bitrateSegmentStartMs = null;
    }

    public final void endRebufferEpisode(long nowMs) {
        // Does nothing when no stall is open.
        if (this.rebufferStartTimeMs != null) {
            long durationMs = nowMs - this.rebufferStartTimeMs.longValue();
            if (durationMs < 0) {
                durationMs = 0;
            }
            this.rebufferStartTimeMs = null;
            // The open stall is cleared first. It is not counted if the player is paused or still
            // buffering at this moment.
            if (this.isPaused || this.isBuffering) {
                return;
            }
            this.rebufferCount++;
            this.rebufferTotalMs += durationMs;
            // Counts the stall, adds its length to the total and keeps the longest one seen.
            this.maxRebufferMs = Math.max(this.maxRebufferMs, durationMs);
        }
    }

    /**
     * Nearest-rank percentile of a sorted copy of the list. An empty list yields 0.
     */
    public static long percentile(ArrayList list, double fraction) {
        if (list.isEmpty()) {
            return 0L;
        }
        List values = CollectionsKt.sorted(list);
        // Example: 5 values with fraction 0.9 gives ceil(4.5) - 1 = 4, the largest value; fraction
        // 0.5 gives index 2, the median. A fraction of 0 gives -1, which is clamped to 0 below.
        int index = (int) Math.ceil(values.size() * fraction) - 1;
        IntRange indices = CollectionsKt.getIndices((Collection) values);
        int lastIndex = indices.getLast();
        if (indices.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + indices + ".");
        }
        if (index < 0) {
            index = 0;
        } else if (index > lastIndex) {
            index = lastIndex;
        }
        return ((Number) values.get(index)).longValue();
    }

    public final void setPlaying(long nowMs, boolean playing) {
        // Repeated calls with the same state change nothing, so play time is never counted twice.
        if (this.isPlaying != playing) {
            if (playing) {
                this.isPlaying = true;
                this.playStartTimeMs = nowMs;
                // A segment opens only if height and bitrate are both known; otherwise just the
                // play start time is recorded.
                if (!isPlaying || this.videoHeight == null || this.videoBitrate == null) {
                    return;
                }
                this.bitrateSegmentStartMs = nowMs;
                return;
            }
            Long playStart = this.playStartTimeMs;
            // On stop, adds the elapsed play time and closes any open bitrate segment at the same
            // timestamp before clearing the play state.
            if (playStart != null) {
                long elapsedMs = nowMs - playStart.longValue();
                if (elapsedMs < 0) {
                    elapsedMs = 0;
                }
                this.playDurationMs += elapsedMs;
                closeBitrateSegment(nowMs);
            }
            this.isPlaying = false;
            this.playStartTimeMs = null;
        }
    }
}
