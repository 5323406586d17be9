package imageloading;

import a8.j_2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.l;
import com.nornelix.daqiandy.widgets.ImageLoadTarget;

import i8.h_2;

import t7.k;

/**
 * Defers a Glide load until the view has been laid out, so its measured size is known when the
 * request is built.
 */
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
                // Removed first so the load runs only once, not on every later layout change.
                $view.removeOnLayoutChangeListener(this);

                // Type 0 adds request options and a transform. Any other type loads the drawable
                // without a transform at the measured size.
                l request = (l) ((l) com.bumptech.glide.b_2.e($view).a(Drawable.class).O($drawable).a(h_2.D(k.c)).z(new j_2(), true))
                        .m($view.getMeasuredWidth(), $view.getMeasuredHeight());
                request.M(new ImageLoadTarget(this, 1), null, request, l8.g_2.a);
                return;
            default:
                $view.removeOnLayoutChangeListener(this);

                l lVar = (l) com.bumptech.glide.b_2.e($view).e($drawable).m($view.getMeasuredWidth(), $view.getMeasuredHeight());

                lVar.M(new ImageLoadTarget(this, 3), null, lVar, l8.g_2.a);
                return;
        }
    }
}
