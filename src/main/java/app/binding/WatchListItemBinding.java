/*
 * Wraps the rlv_watch_list_item layout around its ConstraintLayout root. inflate builds the view
 * tree and passes its root to bind, which checks fifteen child IDs in order, among them a
 * ConstraintLayout Group and several ImageViews and TextViews. Besides the root it keeps only
 * view9 and view_pre_bg. The other thirteen must still exist, so removing any of them from the
 * layout makes bind throw a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class WatchListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.view9 passes the check.
   */
  public final View view9;

  /**
   * Set from the last check in bind, view_pre_bg, so its presence is verified only after the
   * fourteen earlier IDs.
   */
  public final View viewPreBg;

  public WatchListItemBinding(ConstraintLayout rootView, View view9,
      View viewPreBg) {
    this.rootView = rootView;
    this.view9 = view9;
    this.viewPreBg = viewPreBg;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WatchListItemBinding inflate(LayoutInflater inflater) {
    // Forwards with a null parent and no attach, so the root's own XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  public static WatchListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced false for the inflater; the addView below handles attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rlv_watch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WatchListItemBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ct_premium_first;
      ConstraintLayout ctPremiumFirst = s_2.i(id, rootView);
      if (ctPremiumFirst == null) {
        break missingId;
      }

      id = R.id.ct_watch;
      ConstraintLayout ctWatch = s_2.i(id, rootView);
      if (ctWatch == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper; it only has to exist under group_short for bind to
      // continue.
      id = R.id.group_short;
      Group groupShort = s_2.i(id, rootView);
      if (groupShort == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_fire;
      ImageView imgFire = s_2.i(id, rootView);
      if (imgFire == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = s_2.i(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.img_short;
      ImageView imgShort = s_2.i(id, rootView);
      if (imgShort == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = s_2.i(id, rootView);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      DINMittelschriftStdTextView tvFireNum = s_2.i(id, rootView);
      if (tvFireNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_resolution_label;
      TextView tvResolutionLabel = s_2.i(id, rootView);
      if (tvResolutionLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      DINMittelschriftStdTextView tvScore = s_2.i(id, rootView);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = s_2.i(id, rootView);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view_pre_bg;
      View viewPreBg = s_2.i(id, rootView);
      if (viewPreBg == null) {
        break missingId;
      }

      return new WatchListItemBinding((ConstraintLayout) rootView, view9, viewPreBg);
    }
    // id holds whichever check broke out; if tv_score is the first absent view, the message ends
    // in :id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
