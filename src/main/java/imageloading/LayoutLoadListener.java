/*
 * Waits for a view's layout before starting a Glide load of a drawable, so the request can be
 * sized to the view's measured width and height. On the first layout change it unregisters itself,
 * builds the request and passes it to an ImageLoadTarget tagged with a number chosen by the type
 * field. Type 0 adds a center-crop and uses tag 1; every other type loads without a transform and
 * uses tag 3.
 */
package imageloading;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nornelix.daqiandy.widgets.ImageLoadTarget;

public final class LayoutLoadListener implements View.OnLayoutChangeListener {
    public final Drawable $drawable;
    public final int $type;
    public final String $url;
    public final View $view;

    public LayoutLoadListener(View view, Drawable drawable, String url, int type) {
        $type = type;
        $view = view;
        $drawable = drawable;
        $url = url;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch ($type) {
            case 0:
                // The listener removes itself first so that later layout passes cannot start
                // duplicate loads.
                $view.removeOnLayoutChangeListener(this);

                RequestBuilder request = Glide.with($view).load($drawable).transform(new CenterCrop())
                        .override($view.getMeasuredWidth(), $view.getMeasuredHeight());
                request.into(new ImageLoadTarget(this, 1));
                return;
            default:
                $view.removeOnLayoutChangeListener(this);

                RequestBuilder lVar = Glide.with($view).load($drawable).override($view.getMeasuredWidth(), $view.getMeasuredHeight());

                lVar.into(new ImageLoadTarget(this, 3));
                return;
        }
    }
}
