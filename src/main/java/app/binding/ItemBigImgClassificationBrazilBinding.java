/*
 * Inflates the item_big_img_classification_brazil layout and returns a holder with its
 * ConstraintLayout root and the view under vClassificationShadow, exposed as classificationShadow.
 * Both inflate overloads end in bind, which requires eight child IDs in order, including a
 * ViewStub, and throws on the first missing one. Seven of the found views are checked only for
 * presence and are not kept.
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

public final class ItemBigImgClassificationBrazilBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.vClassificationShadow and kept as a plain View, so its concrete type is not
   * constrained.
   */
  @NonNull
  public final View classificationShadow;

  public ItemBigImgClassificationBrazilBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBigImgClassificationBrazilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigImgClassificationBrazilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means no automatic attaching; parent only supplies LayoutParams, and attaching by hand
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_big_img_classification_brazil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigImgClassificationBrazilBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each step records its ID before the lookup. If only tvHd were absent, the four earlier
    // checks would pass, tvHd would fail, and id would equal R.id.tvHd in the message.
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

      id = R.id.tvDub;
      DINMittelschriftStdTextView tvDub =
          (DINMittelschriftStdTextView) ViewBindings.findChildViewById(id, rootView);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.tvHd;
      DINMittelschriftStdTextView tvHd =
          (DINMittelschriftStdTextView) ViewBindings.findChildViewById(id, rootView);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vClassificationShadow;
      View vClassificationShadow = ViewBindings.findChildViewById(id, rootView);
      if (vClassificationShadow == null) {
        break missingId;
      }

      // The cast requires the view under this ID to still be a ViewStub when bind runs; any other
      // view type there throws ClassCastException.
      id = R.id.viewStubPremiumFirst;
      ViewStub viewStubPremiumFirst = (ViewStub) ViewBindings.findChildViewById(id, rootView);
      if (viewStubPremiumFirst == null) {
        break missingId;
      }

      // Of the eight views located, only vClassificationShadow is passed on; the root cast
      // requires a ConstraintLayout.
      return new ItemBigImgClassificationBrazilBinding((ConstraintLayout) rootView,
          vClassificationShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
