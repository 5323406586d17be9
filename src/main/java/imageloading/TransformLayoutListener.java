/*
 * Waits for a view's layout, unregisters itself, then loads a drawable with Glide through the
 * supplied RoundedCornersTransformation into an ImageLoadTarget tagged 4. The request is sized to
 * the view's measured width and height. The transformation must already have its bitmap pool and
 * radii set, because Glide calls its transform during this load.
 */
package imageloading;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nornelix.daqiandy.widgets.ImageLoadTarget;

public final class TransformLayoutListener implements View.OnLayoutChangeListener {
    public final Drawable $drawable;
    public final RoundedCornersTransformation $transformation;
    public final String $url;
    public final View $view;

    public TransformLayoutListener(View view, Drawable drawable, RoundedCornersTransformation roundedCornersTransformation, String url) {
        $view = view;
        $drawable = drawable;
        $transformation = roundedCornersTransformation;
        $url = url;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        $view.removeOnLayoutChangeListener(this);

        // Measured sizes are read inside the layout callback, after measurement, when they reflect
        // the view's real dimensions instead of the zeros a view reports before its first layout.
        RequestBuilder request = Glide.with($view)
                .load($drawable)
                .transform($transformation)
                .override($view.getMeasuredWidth(), $view.getMeasuredHeight());

        request.into(new ImageLoadTarget(this, 4));
    }
}
