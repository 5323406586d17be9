/*
 * Binds the rlv_flim_like_item layout, a ConstraintLayout root, and exposes the root plus the
 * view10 and view_pre_bg children as final fields. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind checks sixteen children in a
 * fixed order, and it builds the binding only when none is missing. Any child that is absent ends
 * bind with a NullPointerException naming that child's resource, so a layout variant lacking any
 * of these IDs cannot be bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

/**
 * Holds the root and two plain View children; the typed children bind checks are not kept as
 * fields.
 */
public final class FilmLikeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View view10;

    @NonNull
    public final View viewPreBg;

    public FilmLikeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View view10,
            @NonNull View viewPreBg) {
        this.rootLayout = rootView;
        this.view10 = view10;
        this.viewPreBg = viewPreBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FilmLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmLikeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated root rather than the
        // parent, which bind needs; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.rlv_flim_like_item, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmLikeItemBinding bind(@NonNull View rootView) {
        // Every required child is looked up in layout order; the first missing one is reported.
        int id;
        missingId: {
            // id is updated before each lookup so the throw after the labelled block reports the
            // exact child that was missing.
            id = R.id.ct_premium_first;
            // Each cast fixes the type the layout must use for that ID; a child of another type
            // raises ClassCastException instead of the missing-ID exception.
            ConstraintLayout ctPremiumFirst = (ConstraintLayout) s_2.i(R.id.ct_premium_first, rootView);
            if (ctPremiumFirst == null) {
                break missingId;
            }

            id = R.id.group_short;
            Group groupShort = (Group) s_2.i(R.id.group_short, rootView);
            if (groupShort == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = (ImageView) s_2.i(R.id.img, rootView);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_fire;
            ImageView imgFire = (ImageView) s_2.i(R.id.img_fire, rootView);
            if (imgFire == null) {
                break missingId;
            }

            id = R.id.imgPremiumVip;
            ImageView imgPremiumVip = (ImageView) s_2.i(R.id.imgPremiumVip, rootView);
            if (imgPremiumVip == null) {
                break missingId;
            }

            id = R.id.img_select;
            ImageView imgSelect = (ImageView) s_2.i(R.id.img_select, rootView);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.img_short;
            ImageView imgShort = (ImageView) s_2.i(R.id.img_short, rootView);
            if (imgShort == null) {
                break missingId;
            }

            id = R.id.tv_fire_num;
            // Several children must be DINMittelschriftStdTextView rather than a plain TextView,
            // or this cast fails.
            DINMittelschriftStdTextView tvFireNum = (DINMittelschriftStdTextView) s_2.i(R.id.tv_fire_num, rootView);
            if (tvFireNum == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            DINMittelschriftStdTextView tvLanguage = (DINMittelschriftStdTextView) s_2.i(R.id.tvLanguage, rootView);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) s_2.i(R.id.tv_name, rootView);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = (TextView) s_2.i(R.id.tv_num, rootView);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_resolution_label;
            TextView tvResolutionLabel = (TextView) s_2.i(R.id.tv_resolution_label, rootView);
            if (tvResolutionLabel == null) {
                break missingId;
            }

            id = R.id.tv_score;
            DINMittelschriftStdTextView tvScore = (DINMittelschriftStdTextView) s_2.i(R.id.tv_score, rootView);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) s_2.i(R.id.tv_time, rootView);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view10;
            // view10 and view_pre_bg are taken as plain View, so any view type under these IDs is
            // accepted.
            View view10 = s_2.i(R.id.view10, rootView);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view_pre_bg;
            View viewPreBg = s_2.i(R.id.view_pre_bg, rootView);
            if (viewPreBg == null) {
                break missingId;
            }

            // Of the sixteen children checked, only view10 and viewPreBg reach the constructor;
            // the rest decide only whether bind succeeds. The root cast comes last, after every
            // lookup has passed.
            return new FilmLikeItemBinding((ConstraintLayout) rootView, view10, viewPreBg);
        }
        // Reached only by a break; id then holds the last ID tried, e.g. R.id.tv_num if that
        // lookup was the first to return null, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
