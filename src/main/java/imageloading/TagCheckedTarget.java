package imageloading;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.hugewaves.vidiwave.R;

import com.bumptech.glide.request.transition.Transition;

/**
 * Sets the background only while the view's tag still equals the expected tag, so a load started
 * for an earlier tag is dropped.
 */
public final class TagCheckedTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final View $view;
    public final String $expectTag;

    public TagCheckedTarget(View view, String expectTag) {
        super();
        $view = view;
        $expectTag = expectTag;
    }

    /**
     * Clearing the load replaces the background with the given drawable, under the same tag check.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        onResourceReady(drawable, null);
    }

    @Override
    public final void onResourceReady(Object obj, Transition resourceHolder) {
        Drawable resource = (Drawable) obj;
        View view = $view;
        // Only apply if the view still expects this load
        if (((String) view.getTag(R.id.action_container)).equals($expectTag)) {
            view.setBackground(resource);
        }
    }
}
