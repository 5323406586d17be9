/*
 * Binds the cricket sport layout, exposing its FrameLayout root, a SmartRefreshLayout and a
 * RecyclerView. Either inflate overload passes the new tree to bind. bind looks up both children
 * in order and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class SportCricketBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView sportList;

  /**
   * The constructor takes sportList before refreshLayout, the reverse of bind's lookup order. The
   * types differ, so a swap would not compile.
   */
  public SportCricketBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sportList, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = rootView;
    this.refreshLayout = refreshLayout;
    this.sportList = sportList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SportCricketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportCricketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind. A given parent still sets layout
    // params.
    View root = inflater.inflate(R.layout.fragment_sport_cricket, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportCricketBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If refreshLayout resolves but rlv_sport does not, id is
    // R.id.rlv_sport at the break, and the exception names it.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(R.id.refreshLayout, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_sport;
      RecyclerView sportList = (RecyclerView) ViewBindings.findChildViewById(R.id.rlv_sport, rootView);
      if (sportList == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new SportCricketBinding((FrameLayout) rootView, sportList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
