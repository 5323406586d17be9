/*
 * Binds the rlv_mine_download_film_item layout, whose root is a ConstraintLayout. inflate creates
 * the layout detached, adds it to the parent on request, and calls bind. bind demands five child
 * IDs before wrapping the root, and the binding exposes only that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.CustomProgressView;
import com.hugewaves.vidiwave.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class MineDownloadFilmItemBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return root;
    }

    public final ConstraintLayout root;

    public MineDownloadFilmItemBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    public static MineDownloadFilmItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout root, which bind casts. The
        // parent only supplies layout params here.
        View view = inflater.inflate(R.layout.rlv_mine_download_film_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MineDownloadFilmItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineDownloadFilmItemBinding bind(View rootView) {
        // Checked in the order film_name, film_pic, pause, progress, progress_parent. i names
        // whichever comes back null first, for example pause when the first two resolve.
        int i = R.id.film_name;
        TextView film_name = (TextView) s_2.i(R.id.film_name, rootView);
        if (film_name != null) {
            i = R.id.film_pic;
            RoundedImageView film_pic = (RoundedImageView) s_2.i(R.id.film_pic, rootView);
            if (film_pic != null) {
                i = R.id.pause;
                ImageView pause = (ImageView) s_2.i(R.id.pause, rootView);
                if (pause != null) {
                    i = R.id.progress;
                    CustomProgressView progress = (CustomProgressView) s_2.i(R.id.progress, rootView);
                    if (progress != null) {
                        i = R.id.progress_parent;
                        FrameLayout progress_parent = (FrameLayout) s_2.i(R.id.progress_parent, rootView);
                        if (progress_parent != null) {
                            // None of the five children is kept. The root must be a
                            // ConstraintLayout, or this cast throws ClassCastException.
                            return new MineDownloadFilmItemBinding((ConstraintLayout) rootView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
