package imageloading;

import android.graphics.drawable.Drawable;
import android.view.View;

import j8.c_2;

/**
 * Sets the loaded drawable as the view background. Every type value takes the same path.
 */
public final class PlaceholderTarget extends com.bumptech.glide.request.target.b_2 {
    public final int type;
    public final View view;

    public PlaceholderTarget(View view, int type) {
        super(0);
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onResourceReady(Object resource, c_2 resourceHolder) {
        Drawable resource2 = (Drawable) resource;
        switch (type) {
            case 0: {
                view.setBackground(resource2);
                return;
            }
            case 1: {
                view.setBackground(resource2);
                return;
            }
            default: {
                view.setBackground(resource2);
                return;
            }
        }
    }

    /**
     * Clearing the load leaves the current background untouched.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        int type = this.type;
    }
}
