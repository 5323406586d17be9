/*
 * Binds the home soccer match card, whose root is a ConstraintLayout, and keeps the root and the
 * view_bg background view. bind checks fifteen ids in a fixed order, from ct_live to view_bg. It
 * throws NullPointerException naming the first id that s_2.i does not return, so every listed
 * child must exist even though only view_bg is stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.CricketCircularImageView;
import com.hugewaves.vidiwave.R;
import m6.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding for {@code R.layout.layout_home_soccer_item} layout resources. */
public final class HomeSoccerItemBinding implements ViewBinding {

  @NotNull public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view class for view_bg, and callers get only
   * View methods without a cast.
   */
  @NotNull public final View viewBg;

  public HomeSoccerItemBinding(@NotNull ConstraintLayout rootView, @NotNull View viewBg) {
    this.rootView = rootView;
    this.viewBg = viewBg;
  }

  @Override
  @NotNull public final View getRoot() {
    return rootView;
  }

  @NotNull
  public static HomeSoccerItemBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static HomeSoccerItemBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is always inflated detached; attaching happens through addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_soccer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static HomeSoccerItemBinding bind(@NotNull View rootView) {
    // Each step sets id before its lookup, so a break leaves id pointing at the absent view for
    // the error message.
    int id;
    missingId: {
      id = R.id.ct_live;
      ConstraintLayout ctLive = (ConstraintLayout) s_2.i(id, rootView);
      if (ctLive == null) {
        break missingId;
      }

      id = R.id.ct_remind;
      ConstraintLayout ctRemind = (ConstraintLayout) s_2.i(id, rootView);
      if (ctRemind == null) {
        break missingId;
      }

      id = R.id.img_left;
      // img_left, and img_right below, must be CricketCircularImageView instances, not just any
      // ImageView, or the cast throws ClassCastException.
      CricketCircularImageView imgLeft = (CricketCircularImageView) s_2.i(id, rootView);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_remind;
      ImageView imgRemind = (ImageView) s_2.i(id, rootView);
      if (imgRemind == null) {
        break missingId;
      }

      id = R.id.img_right;
      CricketCircularImageView imgRight = (CricketCircularImageView) s_2.i(id, rootView);
      if (imgRight == null) {
        break missingId;
      }

      // The root is cast partway through the checks, so a root that is not a ConstraintLayout
      // fails here with ClassCastException before svga_reward and the later ids are examined.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.svga_reward;
      // svga_reward is cast to ImageView, so the view with that id must be an ImageView or a
      // subclass.
      ImageView svgaReward = (ImageView) s_2.i(id, rootView);
      if (svgaReward == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = (TextView) s_2.i(id, rootView);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_score;
      TextView tvLeftScore = (TextView) s_2.i(id, rootView);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = (TextView) s_2.i(id, rootView);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = (TextView) s_2.i(id, rootView);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = (TextView) s_2.i(id, rootView);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_right_score;
      TextView tvRightScore = (TextView) s_2.i(id, rootView);
      if (tvRightScore == null) {
        break missingId;
      }

      id = R.id.tv_schedule_name;
      TextView tvScheduleName = (TextView) s_2.i(id, rootView);
      if (tvScheduleName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // view_bg is the last id checked and the only child stored; it goes to the constructor with
      // the root that was cast earlier.
      View viewBg = s_2.i(id, rootView);
      if (viewBg == null) {
        break missingId;
      }

      return new HomeSoccerItemBinding(constraintLayout, viewBg);
    }
    // The id from the failed step is resolved to its resource name, so a missing tv_time, for
    // example, produces a message that names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
