/*
 * Binds the rlv_video_feature_item layout, a ConstraintLayout root, and exposes the root plus the
 * view2 and view_pre_bg children. Both inflate overloads route the inflated root into bind, which
 * checks eighteen children in a fixed order, covering constraint helpers, images and text views.
 * Only after all are found does it cast the root and build the binding. The first missing child
 * stops bind with a NullPointerException naming that child's resource, so the layout must contain
 * every one of these IDs with the expected types.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

/**
 * Only the root and two plain View children become fields; the other checked children are not
 * stored.
 */
public final class VideoFeatureItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View view2;

    @NonNull
    public final View viewPreBg;

    public VideoFeatureItemBinding(@NonNull ConstraintLayout rootView, @NonNull View view2,
            @NonNull View viewPreBg) {
        this.rootLayout = rootView;
        this.view2 = view2;
        this.viewPreBg = viewPreBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VideoFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because attaching would make inflate return the parent instead of
        // this layout's root; the parent, if given, still sets layout params.
        View root = inflater.inflate(R.layout.rlv_video_feature_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoFeatureItemBinding bind(@NonNull View rootView) {
        // Every required child is looked up in layout order; the first missing one is reported.
        int id;
        missingId: {
            // id is updated before each lookup, so after a break it holds the child that was
            // missing.
            id = R.id.barrier;
            // Constraint helpers such as Barrier and Group are children too and must be present
            // under these IDs.
            Barrier barrier = (Barrier) s_2.i(R.id.barrier, rootView);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.ct_premium_first;
            ConstraintLayout ctPremiumFirst = (ConstraintLayout) s_2.i(R.id.ct_premium_first, rootView);
            if (ctPremiumFirst == null) {
                break missingId;
            }

            id = R.id.group_short;
            Group groupShort = (Group) s_2.i(R.id.group_short, rootView);
            if (groupShort == null) {
                break missingId;
            }

            id = R.id.img_cover;
            ImageView imgCover = (ImageView) s_2.i(R.id.img_cover, rootView);
            if (imgCover == null) {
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

            id = R.id.img_short;
            ImageView imgShort = (ImageView) s_2.i(R.id.img_short, rootView);
            if (imgShort == null) {
                break missingId;
            }

            id = R.id.tvDub;
            DINMittelschriftStdTextView tvDub = (DINMittelschriftStdTextView) s_2.i(R.id.tvDub, rootView);
            if (tvDub == null) {
                break missingId;
            }

            id = R.id.tv_fire_num;
            DINMittelschriftStdTextView tvFireNum = (DINMittelschriftStdTextView) s_2.i(R.id.tv_fire_num, rootView);
            if (tvFireNum == null) {
                break missingId;
            }

            id = R.id.tvHd;
            DINMittelschriftStdTextView tvHd = (DINMittelschriftStdTextView) s_2.i(R.id.tvHd, rootView);
            if (tvHd == null) {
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

            id = R.id.tvUnlock;
            // The child under tvUnlock must be an ImageView for this cast to succeed; a TextView
            // there throws ClassCastException.
            ImageView tvUnlock = (ImageView) s_2.i(R.id.tvUnlock, rootView);
            if (tvUnlock == null) {
                break missingId;
            }

            id = R.id.view2;
            // view2 and view_pre_bg are read as plain View, so any view type is accepted for them.
            View view2 = s_2.i(R.id.view2, rootView);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_pre_bg;
            View viewPreBg = s_2.i(R.id.view_pre_bg, rootView);
            if (viewPreBg == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups are non-null; only view2 and viewPreBg reach
            // the constructor, and the root cast runs last.
            return new VideoFeatureItemBinding((ConstraintLayout) rootView, view2, viewPreBg);
        }
        // Example: if tvHd is the first missing child, id is R.id.tvHd and its full resource name
        // ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
