/*
 * Binds the layout_list_player_recyclerview merge layout, whose children land directly in a parent
 * the caller supplies. inflate rejects a null parent, inflates into it, and binds the parent
 * itself, so the stored root is that parent rather than a view from the layout. bind then requires
 * eight IDs, among them the list, refresh layout, seek bar, loading and spinner views, and throws
 * naming the first one absent. None of those views is kept as a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.nornelix.daqiandy.widgets.LoadingView;
import com.nornelix.daqiandy.widgets.aliyun.AlivcSwipeRefreshLayout;
import com.nornelix.daqiandy.widgets.aliyun.RecyclerViewEmptySupport;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ListPlayerRecyclerviewBinding implements ViewBinding {
    /**
     * Left as a plain View and never cast, because the root here is whatever container received
     * the merged children.
     */
    public final View rootView;

    public ListPlayerRecyclerviewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    // The layout is a merge layout, so it is always inflated into the parent.
    public static ListPlayerRecyclerviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated children to parent.
        // A merge layout has no root of its own, so no single-argument inflate is offered.
        inflater.inflate(R.layout.layout_list_player_recyclerview, parent);
        return bind(parent);
    }

    /**
     * When binding an already inflated merge, callers must pass the container that holds the
     * merged views. The method does not cast it.
     */
    public static ListPlayerRecyclerviewBinding bind(View rootView) {
        int id;
        id = R.id.list_player_recyclerview;
        RecyclerViewEmptySupport listPlayerRecyclerview = (RecyclerViewEmptySupport) s_2.i(R.id.list_player_recyclerview, rootView);
        if (listPlayerRecyclerview != null) {
            id = R.id.ll_seek;
            LinearLayout llSeek = (LinearLayout) s_2.i(R.id.ll_seek, rootView);
            if (llSeek != null) {
                id = R.id.loadingView;
                LoadingView loadingView = (LoadingView) s_2.i(R.id.loadingView, rootView);
                if (loadingView != null) {
                    id = R.id.pb;
                    SeekBar pb = (SeekBar) s_2.i(R.id.pb, rootView);
                    if (pb != null) {
                        id = R.id.refresh_view;
                        AlivcSwipeRefreshLayout refreshView = (AlivcSwipeRefreshLayout) s_2.i(R.id.refresh_view, rootView);
                        if (refreshView != null) {
                            id = R.id.rl_empty_view;
                            RelativeLayout rlEmptyView = (RelativeLayout) s_2.i(R.id.rl_empty_view, rootView);
                            if (rlEmptyView != null) {
                                id = R.id.spin_kit;
                                SpinKitView spinKit = (SpinKitView) s_2.i(R.id.spin_kit, rootView);
                                if (spinKit != null) {
                                    id = R.id.tv_refresh;
                                    TextView tvRefresh = (TextView) s_2.i(R.id.tv_refresh, rootView);
                                    if (tvRefresh != null) {
                                        return new ListPlayerRecyclerviewBinding(rootView);
                                    }
                                }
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
