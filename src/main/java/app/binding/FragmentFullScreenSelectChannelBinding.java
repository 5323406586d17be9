/*
 * Wraps the fragment_full_screen_select_channel layout: a FrameLayout root holding a
 * SmartRefreshLayout, a RecyclerView and a TextView. inflate hands the new root to bind, which
 * checks the three ids in order and throws a NullPointerException naming the first one that comes
 * back null. The finished binding keeps the three views plus the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FragmentFullScreenSelectChannelBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rlvNews;

  public final TextView tvForbiddenView;

  public FragmentFullScreenSelectChannelBinding(FrameLayout rootView,
      SmartRefreshLayout refreshLayout, RecyclerView rlvNews,
      TextView tvForbiddenView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlvNews = rlvNews;
    this.tvForbiddenView = tvForbiddenView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentFullScreenSelectChannelBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFullScreenSelectChannelBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller must add the root itself; with true, the parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_full_screen_select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFullScreenSelectChannelBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      // A view with this id that is not a SmartRefreshLayout throws ClassCastException here, ahead
      // of the null check.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) s_2.i(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_news;
      RecyclerView rlvNews = (RecyclerView) s_2.i(id, rootView);
      if (rlvNews == null) {
        break missingId;
      }

      id = R.id.tv_forbidden_view;
      TextView tvForbiddenView = (TextView) s_2.i(id, rootView);
      if (tvForbiddenView == null) {
        break missingId;
      }

      // The root cast runs last, after all three lookups succeed.
      return new FragmentFullScreenSelectChannelBinding((FrameLayout) rootView, refreshLayout,
          rlvNews, tvForbiddenView);
    }
    // For example, a layout lacking only tv_forbidden_view leaves id at R.id.tv_forbidden_view,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
