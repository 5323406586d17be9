/*
 * Binds the short-list player layout, which is inflated straight into a caller's parent instead of
 * being built as a standalone root. That parent then serves as the binding's root, and bind checks
 * that twelve children (seek bar, time texts, start controls, list, loading and refresh views,
 * empty view and spinner) can be found from it. Only the root is kept, so the children are reached
 * through it. A missing child ends binding with an exception naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.nornelix.daqiandy.widgets.LoadingView;
import com.nornelix.daqiandy.widgets.aliyun.AlivcSwipeRefreshLayout;
import com.nornelix.daqiandy.widgets.aliyun.RecyclerViewEmptySupport;
import com.hugewaves.vidiwave.R;

import ui.RootBinding;
import util.ViewFinder;

public final class LayoutShortListPlayerRecyclerviewBinding implements RootBinding {
  /**
   * Typed as View rather than as a layout class, because it is whichever parent the layout was
   * inflated into.
   */
  public final View rootView;

  public LayoutShortListPlayerRecyclerviewBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload: a parent is required because the layout's views become that
   * parent's children.
   */
  public static LayoutShortListPlayerRecyclerviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejects null up front with "parent" as the message, before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind then searches the
    // parent rather than a new root.
    inflater.inflate(R.layout.layout_short_list_player_recyclerview, parent);
    return bind(parent);
  }

  /**
   * Can also be called directly on a parent that already holds these views. Lookups run in the
   * order below and stop at the first id that resolves to null.
   */
  public static LayoutShortListPlayerRecyclerviewBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = (SeekBar) ViewFinder.findChildViewById(R.id.bottom_seek_progress, rootView);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = (TextView) ViewFinder.findChildViewById(R.id.current, rootView);
      if (current == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ImageView imgStart = (ImageView) ViewFinder.findChildViewById(R.id.imgStart, rootView);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.list_player_recyclerview;
      RecyclerViewEmptySupport listPlayerRecyclerview = (RecyclerViewEmptySupport) ViewFinder.findChildViewById(R.id.list_player_recyclerview, rootView);
      if (listPlayerRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_seek;
      RelativeLayout llSeek = (RelativeLayout) ViewFinder.findChildViewById(R.id.ll_seek, rootView);
      if (llSeek == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = (LinearLayout) ViewFinder.findChildViewById(R.id.llStart, rootView);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewFinder.findChildViewById(R.id.loadingView, rootView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      AlivcSwipeRefreshLayout refreshView = (AlivcSwipeRefreshLayout) ViewFinder.findChildViewById(R.id.refresh_view, rootView);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rl_empty_view;
      RelativeLayout rlEmptyView = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_empty_view, rootView);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) ViewFinder.findChildViewById(R.id.spin_kit, rootView);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) ViewFinder.findChildViewById(R.id.total, rootView);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = (TextView) ViewFinder.findChildViewById(R.id.tv_refresh, rootView);
      if (tvRefresh == null) {
        break missingId;
      }

      // No cast is applied, so a root of any view type is accepted.
      return new LayoutShortListPlayerRecyclerviewBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
