/*
 * Binds the rlv_bottom_flim_quality_download_item layout, whose root is a ConstraintLayout.
 * inflate builds the layout detached, optionally adds it to the parent, and passes it to bind.
 * bind checks eight IDs in a fixed order and keeps only the root and the child with ID view. Any
 * null result raises a NullPointerException that names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FilmQualityDownloadItemBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return root;
    }

    public final ConstraintLayout root;
    /**
     * Child with ID view, the only child stored. It is non-null whenever the object is built
     * through bind.
     */
    public final View view;

    public FilmQualityDownloadItemBinding(ConstraintLayout rootView, View view) {
        this.root = rootView;
        this.view = view;
    }

    public static FilmQualityDownloadItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated layout root itself comes back for bind. The
        // addView below does the attaching and needs a non-null parent.
        View view = inflater.inflate(R.layout.rlv_bottom_flim_quality_download_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FilmQualityDownloadItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilmQualityDownloadItemBinding bind(View rootView) {
        // Tracks the ID being tried so the error reports where the chain stopped. For example, if
        // bg_downing through lat_download_pre pass but ll_un_down is null, i equals
        // R.id.ll_un_down.
        int i = R.id.bg_downing;
        ProgressBar bg_downing = (ProgressBar) s_2.i(R.id.bg_downing, rootView);
        if (bg_downing != null) {
            i = R.id.img;
            ImageView img = (ImageView) s_2.i(R.id.img, rootView);
            if (img != null) {
                i = R.id.img_down;
                ImageView img_down = (ImageView) s_2.i(R.id.img_down, rootView);
                if (img_down != null) {
                    i = R.id.lat_download_pre;
                    LottieAnimationView lat_download_pre = (LottieAnimationView) s_2.i(R.id.lat_download_pre, rootView);
                    if (lat_download_pre != null) {
                        i = R.id.ll_un_down;
                        LinearLayout ll_un_down = (LinearLayout) s_2.i(R.id.ll_un_down, rootView);
                        if (ll_un_down != null) {
                            // The root cast runs only after the first five IDs pass. A root of
                            // another type therefore gives a ClassCastException only once those
                            // children are present; otherwise the missing-ID error comes first.
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            i = R.id.tv_type_name;
                            TextView tv_type_name = (TextView) s_2.i(R.id.tv_type_name, rootView);
                            if (tv_type_name != null) {
                                i = R.id.view;
                                View view = s_2.i(R.id.view, rootView);
                                if (view != null) {
                                    i = R.id.vip_tip;
                                    ImageView vip_tip = (ImageView) s_2.i(R.id.vip_tip, rootView);
                                    if (vip_tip != null) {
                                        return new FilmQualityDownloadItemBinding(root, view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
