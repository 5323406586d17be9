/*
 * Wraps the root of the rlv_bottom_flim_download_item layout as a view binding. Either inflate
 * overload builds the layout and hands its root to bind. bind null-checks the result for each of
 * five required ids in turn and throws on the first one missing. Only the root ConstraintLayout is
 * kept; the other views are checked but not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

public final class BottomFilmDownloadItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public BottomFilmDownloadItemBinding(ConstraintLayout root) {
        this.rootView = root;
    }

    /**
     * Checks enter, img, img_down, lat_download_pre and tv_type_name in that order. Each failed
     * check sets id in its else branch, so the exception names only the first missing view. For
     * example, with img present but img_down absent, id becomes R.id.img_down and the later checks
     * never run.
     */
    public static BottomFilmDownloadItemBinding bind(View view) {
        int id;
        ImageView enter = (ImageView) m6.s_2.i(R.id.enter, view);
        if (enter != null) {
            ImageView img = (ImageView) m6.s_2.i(R.id.img, view);
            if (img != null) {
                ImageView imgDown = (ImageView) m6.s_2.i(R.id.img_down, view);
                if (imgDown != null) {
                    LottieAnimationView latDownloadPre = (LottieAnimationView) m6.s_2.i(R.id.lat_download_pre, view);
                    if (latDownloadPre != null) {
                        // The cast runs only after four checks pass, so a root that is not a
                        // ConstraintLayout fails here with a ClassCastException rather than a
                        // missing-view error.
                        ConstraintLayout ctRoot = (ConstraintLayout) view;
                        TextView tvTypeName = (TextView) m6.s_2.i(R.id.tv_type_name, view);
                        if (tvTypeName != null) {
                            return new BottomFilmDownloadItemBinding(ctRoot);
                        }
                        id = R.id.tv_type_name;
                    } else {
                        id = R.id.lat_download_pre;
                    }
                } else {
                    id = R.id.img_down;
                }
            } else {
                id = R.id.img;
            }
        } else {
            id = R.id.enter;
        }
        // getResourceName turns the recorded id into its resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BottomFilmDownloadItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * LayoutInflater is always told not to attach, and the root is added by hand only when
     * attachToParent is true, so parent must be non-null in that case.
     */
    public static BottomFilmDownloadItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rlv_bottom_flim_download_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
