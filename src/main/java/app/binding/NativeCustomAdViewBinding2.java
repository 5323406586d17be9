/*
 * Checks that the native custom ad layout, rooted at a ConstraintLayout, holds eight views. These
 * are four TextViews (advertiser, body, generic text and title), an icon ImageView, and three
 * FrameLayout slots for media, options and star rating. Once all eight are found, the binding
 * wraps the root, which getRoot returns. The inflate overloads route through bind, so every entry
 * point performs these checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

public final class NativeCustomAdViewBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public NativeCustomAdViewBinding2(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeCustomAdViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeCustomAdViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the ConstraintLayout. It is added to the parent
        // afterwards only on request.
        View root = inflater.inflate(R.layout.native_custom_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeCustomAdViewBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.advertiser_text_view;
            TextView advertiserTextView = (TextView) m6.s_2.i(R.id.advertiser_text_view, rootView);
            if (advertiserTextView == null) {
                break missingId;
            }

            id = R.id.body_text_view;
            TextView bodyTextView = (TextView) m6.s_2.i(R.id.body_text_view, rootView);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.icon_image_view;
            ImageView iconImageView = (ImageView) m6.s_2.i(R.id.icon_image_view, rootView);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.media_view_container;
            FrameLayout mediaViewContainer = (FrameLayout) m6.s_2.i(R.id.media_view_container, rootView);
            if (mediaViewContainer == null) {
                break missingId;
            }

            id = R.id.options_view;
            FrameLayout optionsView = (FrameLayout) m6.s_2.i(R.id.options_view, rootView);
            if (optionsView == null) {
                break missingId;
            }

            id = R.id.star_rating_view;
            FrameLayout starRatingView = (FrameLayout) m6.s_2.i(R.id.star_rating_view, rootView);
            if (starRatingView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = (TextView) m6.s_2.i(R.id.text_view, rootView);
            if (textView == null) {
                break missingId;
            }

            // Declared apart from its assignment but checked the same way as the others.
            TextView titleTextView;
            id = R.id.title_text_view;
            titleTextView = (TextView) m6.s_2.i(R.id.title_text_view, rootView);
            if (titleTextView == null) {
                break missingId;
            }

            return new NativeCustomAdViewBinding2((ConstraintLayout) rootView);
        }
        // Reached only by break, with id naming the first of the eight views that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
