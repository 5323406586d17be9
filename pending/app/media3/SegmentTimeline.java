/*
 * Presents a parsed manifest as a timeline with exactly one window whose periods are the
 * manifest's periods. Period uids are numbered consecutively from firstPeriodIndex. getPeriod
 * reports each period's duration and its start relative to the first period, shifted by offsetUs.
 * For a live manifest, getWindow moves the default position forward by any positive projection,
 * then aligns it to a segment start in a type-2 adaptation set before filling the window.
 */
package app.media3;

import app.events.Preconditions;
import app.manifest.AdaptationSet;
import app.manifest.Manifest;
import app.manifest.ManifestPeriod;
import app.manifest.Representation;
import app.player.AdPlaybackState;
import app.player.LiveConfiguration;
import app.player.MediaUri;
import app.player.Period;
import app.player.Timeline;
import app.player.Window;

import java.util.List;

public final class SegmentTimeline extends Timeline {

    public final long defaultPositionUs;
    public final long offsetUs;
    public final long positionUs;
    public final int firstPeriodIndex;
    public final long windowDurationUs;
    public final long windowStartUs;
    public final Manifest manifest;
    public final MediaUri mediaItem;
    public final LiveConfiguration drmConfig;
    public final long windowEndUs;

    public SegmentTimeline(
            long windowStartUs, long windowDurationUs, long defaultPositionUs, int firstPeriodIndex, long offsetUs, long windowEndUs, long positionUs, Manifest manifest, MediaUri mediaItem, LiveConfiguration drmConfig) {
        // A dynamic manifest must come with a non-null drmConfig, and a static one with null; any
        // other combination fails here.
        Preconditions.checkArgument(manifest.dynamic == (drmConfig != null));

        this.windowStartUs = windowStartUs;
        this.windowDurationUs = windowDurationUs;
        this.defaultPositionUs = defaultPositionUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.offsetUs = offsetUs;
        this.windowEndUs = windowEndUs;
        this.positionUs = positionUs;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.drmConfig = drmConfig;
    }

    @Override
    public final int getPeriodCount() {
        return manifest.periods.size();
    }

