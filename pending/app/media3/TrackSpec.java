/*
 * Holds a window index, a period count, an array of track indices, int timing and count fields,
 * and a k0_2 of formats. The fields are final, but trackIndices stores the caller's array as
 * passed, so later changes to that array show through. The constructor takes windowIndex before
 * periodCount.
 */
package app.media3;

import com.google.common.collect.k0_2;

public final class TrackSpec {
    public final int periodCount;
    public final int windowIndex;
    public final int[] trackIndices;
    public final int durationUs;
    public final int startUs;
    public final int endUs;
    public final int sampleCount;
    public final k0_2 formats;

    public TrackSpec(int windowIndex, int periodCount, int[] trackIndices, int durationUs, int startUs, int endUs, int sampleCount, k0_2 formats) {
        this.windowIndex = windowIndex;
        this.trackIndices = trackIndices;
        this.periodCount = periodCount;
        this.durationUs = durationUs;
        this.startUs = startUs;
        this.endUs = endUs;
        this.sampleCount = sampleCount;
        this.formats = formats;
    }
}
