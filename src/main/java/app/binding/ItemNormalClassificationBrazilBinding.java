/*
 * Binds the item_normal_classification_brazil layout. inflate builds it detached, optionally adds
 * it to a parent, and calls bind. bind requires eight ids in a fixed order, stopping at the first
 * whose s_2.i result is null. The instance it returns keeps only the root and the
 * vClassificationShadow view; the score, VIP, cover, dub, HD, name and stub views are checked and
 * dropped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ItemNormalClassificationBrazilBinding implements ViewBinding {
  /**
   * Cast unchecked from the view given to bind; the layout root must be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  /**
   * Filled from id vClassificationShadow without a cast.
   */
  public final View classificationShadow;

  public ItemNormalClassificationBrazilBinding(ConstraintLayout rootView,
      View classificationShadow) {
    this.rootView = rootView;
    this.classificationShadow = classificationShadow;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemNormalClassificationBrazilBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNormalClassificationBrazilBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, comes back; attaching happens only
    // through addView.
    View root = inflater.inflate(R.layout.item_normal_classification_brazil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNormalClassificationBrazilBinding bind(View rootView) {
    int id;
    // A null result jumps past the return to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.dstvItemScore;
      // Cast before the null check: a wrong view type fails with ClassCastException, not the
      // missing-view error.
      DINMittelschriftStdTextView dstvItemScore = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (dstvItemScore == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = (ImageView) s_2.i(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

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

      id = R.id.tvHd;
      DINMittelschriftStdTextView tvHd = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vClassificationShadow;
      View vClassificationShadow = s_2.i(id, rootView);
      if (vClassificationShadow == null) {
        break missingId;
      }

      id = R.id.viewStubPremiumFirst;
      ViewStub viewStubPremiumFirst = (ViewStub) s_2.i(id, rootView);
      if (viewStubPremiumFirst == null) {
        break missingId;
      }

      return new ItemNormalClassificationBrazilBinding((ConstraintLayout) rootView,
          vClassificationShadow);
    }
    // Reached only by a break; getResourceName yields the failed id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
