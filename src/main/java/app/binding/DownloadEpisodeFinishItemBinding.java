/*
 * Creates and checks the view tree of the rlv_download_episode_finish_item layout, whose root is a
 * LinearLayout. bind requires seven child ids, from ct through tv_number, to give non-null results
 * from m6.s_2.i, but keeps none of them. Only the root is stored, so it is the only view reachable
 * from the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class DownloadEpisodeFinishItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public DownloadEpisodeFinishItemBinding(LinearLayout rootView2) {
        this.rootView = rootView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DownloadEpisodeFinishItemBinding bind(View rootView2) {
        // The checks run in a fixed order and stop at the first null, and id is reassigned before
        // each one. So if ct, img and img_select give views but ll_select gives null, the
        // exception names ll_select.
        int id = R.id.ct;
        if (((ConstraintLayout) m6.s_2.i(R.id.ct, rootView2)) != null) {
            id = R.id.img;
            if (((ImageView) m6.s_2.i(R.id.img, rootView2)) != null) {
                id = R.id.img_select;
                if (((ImageView) m6.s_2.i(R.id.img_select, rootView2)) != null) {
                    id = R.id.ll_select;
                    if (((LinearLayout) m6.s_2.i(R.id.ll_select, rootView2)) != null) {
                        id = R.id.tv_des;
                        if (((TextView) m6.s_2.i(R.id.tv_des, rootView2)) != null) {
                            id = R.id.tv_name;
                            if (((TextView) m6.s_2.i(R.id.tv_name, rootView2)) != null) {
                                id = R.id.tv_number;
                                if (((TextView) m6.s_2.i(R.id.tv_number, rootView2)) != null) {
                                    // The root cast assumes a LinearLayout; any other root type
                                    // throws ClassCastException after all seven checks have
                                    // passed.
                                    return new DownloadEpisodeFinishItemBinding((LinearLayout) rootView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static DownloadEpisodeFinishItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DownloadEpisodeFinishItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // bind runs on the inflated root whether or not it was added to parent, so a failing child
        // check throws even after the view has been attached.
        View root = inflater.inflate(R.layout.rlv_download_episode_finish_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
