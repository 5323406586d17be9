/*
 * Gives typed access to the parental detail dialog layout, made of a NestedScrollView root with a
 * RecyclerView and a TextView found under it, all three kept as fields. The inflate overloads
 * create the tree and pass it to bind. bind checks both children in order and throws naming the
 * first missing id, so a binding it returns has both child fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class DialogParentalDetailBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final RecyclerView recycler;

    public final TextView tvParentalSetting;

    public DialogParentalDetailBinding(NestedScrollView rootView, RecyclerView recycler,
            TextView tvParentalSetting) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.tvParentalSetting = tvParentalSetting;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogParentalDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogParentalDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only on request. parent must be
        // non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.dialog_parental_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a NestedScrollView; the cast runs only after both children are found.
     */
    public static DialogParentalDetailBinding bind(View rootView) {
        // Looks up each required child in order and reports the first one that is missing.
        int id;
        missingId: {
            // Preset so that a missing recycler breaks out without a separate assignment.
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(R.id.recycler,rootView);
            if (recycler == null) {
                break missingId;
            }

            TextView tvParentalSetting = ViewBindings.findChildViewById(R.id.tv_parental_setting, rootView);
            if (tvParentalSetting == null) {
                id = R.id.tv_parental_setting;
                break missingId;
            }

            return new DialogParentalDetailBinding((NestedScrollView) rootView, recycler,
                    tvParentalSetting);
        }
        // Example: if recycler is found but tv_parental_setting is not, the message names
        // tv_parental_setting. If recycler is missing, the second lookup never happens and
        // recycler is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
