/*
 * Binds the rlv_recommend_item layout. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind requires twenty-six child ids,
 * checked one at a time in the order written, and throws a NullPointerException naming the first
 * one it does not find. The binding keeps only the LinearLayout root, which getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;
import ui.LayoutBinding;
import util.ViewLookup;

public final class RlvRecommendItemBinding implements LayoutBinding {
  /**
   * bind obtains this by casting its argument, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  public RlvRecommendItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RlvRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the layout file are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root for bind, and parent only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.rlv_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvRecommendItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every break leaves this block for the throw after it, and the return at its end is the only
    // path that yields a binding.
    missingId: {
      id = R.id.adsView;
      // If a view is found under this id but has a different class than the cast expects, this
      // line throws ClassCastException instead of going to the missing-id path. The same holds for
      // every typed lookup below.
      NativeAdsView adsView = (NativeAdsView) ViewLookup.findChildViewById(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.ct_recommend;
      ConstraintLayout ctRecommend = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (ctRecommend == null) {
        break missingId;
      }

      // The root cast sits between lookups. A wrong root type throws ClassCastException only once
      // adsView and ct_recommend were found, and before ctl_bottom is checked.
      LinearLayout mlRoot = (LinearLayout) rootView;

      id = R.id.ctl_bottom;
      ConstraintLayout ctlBottom = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.ctl_replay;
      ConstraintLayout ctlReplay = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (ctlReplay == null) {
        break missingId;
      }

      id = R.id.group_type_replay;
      // A Group is a ConstraintLayout helper with its own id, so it is looked up like any child
      // view.
      Group groupTypeReplay = (Group) ViewLookup.findChildViewById(id, rootView);
      if (groupTypeReplay == null) {
        break missingId;
      }

      id = R.id.group_type_start;
      Group groupTypeStart = (Group) ViewLookup.findChildViewById(id, rootView);
      if (groupTypeStart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_cover_big;
      ImageView imgCoverBig = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgCoverBig == null) {
        break missingId;
      }

      id = R.id.img_cover_small;
      ImageView imgCoverSmall = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgCoverSmall == null) {
        break missingId;
      }

      id = R.id.img_lib;
      ImageView imgLib = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgLib == null) {
        break missingId;
      }

      id = R.id.img_lib1;
      ImageView imgLib1 = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgLib1 == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView ivSound = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.lav_lib;
      LottieAnimationView lavLib = (LottieAnimationView) ViewLookup.findChildViewById(id, rootView);
      if (lavLib == null) {
        break missingId;
      }

      id = R.id.lav_lib1;
      LottieAnimationView lavLib1 = (LottieAnimationView) ViewLookup.findChildViewById(id, rootView);
      if (lavLib1 == null) {
        break missingId;
      }

      id = R.id.ll_lib;
      LinearLayout llLib = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llLib == null) {
        break missingId;
      }

      id = R.id.ll_lib1;
      LinearLayout llLib1 = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llLib1 == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_replay;
      LinearLayout llReplay = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.tv_actor;
      TextView tvActor = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des_small;
      TextView tvDesSmall = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvDesSmall == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_small;
      TextView tvTitleSmall = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvTitleSmall == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      // This is the last required id; reaching the return below means all twenty-six lookups found
      // a view.
      FrameLayout videoplayer = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
      if (videoplayer == null) {
        break missingId;
      }

      return new RlvRecommendItemBinding(mlRoot);
    }
    // This runs only after a break, with id holding the first absent id. For example, if only
    // tv_des_small is missing, the message ends in id/tv_des_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
