package com.nornelix.daqiandy.ui.homepage;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.nornelix.daqiandy.app.DqApplication;

/**
 * The branch of HomeLayoutListener for every mode other than 0 (keeping a view's height equal to
 * the visible display height plus the status bar height), which no app code constructs and which
 * reads a class that stands nowhere in the tree (com.google.android.gms.common.api.internal.OnlineLoggerBuilder).
 * It stays out of the build, unchanged, until code builds a HomeLayoutListener of such a mode.
 */
final class HomeLayoutListenerUnstarted {
    public final int mode;
    public final Object target;

    HomeLayoutListenerUnstarted(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void onGlobalLayout() {
        switch (this.mode) {
            default:
                // Every mode other than 0 lands here. The target must then be this helper type, or
                // the cast throws.
                com.google.android.gms.common.api.internal.OnlineLoggerBuilder resizeHelper = (com.google.android.gms.common.api.internal.OnlineLoggerBuilder) this.target;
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
