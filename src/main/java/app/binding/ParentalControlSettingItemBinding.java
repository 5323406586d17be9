/*
 * Binds the parental control setting list item, keeping its ConstraintLayout root and one plain
 * View found by id. bind checks eight children in a fixed order and throws naming the first
 * missing one. A binding returned by bind therefore has a non-null viewLine. The inflate overloads
 * create the tree and hand it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class ParentalControlSettingItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Declared as plain View, so the view with this id may be of any View subclass.
     */
    public final View viewLine;

    public ParentalControlSettingItemBinding(ConstraintLayout rootView, View viewLine) {
        this.rootView = rootView;
        this.viewLine = viewLine;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ParentalControlSettingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null for addView. The view is inflated
     * unattached first, so bind always receives the new root itself.
     */
    public static ParentalControlSettingItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_parental_control_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only viewLine among the eight looked-up children is passed on; the rest are presence checks.
     */
    public static ParentalControlSettingItemBinding bind(View rootView) {
        // Looks up each required child in order and reports the first one that is missing.
        int id;
        missingId: {
            // Preset so a missing iv_selected breaks out without its own assignment.
            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(R.id.iv_selected,rootView);
            if (ivSelected == null) {
                break missingId;
            }

            LinearLayout leftContainer = ViewBindings.findChildViewById(R.id.left_container, rootView);
            if (leftContainer == null) {
                id = R.id.left_container;
                break missingId;
            }

            LinearLayout rightContainer = ViewBindings.findChildViewById(R.id.right_container, rootView);
            if (rightContainer == null) {
                id = R.id.right_container;
                break missingId;
            }

            // The cast happens after three lookups and before the remaining five. A root that is
            // not a ConstraintLayout therefore throws ClassCastException here once iv_selected,
            // left_container and right_container are found, even if a later child is also missing.
            ConstraintLayout root = (ConstraintLayout) rootView;

            TextView tvContent = ViewBindings.findChildViewById(R.id.tv_content, rootView);
            if (tvContent == null) {
                id = R.id.tv_content;
                break missingId;
            }

            TextView tvContentTip = ViewBindings.findChildViewById(R.id.tv_content_tip, rootView);
            if (tvContentTip == null) {
                id = R.id.tv_content_tip;
                break missingId;
            }

            TextView tvLevel = ViewBindings.findChildViewById(R.id.tv_level, rootView);
            if (tvLevel == null) {
                id = R.id.tv_level;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(R.id.tv_title, rootView);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            View viewLine = ViewBindings.findChildViewById(R.id.view_line, rootView);
            if (viewLine == null) {
                id = R.id.view_line;
                break missingId;
            }

            // Example: with all eight children present, root and the view found for view_line
            // become the binding's two fields.
            return new ParentalControlSettingItemBinding(root, viewLine);
        }
        // Example: if tv_level is missing, id is R.id.tv_level and tv_title and view_line are not
        // checked. The message names tv_level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
