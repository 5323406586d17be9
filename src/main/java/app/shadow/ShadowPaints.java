/*
 * Set of paints, a reusable path and gradient tables for drawing a fading black shadow. The alpha
 * steps 68, 20 and 0 give the start, middle and end colors.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {

    /**
     * These tables are static, so every instance shares them; the color slots start zeroed.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowPositions = new float[]{0f, .5f, 1f};
    public static final int[] edgeColors = new int[4];
    /**
     * Repeating 0 makes the first two stops coincide at the gradient's start.
     */
    public static final float[] edgePositions = new float[]{0f, 0f, .5f, 1f};
    public final Path path = new Path();
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint clearPaint = new Paint();
    public final Paint ambientPaint = new Paint();
    public final int startColor = androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, 68);
    public final int midColor = androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, 20);
    public final int endColor = androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, 0);

    public ShadowPaints() {
        ambientPaint.setColor(startColor);
        clearPaint.setColor(Color.TRANSPARENT);
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // The copy constructor snapshots cornerPaint's dither flag and fill style; later changes
        // to cornerPaint do not carry over.
        edgePaint = new Paint(cornerPaint);
    }
}
