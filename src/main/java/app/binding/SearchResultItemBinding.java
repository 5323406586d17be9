/*
 * Binds the search result list item, a ConstraintLayout root, and keeps three plain Views found by
 * id as fields. bind looks up twenty children in a fixed order, including two Groups, several
 * images and text views, and stops at the first one missing with an exception naming its id. Only
 * when all twenty resolve does it build the binding from the root and the three stored views. The
 * inflate overloads create the tree, optionally attach it, and then run bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class SearchResultItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind accepts any View subclass for this id; the same holds for the
     * next two fields.
     */
    public final View view2;

    public final View viewPreBg;

    public final View viewTransparent;

    public SearchResultItemBinding(ConstraintLayout rootView, View view2, View viewPreBg,
            View viewTransparent) {
        this.rootView = rootView;
        this.view2 = view2;
        this.viewPreBg = viewPreBg;
        this.viewTransparent = viewTransparent;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SearchResultItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, then adds the root to parent when attachToParent is true, which
     * requires a non-null parent. bind runs after any add, so a missing child is reported with the
     * view already in the parent.
     */
    public static SearchResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rlv_search_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires all twenty ids to resolve under rootView, and rootView to be a ConstraintLayout for
     * the cast in the return.
     */
    public static SearchResultItemBinding bind(View rootView) {
        // Looks up each required child in order and reports the first one that is missing.
        int id;
        missingId: {
            // Preset so a missing ct_premium_first breaks out without its own assignment; each
            // later check sets id itself.
            id = R.id.ct_premium_first;
            ConstraintLayout ctPremiumFirst = ViewBindings.findChildViewById(R.id.ct_premium_first,rootView);
            if (ctPremiumFirst == null) {
                break missingId;
            }

            // Groups are ConstraintLayout helpers that refer to other views by id, and here they
            // are checked for presence like any view.
            Group groupParentalHide = ViewBindings.findChildViewById(R.id.group_parental_hide, rootView);
            if (groupParentalHide == null) {
                id = R.id.group_parental_hide;
                break missingId;
            }

            Group groupShort = ViewBindings.findChildViewById(R.id.group_short, rootView);
            if (groupShort == null) {
                id = R.id.group_short;
                break missingId;
            }

            ImageView img = ViewBindings.findChildViewById(R.id.img, rootView);
            if (img == null) {
                id = R.id.img;
                break missingId;
            }

            ImageView imgFire = ViewBindings.findChildViewById(R.id.img_fire, rootView);
            if (imgFire == null) {
                id = R.id.img_fire;
                break missingId;
            }

            ImageView imgPremiumVip = ViewBindings.findChildViewById(R.id.imgPremiumVip, rootView);
            if (imgPremiumVip == null) {
                id = R.id.imgPremiumVip;
                break missingId;
            }

            ImageView imgShort = ViewBindings.findChildViewById(R.id.img_short, rootView);
            if (imgShort == null) {
                id = R.id.img_short;
                break missingId;
            }

            // This child and the other views typed DINMittelschriftStdTextView are checked for
            // presence and not stored.
            DINMittelschriftStdTextView tvDub = ViewBindings.findChildViewById(R.id.tvDub, rootView);
            if (tvDub == null) {
                id = R.id.tvDub;
                break missingId;
            }

            DINMittelschriftStdTextView tvFireNum = ViewBindings.findChildViewById(R.id.tv_fire_num, rootView);
            if (tvFireNum == null) {
                id = R.id.tv_fire_num;
                break missingId;
            }

            DINMittelschriftStdTextView tvHd = ViewBindings.findChildViewById(R.id.tvHd, rootView);
            if (tvHd == null) {
                id = R.id.tvHd;
                break missingId;
            }

            DINMittelschriftStdTextView tvLanguage = ViewBindings.findChildViewById(R.id.tvLanguage, rootView);
            if (tvLanguage == null) {
                id = R.id.tvLanguage;
                break missingId;
            }

            TextView tvName = ViewBindings.findChildViewById(R.id.tv_name, rootView);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }

            TextView tvParental = ViewBindings.findChildViewById(R.id.tv_parental, rootView);
            if (tvParental == null) {
                id = R.id.tv_parental;
                break missingId;
            }

            TextView tvResolutionLabel = ViewBindings.findChildViewById(R.id.tv_resolution_label, rootView);
            if (tvResolutionLabel == null) {
                id = R.id.tv_resolution_label;
                break missingId;
            }

            DINMittelschriftStdTextView tvScore = ViewBindings.findChildViewById(R.id.tv_score, rootView);
            if (tvScore == null) {
                id = R.id.tv_score;
                break missingId;
            }

            TextView tvTime = ViewBindings.findChildViewById(R.id.tv_time, rootView);
            if (tvTime == null) {
                id = R.id.tv_time;
                break missingId;
            }

            // tvUnlock is declared as an ImageView and checked like the other children.
            ImageView tvUnlock = ViewBindings.findChildViewById(R.id.tvUnlock, rootView);
            if (tvUnlock == null) {
                id = R.id.tvUnlock;
                break missingId;
            }

            // The last three lookups are the only ones whose results reach the constructor.
            View view2 = ViewBindings.findChildViewById(R.id.view2, rootView);
            if (view2 == null) {
                id = R.id.view2;
                break missingId;
            }

            View viewPreBg = ViewBindings.findChildViewById(R.id.view_pre_bg, rootView);
            if (viewPreBg == null) {
                id = R.id.view_pre_bg;
                break missingId;
            }

            View viewTransparent = ViewBindings.findChildViewById(R.id.view_transparent, rootView);
            if (viewTransparent == null) {
                id = R.id.view_transparent;
                break missingId;
            }

            // Argument order matters because view2, viewPreBg and viewTransparent share the View
            // type, so a swap would compile silently.
            return new SearchResultItemBinding((ConstraintLayout) rootView, view2, viewPreBg,
                    viewTransparent);
        }
        // Example: if the first twelve children are found and tv_parental is missing, id is
        // R.id.tv_parental and the seven remaining lookups never run. getResourceName gives a name
        // of the form package:id/tv_parental for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
