/*
 * Wraps the popup layout with a tip text between up and down arrow images, keeping only its
 * FrameLayout root. bind checks that the three children exist by id and throws naming the first
 * missing one, then returns a binding over the root alone. The inflate overloads build the tree
 * and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class PopupTopArrowBinding implements ViewBinding {
    /**
     * The only reference held; the arrows and text are checked but not stored.
     */
    public final FrameLayout rootView;

    public PopupTopArrowBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PopupTopArrowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, as addView is called on it directly.
     */
    public static PopupTopArrowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popuw_content_top_arrow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks down_arrow, tip_text and up_arrow in that order; rootView must be a FrameLayout for
     * the final cast.
     */
    public static PopupTopArrowBinding bind(View rootView) {
        // Looks up each required child in order and reports the first one that is missing.
        int id;
        missingId: {
            // Preset so the first failed lookup can break without assigning.
            id = R.id.down_arrow;
            ImageView downArrow = ViewBindings.findChildViewById(R.id.down_arrow,rootView);
            if (downArrow == null) {
                break missingId;
            }

            TextView tipText = ViewBindings.findChildViewById(R.id.tip_text, rootView);
            if (tipText == null) {
                id = R.id.tip_text;
                break missingId;
            }

            ImageView upArrow = ViewBindings.findChildViewById(R.id.up_arrow, rootView);
            if (upArrow == null) {
                id = R.id.up_arrow;
                break missingId;
            }

            return new PopupTopArrowBinding((FrameLayout) rootView);
        }
        // Example: if down_arrow is found and tip_text is missing, the message names tip_text and
        // up_arrow is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
