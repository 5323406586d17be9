/*
 * Binds the fragment_bottom_all_select_seasons layout, rooted in a CoordinatorLayout, to fields
 * for the episode, number and season RecyclerViews and the sort icon. inflate builds the tree and
 * passes it to bind, which checks six IDs in turn and throws on the first absent one. The title
 * ConstraintLayout and the title TextView are among the checks but are not kept as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class BottomAllSelectSeasonsBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;

    public final RecyclerView episodesList;

    public final RecyclerView numberList;

    public final RecyclerView seasonList;

    /**
     * Holds the view with ID sort_list, typed as an ImageView.
     */
    public final ImageView sortIcon;

    public BottomAllSelectSeasonsBinding(CoordinatorLayout rootLayout,
            RecyclerView episodesList, RecyclerView numberList,
            RecyclerView seasonList, ImageView sortIcon) {
        this.rootLayout = rootLayout;
        this.episodesList = episodesList;
        this.numberList = numberList;
        this.seasonList = seasonList;
        this.sortIcon = sortIcon;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static BottomAllSelectSeasonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomAllSelectSeasonsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bottom_all_select_seasons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomAllSelectSeasonsBinding bind(View rootView) {
        int id;
        // Checking begins with ct_title, so a layout lacking it is reported by that ID even if
        // later views are also gone.
        id = R.id.ct_title;
        ConstraintLayout title = (ConstraintLayout) s_2.i(R.id.ct_title, rootView);
        if (title != null) {
            id = R.id.rlv_episodes;
            RecyclerView episodesList = (RecyclerView) s_2.i(R.id.rlv_episodes, rootView);
            if (episodesList != null) {
                id = R.id.rlv_num;
                RecyclerView numberList = (RecyclerView) s_2.i(R.id.rlv_num, rootView);
                if (numberList != null) {
                    id = R.id.rvSeasonList;
                    RecyclerView seasonList = (RecyclerView) s_2.i(R.id.rvSeasonList, rootView);
                    if (seasonList != null) {
                        id = R.id.sort_list;
                        ImageView sortList = (ImageView) s_2.i(R.id.sort_list, rootView);
                        if (sortList != null) {
                            id = R.id.title;
                            TextView title2 = (TextView) s_2.i(R.id.title, rootView);
                            if (title2 != null) {
                                // The final cast requires the root to be a CoordinatorLayout. Any
                                // other root type throws ClassCastException here, after all the ID
                                // checks have passed.
                                return new BottomAllSelectSeasonsBinding((CoordinatorLayout) rootView,
                                        episodesList, numberList, seasonList, sortList);
                            }
                        }
                    }
                }
            }
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
