/*
 * Binds rlv_vip_premium_two_item, a ConstraintLayout-rooted layout. bind checks eight children in
 * a fixed order and returns a binding that holds only the root. Each child is read into a local of
 * the type it is expected to have. The first missing id ends binding with a NullPointerException
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.RootBinding;

public final class VipPremiumTwoItemBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root without checking children; only bind verifies them.
   */
  public VipPremiumTwoItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPremiumTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPremiumTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is the addView step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rlv_vip_premium_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPremiumTwoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` names the first one that is missing.
    int id;
    missingId: {
      id = R.id.img_type3;
      ImageView imgType3 = ViewFinder.findChildViewById(id, rootView);
      if (imgType3 == null) {
        break missingId;
      }

      id = R.id.tv_login_phone_count;
      TextView tvLoginPhoneCount = ViewFinder.findChildViewById(id, rootView);
      if (tvLoginPhoneCount == null) {
        break missingId;
      }

      id = R.id.tv_login_tv_count;
      // This id is expected to resolve to an ImageView.
      ImageView tvLoginTvCount = ViewFinder.findChildViewById(id, rootView);
      if (tvLoginTvCount == null) {
        break missingId;
      }

      id = R.id.tv_premium_login_phone_count;
      TextView tvPremiumLoginPhoneCount = ViewFinder.findChildViewById(id, rootView);
      if (tvPremiumLoginPhoneCount == null) {
        break missingId;
      }

      id = R.id.tv_premium_login_tv_count;
      TextView tvPremiumLoginTvCount = ViewFinder.findChildViewById(id, rootView);
      if (tvPremiumLoginTvCount == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewFinder.findChildViewById(id, rootView);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      // tv_type2 and tv_type3 are both expected to resolve to LinearLayouts.
      LinearLayout tvType2 = ViewFinder.findChildViewById(id, rootView);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      LinearLayout tvType3 = ViewFinder.findChildViewById(id, rootView);
      if (tvType3 == null) {
        break missingId;
      }

      // The cast is last, so a root of the wrong type passes all eight presence checks and then
      // fails with ClassCastException.
      return new VipPremiumTwoItemBinding((ConstraintLayout) rootView);
    }
    // Example: if tv_type1 is missing, the five earlier checks have passed, id holds
    // R.id.tv_type1, and the message shows its package:id/tv_type1 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
