/*
 * Waits for a view's layout change, then loads a drawable with Glide at the view's measured size.
 * The image is center-cropped, rounded at the corners and sent to an ImageLoadTarget tagged 2. The
 * listener removes itself before loading, so one registration triggers one load.
 */
package imageloading;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nornelix.daqiandy.widgets.ImageLoadTarget;

public final class RadiusLayoutListener implements View.OnLayoutChangeListener {
    public final Drawable $drawable;
    public final String $url;
    public final View $view;
    public final float $radius;

    public RadiusLayoutListener(View view, Drawable drawable, float radius, String url) {
        $view = view;
        $drawable = drawable;
        $radius = radius;
        $url = url;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        $view.removeOnLayoutChangeListener(this);

        // RoundedCorners takes an int, so the float radius is truncated: 12.7 becomes 12 pixels.
        // The center-crop runs before the rounding, so the corners follow the cropped edges.
        RequestBuilder request = Glide.with($view)
                .load($drawable)
                .transform(new CenterCrop(), new RoundedCorners((int) $radius))
                .override($view.getMeasuredWidth(), $view.getMeasuredHeight());

        request.into(new ImageLoadTarget(this, 2));
    }
}
