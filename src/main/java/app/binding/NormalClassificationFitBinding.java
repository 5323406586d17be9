/*
 * Binds a classification grid item and confirms that sixteen ids resolve, from dstvItemScore
 * through viewStubPremiumFirst, before it builds the binding. Each lookup result is cast to its
 * declared type and tested for null. The first null stops the run and raises a
 * NullPointerException naming that id. The binding then keeps the root ConstraintLayout and the
 * view under vClassificationShadow, the only child view kept as a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class NormalClassificationFitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Stored as a plain View, so any view type under vClassificationShadow passes; it is the only
   * child view this binding exposes.
   */
  @NonNull
  public final View vClassificationShadow;

  public NormalClassificationFitBinding(@NonNull ConstraintLayout root,
      @NonNull View vClassificationShadow) {
    this.root = root;
    this.vClassificationShadow = vClassificationShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NormalClassificationFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalClassificationFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate gives bind the item's own ConstraintLayout root even when a parent is
    // supplied for layout params.
    View root = inflater.inflate(R.layout.item_normal_classification_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalClassificationFitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five ids here expect DINMittelschriftStdTextView: dstvItemScore, tvDub, tv_fire_num, tvHd
      // and tvLanguage. A plain TextView under any of them fails the cast with ClassCastException.
      id = R.id.dstvItemScore;
      DINMittelschriftStdTextView dstvItemScore = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (dstvItemScore == null) {
        break missingId;
      }

      id = R.id.group_short;
      Group groupShort = (Group) s_2.i(id, rootView);
      if (groupShort == null) {
        break missingId;
      }

      id = R.id.img_fire;
      ImageView imgFire = (ImageView) s_2.i(id, rootView);
      if (imgFire == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = (ImageView) s_2.i(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.img_short;
      ImageView imgShort = (ImageView) s_2.i(id, rootView);
      if (imgShort == null) {
        break missingId;
      }

      // sdvItemCover is cast to ImageView, so any ImageView subclass under that id is accepted.
      id = R.id.sdvItemCover;
      ImageView sdvItemCover = (ImageView) s_2.i(id, rootView);
      if (sdvItemCover == null) {
        break missingId;
      }

      id = R.id.tvDub;
      DINMittelschriftStdTextView tvDub = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      DINMittelschriftStdTextView tvFireNum = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvFireNum == null) {
        break missingId;
      }

      id = R.id.tvHd;
      DINMittelschriftStdTextView tvHd = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tvItemUpdate;
      TextView tvItemUpdate = (TextView) s_2.i(id, rootView);
      if (tvItemUpdate == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      DINMittelschriftStdTextView tvLanguage = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_resolution_label;
      TextView tvResolutionLabel = (TextView) s_2.i(id, rootView);
      if (tvResolutionLabel == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      // tvUnlock is cast to ImageView, not TextView, so the layout must hold an image view under
      // that id.
      ImageView tvUnlock = (ImageView) s_2.i(id, rootView);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.vClassificationShadow;
      View vClassificationShadow = s_2.i(id, rootView);
      if (vClassificationShadow == null) {
        break missingId;
      }

      id = R.id.viewStubPremiumFirst;
      // The last of the sixteen checks; reaching the return below means every lookup returned
      // non-null.
      ViewStub viewStubPremiumFirst = (ViewStub) s_2.i(id, rootView);
      if (viewStubPremiumFirst == null) {
        break missingId;
      }

      // Only root and vClassificationShadow reach the constructor; the other fifteen looked-up
      // views are checked and then left as locals.
      return new NormalClassificationFitBinding((ConstraintLayout) rootView,
          vClassificationShadow);
    }
    // Example: a layout without tvHd passes eight checks and breaks on the ninth, which leaves id
    // at R.id.tvHd for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
