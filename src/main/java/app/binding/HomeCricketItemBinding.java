/*
 * Binds layout_home_cricket_item, a ConstraintLayout card with two CricketCircularImageView team
 * images, live and remind containers, several score and name text views and a background view.
 * inflate builds the tree and passes it to bind, which requires sixteen child ids in a fixed order
 * and throws naming the first one absent. Only the root and view_bg are kept in the binding; the
 * other children serve as presence checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.CricketCircularImageView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class HomeCricketItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewBg;

  public HomeCricketItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View viewBg) {
    this.rootView = rootView;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCricketItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return HomeCricketItemBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCricketItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passing the parent with false gives the inflater layout parameters without attaching the
    // view. A true attachToRoot with a null root fails at addView.
    final View view = inflater.inflate(R.layout.layout_home_cricket_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return HomeCricketItemBinding.bind(view);
  }

  @NonNull
  public static HomeCricketItemBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // With several ids missing, the first in this order wins; e.g. if both img_left and tv_time
    // are absent, the message names img_left.
    missingId: {
      id = R.id.ct_live;
      final ConstraintLayout ctLive = (ConstraintLayout) s_2.i(id, rootView);
      if (ctLive == null) {
        break missingId;
      }

      id = R.id.ct_remind;
      final ConstraintLayout ctRemind = (ConstraintLayout) s_2.i(id, rootView);
      if (ctRemind == null) {
        break missingId;
      }

      id = R.id.img_left;
      // Both team images are cast to CricketCircularImageView. The layout must use that class for
      // img_left and img_right, or the cast throws ClassCastException.
      final CricketCircularImageView imgLeft = (CricketCircularImageView) s_2.i(id, rootView);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_remind;
      final ImageView imgRemind = (ImageView) s_2.i(id, rootView);
      if (imgRemind == null) {
        break missingId;
      }

      id = R.id.img_right;
      final CricketCircularImageView imgRight = (CricketCircularImageView) s_2.i(id, rootView);
      if (imgRight == null) {
        break missingId;
      }

      // The root cast sits between the image and text checks. A non-ConstraintLayout root throws
      // ClassCastException only after the first five children are found, and before any missing
      // text view would be reported.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.svga_reward;
      // svga_reward is read as an ImageView, so whatever class the layout uses for it must extend
      // ImageView.
      final ImageView svgaReward = (ImageView) s_2.i(id, rootView);
      if (svgaReward == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      final TextView tvLeftName = (TextView) s_2.i(id, rootView);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_score;
      final TextView tvLeftScore = (TextView) s_2.i(id, rootView);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = R.id.tv_live;
      final TextView tvLive = (TextView) s_2.i(id, rootView);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      final TextView tvRemind = (TextView) s_2.i(id, rootView);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      final TextView tvRightName = (TextView) s_2.i(id, rootView);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_right_score;
      final TextView tvRightScore = (TextView) s_2.i(id, rootView);
      if (tvRightScore == null) {
        break missingId;
      }

      id = R.id.tv_schedule_name;
      final TextView tvScheduleName = (TextView) s_2.i(id, rootView);
      if (tvScheduleName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      final TextView tvState = (TextView) s_2.i(id, rootView);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      final TextView tvTime = (TextView) s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bg;
      final View viewBg = s_2.i(id, rootView);
      if (viewBg == null) {
        break missingId;
      }

      // root is the same object as rootView, already cast above.
      return new HomeCricketItemBinding(root, viewBg);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
