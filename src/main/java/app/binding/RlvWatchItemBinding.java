/*
 * Wraps rlv_watch_item, which has a ConstraintLayout root. bind checks sixteen child ids in order,
 * from ct_premium_first to view_pre_bg, casting each result to a fixed type, and throws a
 * NullPointerException naming the first id that yields null. Three plain View children, the one
 * with id view plus view5 and view_pre_bg, are kept beside the root; the rest are required but are
 * reached only through root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

public final class RlvWatchItemBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  /**
   * Holds the child whose id is R.id.view; the field is named viewMain, not view.
   */
  public final View viewMain;

  public final View view5;

  public final View viewPreBg;

  /**
   * All three View parameters share a type, so callers must keep the order viewMain, view5,
   * viewPreBg; a swap compiles without error.
   */
  public RlvWatchItemBinding(ConstraintLayout root, View viewMain,
      View view5, View viewPreBg) {
    this.root = root;
    this.viewMain = viewMain;
    this.view5 = view5;
    this.viewPreBg = viewPreBg;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static RlvWatchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RlvWatchItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rlv_watch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RlvWatchItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ct_premium_first;
      ConstraintLayout ctPremiumFirst = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (ctPremiumFirst == null) {
        break missingId;
      }

      id = R.id.group_short;
      Group groupShort = (Group) m6.s_2.i(id, rootView);
      if (groupShort == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = (ImageView) m6.s_2.i(id, rootView);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_fire;
      ImageView imgFire = (ImageView) m6.s_2.i(id, rootView);
      if (imgFire == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = (ImageView) m6.s_2.i(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.img_short;
      ImageView imgShort = (ImageView) m6.s_2.i(id, rootView);
      if (imgShort == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = (ImageView) m6.s_2.i(id, rootView);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.lavFilmListAnimationView;
      // A LottieAnimationView must sit under this id; any other view type throws
      // ClassCastException here.
      LottieAnimationView lavFilmListAnimationView = (LottieAnimationView) m6.s_2.i(id, rootView);
      if (lavFilmListAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      DINMittelschriftStdTextView tvFireNum = (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvFireNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) m6.s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_resolution_label;
      TextView tvResolutionLabel = (TextView) m6.s_2.i(id, rootView);
      if (tvResolutionLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      DINMittelschriftStdTextView tvScore = (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) m6.s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Checked after every typed view, so a layout missing both img_cover and view reports
      // img_cover.
      id = R.id.view;
      View viewMain = m6.s_2.i(id, rootView);
      if (viewMain == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = m6.s_2.i(id, rootView);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_pre_bg;
      View viewPreBg = m6.s_2.i(id, rootView);
      if (viewPreBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all sixteen checks pass.
      return new RlvWatchItemBinding((ConstraintLayout) rootView, viewMain, view5, viewPreBg);
    }
    // For example, if view5 alone is missing, fourteen checks pass and the message names view5;
    // view_pre_bg is never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
