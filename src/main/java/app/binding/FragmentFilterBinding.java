/*
 * Wraps the filter fragment layout as a ViewBinding that keeps the root and nine children: an ads
 * view, a search icon, two linear layouts, a refresh layout, a list, a second ConstraintLayout
 * under id root_view, a tag layout and a search text. inflate builds the tree and hands it to
 * bind, which sends each id with the root to m6.s_2.i in a fixed order and requires a non-null
 * result for all nine. The constructor stores bind's results, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.TagLayout;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFilterBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NativeAdsView adsView;

    @NonNull
    public final ImageView ivFilterSearch;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rlvFilter;

    /**
     * Filled from the id root_view and kept apart from rootView, which is the view passed to bind
     * and the one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView2;

    @NonNull
    public final TagLayout tagLayout;

    @NonNull
    public final TextView tvSearch;

    /**
     * Stores bind's results without checks; the argument order follows the field order.
     */
    public FragmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdsView adsView,
            @NonNull ImageView ivFilterSearch, @NonNull LinearLayout llSearch,
            @NonNull LinearLayout llTitle, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rlvFilter, @NonNull ConstraintLayout rootView2,
            @NonNull TagLayout tagLayout, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.ivFilterSearch = ivFilterSearch;
        this.llSearch = llSearch;
        this.llTitle = llTitle;
        this.refreshLayout = refreshLayout;
        this.rlvFilter = rlvFilter;
        this.rootView2 = rootView2;
        this.tagLayout = tagLayout;
        this.tvSearch = tvSearch;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here; parent only shapes layout params, and a true
        // flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterBinding bind(@NonNull View rootView) {
        // Set before each check so a break leaves the failing id; if the first five pass and
        // rlv_filter gives null, the message names rlv_filter.
        int id;
        missingId:
        {
            id = R.id.adsView;
            // The first check; a result that is not a NativeAdsView throws ClassCastException, not
            // the missing-view error.
            NativeAdsView adsView = (NativeAdsView) m6.s_2.i(R.id.adsView, rootView);
            if (adsView == null) {
                break missingId;
            }

            id = R.id.ivFilterSearch;
            ImageView ivFilterSearch = (ImageView) m6.s_2.i(R.id.ivFilterSearch, rootView);
            if (ivFilterSearch == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = (LinearLayout) m6.s_2.i(R.id.ll_search, rootView);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = (LinearLayout) m6.s_2.i(R.id.ll_title, rootView);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) m6.s_2.i(R.id.refreshLayout, rootView);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlv_filter;
            RecyclerView rlvFilter = (RecyclerView) m6.s_2.i(R.id.rlv_filter, rootView);
            if (rlvFilter == null) {
                break missingId;
            }

            id = R.id.root_view;
            ConstraintLayout rootView2 = (ConstraintLayout) m6.s_2.i(R.id.root_view, rootView);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.tagLayout;
            TagLayout tagLayout = (TagLayout) m6.s_2.i(R.id.tagLayout, rootView);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = (TextView) m6.s_2.i(R.id.tv_search, rootView);
            if (tvSearch == null) {
                break missingId;
            }

            // Reached only when all nine checks pass; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new FragmentFilterBinding((ConstraintLayout) rootView, adsView, ivFilterSearch,
                    llSearch, llTitle, refreshLayout, rlvFilter, rootView2, tagLayout, tvSearch
            );
        }
        // getResourceName turns the id into package:id/name, so the case above ends in
        // id/rlv_filter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
