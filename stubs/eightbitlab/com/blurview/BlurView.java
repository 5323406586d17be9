// Stands in for BlurView (com.github.Dimezis:BlurView), not served: shows the part of its target
// that lies under it, blurred (drawn into a bitmap scaled down by the blur radius and back up
// with filtering), beneath its own children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private BlurTarget target;
    private float blurRadius = 16f;
    private boolean blurEnabled = true;
    private boolean capturing;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView setupWith(BlurTarget target) {
        this.target = target;
        setWillNotDraw(false);
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = Math.max(1f, radius);
        invalidate();
        return this;
    }

    public BlurView setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        if (target != null && blurEnabled && getWidth() > 0 && getHeight() > 0) {
            float scale = 1f / blurRadius;
            int w = Math.max(1, (int) (getWidth() * scale));
            int h = Math.max(1, (int) (getHeight() * scale));
            Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas smallCanvas = new Canvas(small);
            int[] mine = new int[2];
            int[] theirs = new int[2];
            getLocationInWindow(mine);
            target.getLocationInWindow(theirs);
            smallCanvas.scale(scale, scale);
            smallCanvas.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
            capturing = true;
            try {
                target.draw(smallCanvas);
            } finally {
                capturing = false;
            }
            canvas.drawBitmap(small, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            small.recycle();
        }
        super.draw(canvas);
    }
}
