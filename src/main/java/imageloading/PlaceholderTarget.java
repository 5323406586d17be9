/*
 * Glide CustomTarget that shows a loaded drawable as a view's background rather than as image
 * content. Every value of type leads to the same setBackground call. When the load is cleared,
 * onLoadCleared applies whatever drawable Glide passes in, such as a placeholder or null, in the
 * same way.
 */
package imageloading;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.transition.Transition;

public final class PlaceholderTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final int type;
    public final View view;

    public PlaceholderTarget(View view, int type) {
        super();
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onResourceReady(Object resource, Transition resourceHolder) {
        // The cast assumes the request was built to load a Drawable; any other resource type
        // throws ClassCastException here.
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
     * Clearing the load replaces the current background with the given drawable.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        int type = this.type;
        view.setBackground(drawable);
    }
}
