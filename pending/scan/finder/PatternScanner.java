/*
 * Finds a run-length pattern of alternating set and unset pixels in rows of a bit matrix and
 * follows it down a vertical band. findPatterns probes rows five apart until findGuardRange
 * matches, walks upward to the topmost matching row, then follows the match downward, allowing
 * small drift and gaps, to produce four corner points. findGuardRange slides a window of run
 * counters along one row and asks computeVariance whether the run widths are in proportion to the
 * pattern. The counters array is scratch space shared by every call within one findPatterns run
 * and is zeroed at the start of each call.
 */
package scan.finder;

import java.util.Arrays;

import geometry.ClickListener2;

import bits.BannerListTypeToken;

public abstract class PatternScanner {
    /**
     * The two order arrays together hold each index from 0 to 7 exactly once.
     */
    public static final int[] SWAP_ORDER_A = { 0, 4, 1, 5 };
    public static final int[] SWAP_ORDER_B = { 6, 2, 7, 3 };
    /**
     * Run widths in modules, starting with a set run; A spans 17 modules in total and B spans 18.
     */
    public static final int[] GUARD_WIDTHS_A = { 8, 1, 1, 1, 1, 1, 1, 3 };
    public static final int[] GUARD_WIDTHS_B = { 7, 1, 1, 3, 1, 1, 1, 2, 1 };
    public static final int[] ROTATION_DEGREES = { 0, 180, 270, 90 };

    /**
     * Returns the start and end column of the first match in one row, or null. The parameter row
     * is used as the starting column and rowBase as the row. Columns are read up to maxJ,
     * exclusive, and counters must hold at least pattern.length entries.
     */
    public static int[] findGuardRange(final BannerListTypeToken matrix, final int row, final int rowBase, final int maxJ, final int[] pattern, final int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);
        int drift = 0;
        int i = row;
        // step back over at most 3 set pixels before the start position
        for (; matrix.get(i, rowBase) && i > 0 && drift < 3; --i, ++drift) {}
        int patternStart = i;
        int counterPosition = 0;
        // The first counter tallies set pixels and each colour change moves to the next counter,
        // so even counters hold set runs and odd counters hold unset runs.
        boolean isWhite = false;
        while (i < maxJ) {
            if (matrix.get(i, rowBase) != isWhite) {
                ++counters[counterPosition];
            }
            else {
                // A colour change after the last counter means every run is complete, so the
                // window is judged here.
                if (counterPosition == pattern.length - 1) {
                    if (computeVariance(counters, pattern) < 0.42f) {
                        return new int[] { patternStart, i };
                    }
                    // On a miss the leading set and unset pair is dropped. For 8 counters, entries
                    // 2 to 7 move to 0 to 5, the last two are cleared, and the next run starts in
                    // counter 6, so the window stays aligned on a set run.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    --counterPosition;
                }
                else {
                    ++counterPosition;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            ++i;
        }
        // A window that ends at the row end is judged too; its end is then the last column, maxJ -
        // 1, rather than the pixel that broke the final run.
        if (counterPosition == pattern.length - 1 && computeVariance(counters, pattern) < 0.42f) {
            return new int[] { patternStart, i - 1 };
        }
        return null;
    }

    /**
     * Returns four points: the start and end of the top matching row in slots 0 and 1, and of the
     * bottom matching row in slots 2 and 3. All four are null when nothing matches or when the
     * band spans fewer than minRowCount rows.
     */
    public static ClickListener2[] findPatterns(final BannerListTypeToken matrix, final int height, final int width, int startRow, final int startColumn, final int minRowCount, final int[] pattern) {
        final ClickListener2[] result = new ClickListener2[4];
        final int[] counters = new int[pattern.length];
        int firstRow;
        boolean found;
        while (true) {
            // Reaching the bottom without a match leaves found false and every slot null.
            if (startRow >= height) {
                firstRow = startRow;
                found = false;
                break;
            }
            int[] range = findGuardRange(matrix, startColumn, startRow, width, pattern, counters);
            if (range != null) {
                // move upward while the pattern is still found
                while (true) {
                    firstRow = startRow;
                    if (firstRow <= 0) {
                        break;
                    }
                    startRow = firstRow - 1;
                    final int[] previous = findGuardRange(matrix, startColumn, startRow, width, pattern, counters);
                    if (previous == null) {
                        break;
                    }
                    range = previous;
                }
                final float y = firstRow;
                result[0] = new ClickListener2(range[0], y);
                result[1] = new ClickListener2(range[1], y);
                found = true;
                break;
            }
            // Rows are probed five apart; the upward walk above recovers the true top edge.
            startRow += 5;
        }
        int row = firstRow + 1;
        if (found) {
            // Each next row is searched from the previous start column, and a match counts only if
            // both of its ends moved fewer than 5 columns.
            int[] previousRange = { (int) result[0].x, (int) result[1].x };
            int skipped = 0;
            for (; row < height; row++) {
                final int[] range = findGuardRange(matrix, previousRange[0], row, width, pattern, counters);
                if (range != null && Math.abs(previousRange[0] - range[0]) < 5 && Math.abs(previousRange[1] - range[1]) < 5) {
                    previousRange = range;
                    skipped = 0;
                }
                else {
                    // tolerate up to 25 rows without a matching pattern
                    if (skipped > 25) {
                        break;
                    }
                    skipped++;
                }
            }
            // This backs out the trailing misses. After 26 misses, the 27th breaks the loop, so
            // row minus 27 is the last matched row. If the image bottom is reached with no misses,
            // the result is height minus 1.
            row -= skipped + 1;
            final float y = row;
            result[2] = new ClickListener2(previousRange[0], y);
            result[3] = new ClickListener2(previousRange[1], y);
        }
        // The band height runs from the top row to the last matched row; for example, rows 10 to
        // 40 give 30.
        if (row - firstRow < minRowCount) {
            Arrays.fill(result, null);
        }
        return result;
    }

    /**
     * Sums each run's absolute deviation from its scaled pattern width and divides by the total
     * pixel count. It returns infinity if the runs total fewer pixels than the pattern has
     * modules, or if any run is off by more than 0.8 module. counters must not be longer than
     * pattern. Example: runs 17,2,2,2,2,2,2,6 against 8,1,1,1,1,1,1,3 total 35 pixels, so one
     * module is about 2.06 pixels. The deviations add to about 1.06, giving about 0.03, well under
     * the 0.42 cut.
     */
    public static float computeVariance(final int[] counters, final int[] pattern) {
        final int length = counters.length;
        int counterSum = 0;
        int patternSum = 0;
        for (int i = 0; i < length; i++) {
            counterSum += counters[i];
            patternSum += pattern[i];
        }
        if (counterSum < patternSum) {
            return Float.POSITIVE_INFINITY;
        }
        final float unit = counterSum / (float) patternSum;
        final float maxVariance = unit * 0.8f;
        float totalVariance = 0.0f;
        for (int j = 0; j < length; j++) {
            final float count = counters[j];
            final float expected = pattern[j] * unit;
            final float variance = count > expected ? count - expected : expected - count;
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / counterSum;
    }
}
