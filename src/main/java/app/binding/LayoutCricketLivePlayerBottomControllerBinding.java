/*
 * Wraps the layout_cricket_live_player_bottom_controller layout. bind requires the tv_bottom_lock
 * and tv_go_live TextViews and throws a NullPointerException naming the first one missing. The
 * binding exposes only the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class LayoutCricketLivePlayerBottomControllerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LayoutCricketLivePlayerBottomControllerBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutCricketLivePlayerBottomControllerBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCricketLivePlayerBottomControllerBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cricket_live_player_bottom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCricketLivePlayerBottomControllerBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when both TextViews are missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_bottom_lock;
      TextView tvBottomLock = (TextView) s_2.i(id, rootView);
      if (tvBottomLock == null) {
        break missingId;
      }

      id = R.id.tv_go_live;
      TextView tvGoLive = (TextView) s_2.i(id, rootView);
      if (tvGoLive == null) {
        break missingId;
      }

      // The cast root captured before the lookups is reused here.
      return new LayoutCricketLivePlayerBottomControllerBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
