/*
 * Wraps the inflated download episode list item and keeps only its LinearLayout root. bind looks
 * up eleven child views by id in a fixed order, covering image, selection, progress and text
 * views, and aborts on the first one missing with an exception naming it. The lookups serve as a
 * completeness check before the holder is created; the found children are not stored in the
 * binding. The inflate overloads create the tree, optionally add it to a parent, and then delegate
 * to bind.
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

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class DownloadEpisodeItemBinding implements ViewBinding {
    /**
     * The sole field; children checked in bind must be found again from this root when needed.
     */
    public final LinearLayout rootView;

    public DownloadEpisodeItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DownloadEpisodeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly.
     * Inflating with attach false lets this code choose when to add the view, and bind still runs
     * after the add.
     */
    public static DownloadEpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rlv_download_episode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Succeeds only if all eleven ids resolve under rootView and rootView is a LinearLayout. The
     * cast is done last, so a missing child is reported before a wrong root type.
     */
    public static DownloadEpisodeItemBinding bind(View rootView) {
        // Looks up each required child in order and reports the first one that is missing.
        int id;
        missingId: {
            // Preset to the first id, so a missing ct is reported without an assignment in its
            // branch.
            id = R.id.ct;
            ConstraintLayout ct = ViewBindings.findChildViewById(R.id.ct,rootView);
            if (ct == null) {
                break missingId;
            }

            ImageView img = ViewBindings.findChildViewById(R.id.img, rootView);
            if (img == null) {
                id = R.id.img;
                break missingId;
            }

            ImageView imgSelect = ViewBindings.findChildViewById(R.id.img_select, rootView);
            if (imgSelect == null) {
                id = R.id.img_select;
                break missingId;
            }

            ImageView imgStart = ViewBindings.findChildViewById(R.id.img_start, rootView);
            if (imgStart == null) {
                id = R.id.img_start;
                break missingId;
            }

            LinearLayout llSelect = ViewBindings.findChildViewById(R.id.ll_select, rootView);
            if (llSelect == null) {
                id = R.id.ll_select;
                break missingId;
            }

            // The ProgressBar is checked like the other children and is not kept.
            ProgressBar pb = ViewBindings.findChildViewById(R.id.pb, rootView);
            if (pb == null) {
                id = R.id.pb;
                break missingId;
            }

            TextView tvDownloading = ViewBindings.findChildViewById(R.id.tv_downloading, rootView);
            if (tvDownloading == null) {
                id = R.id.tv_downloading;
                break missingId;
            }

            TextView tvName = ViewBindings.findChildViewById(R.id.tv_name, rootView);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }

            TextView tvNumber = ViewBindings.findChildViewById(R.id.tv_number, rootView);
            if (tvNumber == null) {
                id = R.id.tv_number;
                break missingId;
            }

            TextView tvSize = ViewBindings.findChildViewById(R.id.tv_size, rootView);
            if (tvSize == null) {
                id = R.id.tv_size;
                break missingId;
            }

            TextView tvSpeed = ViewBindings.findChildViewById(R.id.tv_speed, rootView);
            if (tvSpeed == null) {
                id = R.id.tv_speed;
                break missingId;
            }

            // Only the root reaches the constructor, so a binding carries no child references.
            return new DownloadEpisodeItemBinding((LinearLayout) rootView);
        }
        // Example: if ct, img, img_select, img_start and ll_select are found but pb is missing, id
        // is R.id.pb. The message ends with a name of the form package:id/pb, and the five later
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
