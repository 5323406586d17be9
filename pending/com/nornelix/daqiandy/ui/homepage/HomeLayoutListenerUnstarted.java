package com.nornelix.daqiandy.ui.homepage;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import com.nornelix.daqiandy.app.DqApplication;

/**
 * The branch of {@link HomeLayoutListener#onGlobalLayout} for modes other than 0 (keeping a view's
 * height equal to the visible display height plus the status bar), which no app code constructs
 * (the app builds mode 0) and whose helper's fields stand nowhere in the tree. It stays out of the
 * build, unchanged, until a screen hands the listener such a mode.
 */
final class HomeLayoutListenerUnstarted {
    final int mode;
    final Object target;

    HomeLayoutListenerUnstarted(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void onGlobalLayout() {
        switch (this.mode) {
            default:
                // Every mode other than 0 lands here. The target must then be this helper type, or
                // the cast throws.
                com.google.android.gms.common.api.internal.d2_2 resizeHelper = (com.google.android.gms.common.api.internal.d2_2) this.target;
                Rect rect = new Rect();
                ((View) resizeHelper.b).getWindowVisibleDisplayFrame(rect);
                // Visible height of the window, for example bottom 2280 minus top 80 gives 2200.
                int i = rect.bottom - rect.top;
                Resources resources = DqApplication.instance.getResources();
                // getIdentifier returns 0 when the resource is not found. In that case nothing is
                // added below.
                int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                // With a status bar height of 80, this gives 2200 + 80 = 2280.
                int dimensionPixelSize = i + (identifier > 0 ? DqApplication.instance.getResources().getDimensionPixelSize(identifier) : 0);
                // A new height is applied only when the sum changes. requestLayout starts another
                // global layout, so an unconditional set would trigger this listener again and
                // again.
                if (dimensionPixelSize != resizeHelper.a) {
                    ((ViewGroup.LayoutParams) resizeHelper.c).height = dimensionPixelSize;
                    ((View) resizeHelper.b).requestLayout();
                    resizeHelper.a = dimensionPixelSize;
                    return;
                }
                return;
        }
    }
}
