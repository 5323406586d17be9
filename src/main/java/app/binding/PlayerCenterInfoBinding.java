/*
 * Binds the layout_player_center_info layout, whose root is a LinearLayout. bind checks eleven ids
 * in a fixed order: error and detail containers, a NoWifiView, the report and replay buttons, and
 * the title, subtitle and detail text views. None of these are stored; the binding keeps only the
 * root. Its job is to reject a layout that lacks any of them, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornelix.daqiandy.widgets.player.NoWifiView;
import com.hugewaves.vidiwave.R;

public final class PlayerCenterInfoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PlayerCenterInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCenterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCenterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only when attachToParent is true. That
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_player_center_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCenterInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      id = R.id.errorBtnLayout;
      // errorBtnLayout is checked before the root is cast, so a missing errorBtnLayout is reported
      // even when the root is not a LinearLayout.
      LinearLayout errorBtnLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (errorBtnLayout == null) {
        break missingId;
      }

      // From here on, a root of another type fails with ClassCastException rather than the
      // missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.llCenterInfoOtherLayout;
      LinearLayout llCenterInfoOtherLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (llCenterInfoOtherLayout == null) {
        break missingId;
      }

      id = R.id.llDetailInfo;
      LinearLayout llDetailInfo = (LinearLayout) m6.s_2.i(id, rootView);
      if (llDetailInfo == null) {
        break missingId;
      }

      id = R.id.noWifiView;
      // noWifiView must be the app's NoWifiView class; another class under this id throws
      // ClassCastException at the cast.
      NoWifiView noWifiView = (NoWifiView) m6.s_2.i(id, rootView);
      if (noWifiView == null) {
        break missingId;
      }

      id = R.id.reportErrorBtn;
      TextView reportErrorBtn = (TextView) m6.s_2.i(id, rootView);
      if (reportErrorBtn == null) {
        break missingId;
      }

      // The three detail text views are checked left, mid, right. If mid and right are both
      // absent, the message names tvDetailInfoMid.
      id = R.id.tvDetailInfoLeft;
      TextView tvDetailInfoLeft = (TextView) m6.s_2.i(id, rootView);
      if (tvDetailInfoLeft == null) {
        break missingId;
      }

      id = R.id.tvDetailInfoMid;
      TextView tvDetailInfoMid = (TextView) m6.s_2.i(id, rootView);
      if (tvDetailInfoMid == null) {
        break missingId;
      }

      id = R.id.tvDetailInfoRight;
      TextView tvDetailInfoRight = (TextView) m6.s_2.i(id, rootView);
      if (tvDetailInfoRight == null) {
        break missingId;
      }

      id = R.id.tvInfoSubTitle;
      TextView tvInfoSubTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvInfoSubTitle == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvReplayBtn;
      TextView tvReplayBtn = (TextView) m6.s_2.i(id, rootView);
      if (tvReplayBtn == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass, and only the root is passed on.
      return new PlayerCenterInfoBinding(root);
    }
    // id is the last one assigned before the break, so the message names the view that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
