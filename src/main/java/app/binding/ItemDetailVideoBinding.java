/*
 * Wraps the item_detail_video layout as a ViewBinding that keeps only the root and the
 * vVideoFrameSelected view. inflate builds the tree and passes it to bind, which sends eleven ids
 * with the root to m6.s_2.i in a fixed order, casts each result to its view type, and needs every
 * one non-null before it wraps the root. The first null result is thrown by name as a
 * NullPointerException.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

public final class ItemDetailVideoBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View vVideoFrameSelected;

    /**
     * Stores the two views bind passes in; no checks run here.
     */
    public ItemDetailVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull View vVideoFrameSelected) {
        this.rootView = rootView;
        this.vVideoFrameSelected = vVideoFrameSelected;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes layout params here; the flag below attaches, and it needs a non-null
        // parent when true.
        View root = inflater.inflate(R.layout.item_detail_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailVideoBinding bind(@NonNull View rootView) {
        // Tracks the id under check; of the eleven checks in order, if the first four pass and
        // lavVideoSelected gives null, the message names lavVideoSelected.
        int id;
        missingId:
        {
            id = R.id.ct_premium_first;
            ConstraintLayout ctPremiumFirst = (ConstraintLayout) m6.s_2.i(R.id.ct_premium_first, rootView);
            if (ctPremiumFirst == null) {
                break missingId;
            }

            id = R.id.imageView2;
            // The result for imageView2 is cast to TextView, so a view of another type there
            // throws ClassCastException.
            TextView imageView2 = (TextView) m6.s_2.i(R.id.imageView2, rootView);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.img_vip_premium;
            ImageView imgVipPremium = (ImageView) m6.s_2.i(R.id.img_vip_premium, rootView);
            if (imgVipPremium == null) {
                break missingId;
            }

            id = R.id.is_new_film;
            ImageView isNewFilm = (ImageView) m6.s_2.i(R.id.is_new_film, rootView);
            if (isNewFilm == null) {
                break missingId;
            }

            id = R.id.lavVideoSelected;
            LottieAnimationView lavVideoSelected = (LottieAnimationView) m6.s_2.i(R.id.lavVideoSelected, rootView);
            if (lavVideoSelected == null) {
                break missingId;
            }

            id = R.id.sdvVideoCover;
            ImageView sdvVideoCover = (ImageView) m6.s_2.i(R.id.sdvVideoCover, rootView);
            if (sdvVideoCover == null) {
                break missingId;
            }

            id = R.id.tv_premium_time;
            TextView tvPremiumTime = (TextView) m6.s_2.i(R.id.tv_premium_time, rootView);
            if (tvPremiumTime == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) m6.s_2.i(R.id.tv_time, rootView);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvVideoSubTitle;
            TextView tvVideoSubTitle = (TextView) m6.s_2.i(R.id.tvVideoSubTitle, rootView);
            if (tvVideoSubTitle == null) {
                break missingId;
            }

            id = R.id.tvVideoTitle;
            TextView tvVideoTitle = (TextView) m6.s_2.i(R.id.tvVideoTitle, rootView);
            if (tvVideoTitle == null) {
                break missingId;
            }

            id = R.id.vVideoFrameSelected;
            // No cast, so any view type under vVideoFrameSelected passes when non-null; this is
            // the last check.
            View vVideoFrameSelected = m6.s_2.i(R.id.vVideoFrameSelected, rootView);
            if (vVideoFrameSelected == null) {
                break missingId;
            }

            // Only reached when all eleven pass; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ItemDetailVideoBinding((ConstraintLayout) rootView, vVideoFrameSelected);
        }
        // getResourceName yields package:id/name, so the case above ends in id/lavVideoSelected.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
