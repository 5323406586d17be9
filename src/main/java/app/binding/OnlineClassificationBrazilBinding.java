/*
 * Binds the item_online_classification_brazil layout. bind checks eleven views in a fixed order,
 * from dstvItemScore through viewStubPremiumFirst, casting each to its expected type. It throws
 * with the resource name of the first one that is missing. Only the ConstraintLayout root and the
 * vClassificationShadow view are stored; the other views must exist but have no fields.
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
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import m6.s_2;

public final class OnlineClassificationBrazilBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found by R.id.vClassificationShadow. That lookup applies no cast, so any view
   * class is accepted for this id.
   */
  @NonNull
  public final View classificationShadow;

  public OnlineClassificationBrazilBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineClassificationBrazilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineClassificationBrazilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root for bind, while the parent
    // still sets layout parameters.
    View root = inflater.inflate(R.layout.item_online_classification_brazil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineClassificationBrazilBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each cast assumes the layout declares that type for the id. A view with the right id but
    // another class fails with ClassCastException, not with the missing-view message.
    missingId: {
      id = R.id.dstvItemScore;
      DINMittelschriftStdTextView dstvItemScore = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (dstvItemScore == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = (ImageView) s_2.i(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = (ImageView) s_2.i(id, rootView);
      if (ivRank == null) {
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

      id = R.id.tv_online_num;
      TextView tvOnlineNum = (TextView) s_2.i(id, rootView);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_watch_tag;
      TextView tvWatchTag = (TextView) s_2.i(id, rootView);
      if (tvWatchTag == null) {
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

      // The root cast throws ClassCastException unless the root is a ConstraintLayout. The
      // vClassificationShadow view becomes the classificationShadow field.
      return new OnlineClassificationBrazilBinding((ConstraintLayout) rootView,
          vClassificationShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
