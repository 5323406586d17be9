/*
 * Binds the item_big_img_classification_short layout. inflate builds it detached, optionally adds
 * it to a parent, and passes the root to bind. bind requires ten ids in a fixed order and throws
 * on the first one whose s_2.i result is null. The returned instance keeps only the root and the
 * vClassificationShadow view; the other nine are checked and then dropped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ItemBigImgClassificationShortBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast unchecked, so the layout root must be a
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  /**
   * Filled from id vClassificationShadow and kept as a plain View.
   */
  public final View classificationShadow;

  public ItemBigImgClassificationShortBinding(ConstraintLayout rootView, View classificationShadow
      ) {
    this.rootView = rootView;
    this.classificationShadow = classificationShadow;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemBigImgClassificationShortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBigImgClassificationShortBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned; attaching is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_big_img_classification_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBigImgClassificationShortBinding bind(View rootView) {
    int id;
    // Any null result breaks out of this block past the return; id then names the view that
    // failed.
    missingId: {
      id = R.id.dstvItemScore;
      // The cast runs before the null check, so a wrong view type throws ClassCastException
      // instead of the missing-view error.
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

      id = R.id.sdvItemCover;
      ImageView sdvItemCover = (ImageView) s_2.i(id, rootView);
      if (sdvItemCover == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      DINMittelschriftStdTextView tvFireNum = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvFireNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vClassificationShadow;
      // No cast here, so a view of any type with this id meets the requirement.
      View vClassificationShadow = s_2.i(id, rootView);
      if (vClassificationShadow == null) {
        break missingId;
      }

      id = R.id.viewStubPremiumFirst;
      // The stub only has to resolve at bind time; its reference is not kept.
      ViewStub viewStubPremiumFirst = (ViewStub) s_2.i(id, rootView);
      if (viewStubPremiumFirst == null) {
        break missingId;
      }

      return new ItemBigImgClassificationShortBinding((ConstraintLayout) rootView,
          vClassificationShadow);
    }
    // Only a break reaches this line; the message carries the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
