/*
 * Wraps the inflated episode-selection layout, whose root is a CoordinatorLayout, and checks while
 * binding that six child views are present with the expected types. Callers use one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * Either way the same checks run, and getRoot returns the root.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

public final class BottomSelectEpisodesBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    public BottomSelectEpisodesBinding(
            @NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSelectEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSelectEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bottom_select_episodes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSelectEpisodesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ct_title;
            ConstraintLayout ctTitle = (ConstraintLayout) m6.s_2.i(R.id.ct_title, rootView);
            if (ctTitle == null) {
                break missingId;
            }

            id = R.id.rlv_episodes;
            RecyclerView rlvEpisodes = (RecyclerView) m6.s_2.i(R.id.rlv_episodes, rootView);
            if (rlvEpisodes == null) {
                break missingId;
            }

            id = R.id.rlv_num;
            RecyclerView rlvNum = (RecyclerView) m6.s_2.i(R.id.rlv_num, rootView);
            if (rlvNum == null) {
                break missingId;
            }

            id = R.id.sort_list;
            ImageView sortList = (ImageView) m6.s_2.i(R.id.sort_list, rootView);
            if (sortList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) m6.s_2.i(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            TextView tvUpdateTime = (TextView) m6.s_2.i(R.id.tv_update_time, rootView);
            if (tvUpdateTime == null) {
                break missingId;
            }

            return new BottomSelectEpisodesBinding((CoordinatorLayout) rootView);
        }
        // Reached only through a break. The id becomes its full resource name (package:id/entry)
        // so the NullPointerException message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