    @Override

    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Preconditions.checkIndex(periodIndex, getPeriodCount());
        // Id and uid are filled only when setIds is true; otherwise both are passed as null.
        String id = setIds ? manifest.getPeriod(periodIndex).id : null;
        // Example: with firstPeriodIndex 7, period 2 gets uid 9, and getIndexOfPeriod maps 9 back
        // to 2.
        Integer uid = setIds ? firstPeriodIndex + periodIndex : null;
        long duration = manifest.getPeriodDurationUs(periodIndex);
        // The start is taken relative to period 0, converted from ms by multiplying by 1000, then
        // offsetUs is subtracted. Example: starts of 0 and 4,000 ms with offsetUs 1,000,000 give
        // -1,000,000 and 3,000,000.
        long positionInWindowMs =
                (manifest.getPeriod(periodIndex).startMs - manifest.getPeriod(0).startMs) * 1000L - offsetUs;
        period.set(id, uid, 0, duration, positionInWindowMs, AdPlaybackState.NONE,
                /* isPlaceholder= */ false);
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        if (!(uid instanceof Integer)) {
            return -1;
        }
        // Non-Integer uids and out-of-range results both give -1. Example: uid 5 with
        // firstPeriodIndex 7 gives -2, so -1 is returned.
        int periodIndex = (Integer) uid - firstPeriodIndex;
        return periodIndex >= 0 && periodIndex < getPeriodCount() ? periodIndex : -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Preconditions.checkIndex(periodIndex, getPeriodCount());
        return firstPeriodIndex + periodIndex;
    }

    @Override

    public final Window getWindow(
            int windowIndex, Window window, long defaultPositionProjectionUs) {
        // Only window index 0 is accepted.
        Preconditions.checkIndex(windowIndex, 1);
        long windowPositionUs = this.positionUs;
        // Requires a dynamic manifest whose updatePeriodMs differs from -9223372036854775807L and
        // whose durationMs equals it; isLive below repeats the same test.
        boolean isDynamic = manifest.dynamic && manifest.updatePeriodMs != -9223372036854775807L && manifest.durationMs == -9223372036854775807L;
        adjust:
        if (isDynamic) {
            // A zero or negative projection leaves the position unchanged.
            if (defaultPositionProjectionUs > 0) {
                windowPositionUs += defaultPositionProjectionUs;
                if (windowPositionUs > windowEndUs) {
                    // Past the end of the window: leave the position unset.
                    windowPositionUs = -9223372036854775807L;
                    break adjust;
                }
            }
            // Position measured from the first period's start.
            long maxDefaultPositionUs = offsetUs + windowPositionUs;
            long periodDurationUs = manifest.getPeriodDurationUs(0);
            int periodIndex = 0;
            // Subtracts period durations until the position falls inside a period or the last
            // period is reached. Example: durations of 10,000,000 and 8,000,000 with a position of
            // 12,000,000 stop at period 1 with 2,000,000 left. The last period keeps any
            // remainder, even one past its end.
            while (periodIndex < manifest.periods.size() - 1
                    && maxDefaultPositionUs >= periodDurationUs) {
                maxDefaultPositionUs -= periodDurationUs;
                periodIndex++;
                periodDurationUs = manifest.getPeriodDurationUs(periodIndex);
            }
            // Snap the position to the start of its segment in the first video adaptation set.
            ManifestPeriod period = manifest.getPeriod(periodIndex);
            List adaptationSets = period.adaptationSets;
            int size = adaptationSets.size();
            int videoAdaptationSetIndex = -1;
            for (int i = 0; i < size; i++) {
                if (((AdaptationSet) adaptationSets.get(i)).type == 2) {
                    videoAdaptationSetIndex = i;
                    break;
                }
            }
            // With no matching adaptation set, or with a null or empty segment index, the position
            // keeps its unaligned value.
            if (videoAdaptationSetIndex != -1) {
                DashSegmentIndex index = ((Representation) ((AdaptationSet) period.adaptationSets.get(videoAdaptationSetIndex)).representations.get(0)).getIndex();
                if (index != null && index.getSegmentCount(periodDurationUs) != 0) {
                    long lastAvailableSegmentNum = index.getSegmentNumber(
                            maxDefaultPositionUs, periodDurationUs)
                            ;
                    long nextSegmentAvailableTimeOffsetUs =
                            index.getTimeUs(lastAvailableSegmentNum);
                    // Shifts the position by the difference between the time getTimeUs gives for
                    // the segment number and the in-period position. Example: 2,000,000 against an
                    // in-period position of 2,500,000 moves the position back by 500,000.
                    windowPositionUs += nextSegmentAvailableTimeOffsetUs - maxDefaultPositionUs;
                }
            }
        }
        Object defaultUid = Window.DEFAULT_UID;
        boolean isLive =
                manifest.dynamic && manifest.updatePeriodMs != -9223372036854775807L && manifest.durationMs == -9223372036854775807L;
        // Always true, and the last period index is the period count minus one.
        boolean useDefaultPositionUs = true;
        int lastPeriodIndex = getPeriodCount() - 1;
        // The window gets the adjusted windowPositionUs, which is -9223372036854775807L when the
        // projection overshot windowEndUs, along with the unadjusted defaultPositionUs field.
        window.set(
                mediaItem,
                manifest,
                windowStartUs,
                windowDurationUs,
                defaultPositionUs,
                useDefaultPositionUs,
                isLive,
                drmConfig,
                windowPositionUs,
                windowEndUs,
                lastPeriodIndex,
                offsetUs);
        return window;
    }

    @Override
    public final int getWindowCount() {
        // Always one window, matching the index check in getWindow.
        return 1;
    }
}
