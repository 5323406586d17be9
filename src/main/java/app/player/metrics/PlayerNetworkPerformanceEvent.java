/*
 * Immutable record of one playback's network performance: the session fields, startup timings,
 * rebuffer totals, average bitrate and height, manifest load time, and segment statistics. equals
 * and hashCode use all eighteen fields, and toString prints them as name=value pairs in
 * declaration order.
 */
package app.player.metrics;

import androidx.media3.exoplayer.f_2;

import com.bytedance.sdk.openadsdk.core.SharedHelpers;

import com.nornelix.daqiandy.ui.charactertopic.StringUtil;

import app.tasks2.HashUtil;

import util.HashUtils;

public final class PlayerNetworkPerformanceEvent {
    public final String carrier;
    public final boolean cacheHit;
    public final long episodeId;
    public final boolean isPreloaded;
    public final String networkStack;
    public final String networkType;
    public final long playDurationMs;
    public final long playIntentToFirstFrameMs;
    public final long prepareToFirstFrameMs;
    public final int rebufferCount;
    public final long rebufferDurationMs;
    public final long maxRebufferDurationMs;
    public final long averageVideoBitrate;
    public final int averageVideoHeight;
    public final long manifestLoadMs;
    public final int segmentRequestCount;
    public final long segmentDurationP90Ms;
    public final long segmentThroughputP50Bps;

    /**
     * Stores the arguments as given, with no checks. The string fields are later dereferenced by
     * equals and hashCode.
     */
    public PlayerNetworkPerformanceEvent(String networkStack, long episodeId, String networkType, String carrier, boolean isPreloaded, boolean cacheHit, long prepareToFirstFrameMs, long playIntentToFirstFrameMs, long playDurationMs, int rebufferCount, long rebufferDurationMs, long maxRebufferDurationMs, long averageVideoBitrate, int averageVideoHeight, long manifestLoadMs, int segmentRequestCount, long segmentDurationP90Ms, long segmentThroughputP50Bps) {
        this.networkStack = networkStack;
        this.episodeId = episodeId;
        this.networkType = networkType;
        this.carrier = carrier;
        this.isPreloaded = isPreloaded;
        this.cacheHit = cacheHit;
        this.prepareToFirstFrameMs = prepareToFirstFrameMs;
        this.playIntentToFirstFrameMs = playIntentToFirstFrameMs;
        this.playDurationMs = playDurationMs;
        this.rebufferCount = rebufferCount;
        this.rebufferDurationMs = rebufferDurationMs;
        this.maxRebufferDurationMs = maxRebufferDurationMs;
        this.averageVideoBitrate = averageVideoBitrate;
        this.averageVideoHeight = averageVideoHeight;
        this.manifestLoadMs = manifestLoadMs;
        this.segmentRequestCount = segmentRequestCount;
        this.segmentDurationP90Ms = segmentDurationP90Ms;
        this.segmentThroughputP50Bps = segmentThroughputP50Bps;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerNetworkPerformanceEvent)) {
            return false;
        }
        PlayerNetworkPerformanceEvent other = (PlayerNetworkPerformanceEvent) obj;
        // Strings are compared with equals and all other fields with ==, covering the same fields
        // that hashCode mixes, so equal events hash alike.
        return this.networkStack.equals(other.networkStack) && this.episodeId == other.episodeId && this.networkType.equals(other.networkType) && this.carrier.equals(other.carrier) && this.isPreloaded == other.isPreloaded && this.cacheHit == other.cacheHit && this.prepareToFirstFrameMs == other.prepareToFirstFrameMs && this.playIntentToFirstFrameMs == other.playIntentToFirstFrameMs && this.playDurationMs == other.playDurationMs && this.rebufferCount == other.rebufferCount && this.rebufferDurationMs == other.rebufferDurationMs && this.maxRebufferDurationMs == other.maxRebufferDurationMs && this.averageVideoBitrate == other.averageVideoBitrate && this.averageVideoHeight == other.averageVideoHeight && this.manifestLoadMs == other.manifestLoadMs && this.segmentRequestCount == other.segmentRequestCount && this.segmentDurationP90Ms == other.segmentDurationP90Ms && this.segmentThroughputP50Bps == other.segmentThroughputP50Bps;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order through helper steps, each given the multiplier
        // 31, starting from networkStack's hash times 31.
        int hash = HashUtil.combineLong(HashUtil.combineLong(HashUtil.combineLong(SharedHelpers.hashStep(SharedHelpers.hashStep(HashUtils.combineString(HashUtils.combineString(HashUtil.combineLong(this.networkStack.hashCode()
                * 31, 31, this.episodeId), 31, this.networkType), 31, this.carrier), 31, this.isPreloaded), 31, this.cacheHit), 31, this.prepareToFirstFrameMs), 31, this.playIntentToFirstFrameMs), 31, this.playDurationMs);
        int hash1 = HashUtil.combineLong(HashUtil.combineLong(HashUtil.combineLong(HashUtils.combineInt(this.rebufferCount, hash, 31), 31, this.rebufferDurationMs), 31, this.maxRebufferDurationMs), 31, this.averageVideoBitrate);
        int hash2 = HashUtil.combineLong(HashUtils.combineInt(this.averageVideoHeight, hash1, 31), 31, this.manifestLoadMs);
        int hash3 = HashUtil.combineLong(HashUtils.combineInt(this.segmentRequestCount, hash2, 31), 31, this.segmentDurationP90Ms);
        // The last field, segmentThroughputP50Bps, is added without a further multiply.
        return Long.hashCode(this.segmentThroughputP50Bps) + hash3;
    }

    @Override
    public final String toString() {
        // The helper calls take label and value pairs, so the text keeps declaration order:
        // networkStack, then episodeId, then networkType and carrier.
        StringBuilder sB = f_2.i(this.episodeId, "PlayerNetworkPerformanceEvent(networkStack=", this.networkStack, ", episodeId=");
        f_2.z(sB, ", networkType=", this.networkType, ", carrier=", this.carrier);
        sB.append(", isPreloaded=");
        sB.append(this.isPreloaded);
        sB.append(", cacheHit=");
        sB.append(this.cacheHit);
        StringUtil.appendLabeledLong(sB, ", prepareToFirstFrameMs=", this.prepareToFirstFrameMs, ", playIntentToFirstFrameMs=");
        sB.append(this.playIntentToFirstFrameMs);
        StringUtil.appendLabeledLong(sB, ", playDurationMs=", this.playDurationMs, ", rebufferCount=");
        sB.append(this.rebufferCount);
        sB.append(", rebufferDurationMs=");
        sB.append(this.rebufferDurationMs);
        StringUtil.appendLabeledLong(sB, ", maxRebufferDurationMs=", this.maxRebufferDurationMs, ", averageVideoBitrate=");
        sB.append(this.averageVideoBitrate);
        sB.append(", averageVideoHeight=");
        sB.append(this.averageVideoHeight);
        StringUtil.appendLabeledLong(sB, ", manifestLoadMs=", this.manifestLoadMs, ", segmentRequestCount=");
        sB.append(this.segmentRequestCount);
        sB.append(", segmentDurationP90Ms=");
        sB.append(this.segmentDurationP90Ms);
        sB.append(", segmentThroughputP50Bps=");
        sB.append(this.segmentThroughputP50Bps);
        sB.append(")");
        return sB.toString();
    }
}
