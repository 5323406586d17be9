/*
 * Binds the rlv_live_tv_cricket_hot_item layout: inflate builds the view tree and hands its root
 * to bind, which checks sixteen child ids in a fixed order through ViewFinder.bannerLiveData and,
 * once all give non-null views, wraps the root as a ConstraintLayout. The first null result stops
 * binding with a NullPointerException that carries that view's resource name. Only the root is
 * stored on the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.CricketCircularImageView;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;

public final class LiveTvCricketHotItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public LiveTvCricketHotItemBinding(ConstraintLayout root) {
    this.root = root;
  }

  public static LiveTvCricketHotItemBinding bind(View rootView) {
    // Reassigned before every lookup so that, on a break, it names the view that came back null;
    // if tv_state is missing, the check order makes id equal R.id.tv_state even though fourteen
    // earlier views were found.
    int id;
    missingId: {
      id = R.id.ct_live;
      ConstraintLayout ctLive = ViewFinder.bannerLiveData(R.id.ct_live, rootView);
      if (ctLive == null) {
        break missingId;
      }

      id = R.id.ct_remind;
      ConstraintLayout ctRemind = ViewFinder.bannerLiveData(R.id.ct_remind, rootView);
      if (ctRemind == null) {
        break missingId;
      }

      id = R.id.img_left;
      CricketCircularImageView imgLeft = ViewFinder.bannerLiveData(R.id.img_left, rootView);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_remind;
      ImageView imgRemind = ViewFinder.bannerLiveData(R.id.img_remind, rootView);
      if (imgRemind == null) {
        break missingId;
      }

      id = R.id.img_right;
      CricketCircularImageView imgRight = ViewFinder.bannerLiveData(R.id.img_right, rootView);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.ll_match_detail;
      LinearLayout llMatchDetail = ViewFinder.bannerLiveData(R.id.ll_match_detail, rootView);
      if (llMatchDetail == null) {
        break missingId;
      }

      // The root is cast only after the first six checks pass, so a missing ct_live is reported as
      // a missing view even when the root has the wrong type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.svga_reward;
      ImageView svgaReward = ViewFinder.bannerLiveData(R.id.svga_reward, rootView);
      if (svgaReward == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewFinder.bannerLiveData(R.id.tv_date, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewFinder.bannerLiveData(R.id.tv_left_name, rootView);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_score;
      TextView tvLeftScore = ViewFinder.bannerLiveData(R.id.tv_left_score, rootView);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewFinder.bannerLiveData(R.id.tv_live, rootView);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewFinder.bannerLiveData(R.id.tv_remind, rootView);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewFinder.bannerLiveData(R.id.tv_right_name, rootView);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_right_score;
      TextView tvRightScore = ViewFinder.bannerLiveData(R.id.tv_right_score, rootView);
      if (tvRightScore == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewFinder.bannerLiveData(R.id.tv_state, rootView);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.bannerLiveData(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups gave non-null views.
      return new LiveTvCricketHotItemBinding(root);
    }
    // The id left by the failing check is turned into its resource name; an id unknown to these
    // resources would throw Resources.NotFoundException before the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LiveTvCricketHotItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveTvCricketHotItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false while still passing the parent lets layout params come from the
    // parent; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.rlv_live_tv_cricket_hot_item, parent, false);
    // A true flag with a null parent fails with NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
