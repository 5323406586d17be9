/*
 * Inflates the item_normal_classification layout and wraps its ConstraintLayout root together with
 * the vClassificationShadow view, stored as classificationShadow. Both inflate overloads go
 * through bind, which checks eight child IDs in sequence and throws when the first one is missing;
 * among them are tvLanguage, tv_resolution_label and a ViewStub. Only the shadow view is kept; the
 * rest are checked for presence and then dropped.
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

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;
import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class ItemNormalClassificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View classificationShadow;

  /**
   * Stores the two references as given; the other seven required views are checked only in bind.
   */
  public ItemNormalClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View classificationShadow) {
    this.rootView = rootView;
    this.classificationShadow = classificationShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the root LayoutParams from parent while
    // attaching only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_normal_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalClassificationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // A break leaves id at the failing lookup: with tvLanguage missing, the three checks before it
    // pass and the error reports R.id.tvLanguage.
    missingId: {
      id = R.id.dstvItemScore;
      DINMittelschriftStdTextView dstvItemScore =
          (DINMittelschriftStdTextView) ViewBindings.findChildViewById(id, rootView);
      if (dstvItemScore == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.sdvItemCover;
      ImageView sdvItemCover = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sdvItemCover == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      DINMittelschriftStdTextView tvLanguage =
          (DINMittelschriftStdTextView) ViewBindings.findChildViewById(id, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_resolution_label;
      TextView tvResolutionLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvResolutionLabel == null) {
        break missingId;
      }

      id = R.id.vClassificationShadow;
      View vClassificationShadow = ViewBindings.findChildViewById(id, rootView);
      if (vClassificationShadow == null) {
        break missingId;
      }

      // The ViewStub cast requires that view to still be a ViewStub when bind runs, otherwise it
      // throws ClassCastException.
      id = R.id.viewStubPremiumFirst;
      ViewStub viewStubPremiumFirst = (ViewStub) ViewBindings.findChildViewById(id, rootView);
      if (viewStubPremiumFirst == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ItemNormalClassificationBinding((ConstraintLayout) rootView,
          vClassificationShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
