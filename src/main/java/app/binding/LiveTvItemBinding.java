/*
 * Wraps fragment_live_tv_item, whose FrameLayout root holds a SmartRefreshLayout and a
 * RecyclerView. inflate creates the tree and bind finds both children, storing them with the root.
 * If either child is missing, bind throws with the resource name of the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewFinder;

public final class LiveTvItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rlvNews;

    /**
     * The constructor takes the RecyclerView before the SmartRefreshLayout, which is the reverse
     * of the field order, so the arguments in bind must keep this order.
     */
    public LiveTvItemBinding(FrameLayout rootView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.root = rootView;
        this.refreshLayout = smartRefreshLayout;
        this.rlvNews = recyclerView;
    }

    public static LiveTvItemBinding bind(View rootView) {
        int id = R.id.refreshLayout;
        // refreshLayout is checked first, so if both children are absent the message names
        // refreshLayout.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(R.id.refreshLayout, rootView);
        if (smartRefreshLayout != null) {
            id = R.id.rlv_news;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rlv_news, rootView);
            if (recyclerView != null) {
                // The root is cast to FrameLayout only after both lookups succeed.
                return new LiveTvItemBinding((FrameLayout) rootView, recyclerView, smartRefreshLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LiveTvItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static LiveTvItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout params; adding the view to parent is left
        // to the branch below.
        View root = inflater.inflate(R.layout.fragment_live_tv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
