package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.RefreshSlideLayout;
import com.nornelix.daqiandy.widgets.VerticalScrollPriorityRecyclerView;
import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewLookup;

/**
 * ViewBinding for R.layout.fragment_recommend
 */
public final class RecommendFragmentBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final RefreshSlideLayout root;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final VerticalScrollPriorityRecyclerView recyclerView;

    /**
     * Every argument must be non-null. bind checks each view before calling this, and a direct
     * caller has to do the same.
     */
    public RecommendFragmentBinding(@NonNull RefreshSlideLayout root,
                                    @NonNull SmartRefreshLayout refresh_layout,
                                    @NonNull VerticalScrollPriorityRecyclerView recyclerView) {
        this.root = root;
        this.refreshLayout = refresh_layout;
        this.recyclerView = recyclerView;
    }

    /**
     * Get the root view of this binding.
     *
     * @return RefreshSlideLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Bind a new instance of {@link RecommendFragmentBinding} from an already-inflated {@link View}.
     *
     * @param rootView inflated view
     * @return binding instance
     */
    @NonNull
    public static RecommendFragmentBinding bind(@NonNull View rootView) {
        int id;

        // Lookups stop at the first missing view. If a layout lacks both ids, only refreshLayout
        // is reported, because it is checked first.
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewLookup.findChildViewById(id, rootView);
            if (refreshLayout == null) break missingId;

            id = R.id.rlv_recommend;
            // The rlv_recommend view must be a VerticalScrollPriorityRecyclerView; any other type
            // makes this cast throw ClassCastException.
            VerticalScrollPriorityRecyclerView recyclerView = (VerticalScrollPriorityRecyclerView) ViewLookup.findChildViewById(id, rootView);
            if (recyclerView == null) break missingId;

            // The root must be a RefreshSlideLayout. Otherwise ClassCastException is thrown, but
            // only after both children were found.
            return new RecommendFragmentBinding((RefreshSlideLayout) rootView, refreshLayout, recyclerView);
        }

        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Inflate a new instance of {@link RecommendFragmentBinding} with {@link LayoutInflater}.
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link RecommendFragmentBinding} with {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater  inflater
     * @param parent    parent group
     * @param attachToParent pass true to attach the inflated rootView to the parent
     * @return binding
     */
    @NonNull
    public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_recommend, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
