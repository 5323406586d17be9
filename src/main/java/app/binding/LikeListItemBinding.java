/*
 * Inflates a list item layout and verifies that fourteen child views exist before building the
 * binding. bind checks the IDs in a fixed order and throws on the first absent one, so when
 * several are missing only the earliest is reported. Only two children are kept: the view with ID
 * view9 becomes divider and view_pre_bg becomes preBackground. The image, text and group views
 * must exist but are not held by the binding.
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
import androidx.constraintlayout.widget.Group;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class LikeListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from the child with ID view9; there is no ID named after divider.
   */
  @NonNull
  public final View divider;

  /**
   * Filled from the child with ID view_pre_bg.
   */
  @NonNull
  public final View preBackground;

  public LikeListItemBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull View preBackground) {
    this.root = root;
    this.divider = divider;
    this.preBackground = preBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LikeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attaching is done by hand below. That way the value
    // passed to bind is the inflated item itself rather than the parent it was added to.
    View root = inflater.inflate(R.layout.rlv_like_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which ID is reported. For example, with both img and
      // tv_name absent, the break at img fires first and the message names img.
      id = R.id.ct_premium_first;
      ConstraintLayout ctPremiumFirst = ViewBindings.findChildViewById(id, rootView);
      if (ctPremiumFirst == null) {
        break missingId;
      }

      id = R.id.group_short;
      Group groupShort = ViewBindings.findChildViewById(id, rootView);
      if (groupShort == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_fire;
      ImageView imgFire = ViewBindings.findChildViewById(id, rootView);
      if (imgFire == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = ViewBindings.findChildViewById(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.img_short;
      ImageView imgShort = ViewBindings.findChildViewById(id, rootView);
      if (imgShort == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      DINMittelschriftStdTextView tvFireNum = ViewBindings.findChildViewById(id, rootView);
      if (tvFireNum == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      DINMittelschriftStdTextView tvLanguage = ViewBindings.findChildViewById(id, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_resolution_label;
      TextView tvResolutionLabel = ViewBindings.findChildViewById(id, rootView);
      if (tvResolutionLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      DINMittelschriftStdTextView tvScore = ViewBindings.findChildViewById(id, rootView);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(id, rootView);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view_pre_bg;
      View viewPreBg = ViewBindings.findChildViewById(id, rootView);
      if (viewPreBg == null) {
        break missingId;
      }

      // Arguments match the constructor's order: view9 goes to divider and viewPreBg to
      // preBackground.
      return new LikeListItemBinding((ConstraintLayout) rootView, view9, viewPreBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
