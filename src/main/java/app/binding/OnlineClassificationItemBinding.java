/*
 * Binds the online classification list item, exposing its ConstraintLayout root and a shadow view.
 * Inflation delegates to bind, which checks eleven child ids in a fixed order, including custom
 * text views, images and a ViewStub. It builds the binding only when all eleven resolve; otherwise
 * it throws, naming the first missing one. The binding is immutable and tied to the tree passed to
 * bind.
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

public final class OnlineClassificationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View shadowView;

  /**
   * shadowView receives the view found under vClassificationShadow; the root is the item's
   * top-level view.
   */
  public OnlineClassificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View shadowView) {
    this.root = rootView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static OnlineClassificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineClassificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root itself. A supplied parent still provides layout
    // params for list sizing.
    View root = inflater.inflate(R.layout.item_online_classification, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineClassificationItemBinding bind(@NonNull View rootView) {
    // id is set before every lookup. If the score, VIP and rank views resolve but sdvItemCover
    // does not, id is R.id.sdvItemCover at the break and the message reports that name.
    int id;
    missingId: {
      id = R.id.dstvItemScore;
      // The view under this id must be a DINMittelschriftStdTextView. A different type makes the
      // cast throw ClassCastException rather than the missing-view exception.
      DINMittelschriftStdTextView dstvItemScore = (DINMittelschriftStdTextView) ViewBindings.findChildViewById(R.id.dstvItemScore, rootView);
      if (dstvItemScore == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = (ImageView) ViewBindings.findChildViewById(R.id.imgPremiumVip, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = (ImageView) ViewBindings.findChildViewById(R.id.iv_rank, rootView);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.sdvItemCover;
      ImageView sdvItemCover = (ImageView) ViewBindings.findChildViewById(R.id.sdvItemCover, rootView);
      if (sdvItemCover == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      DINMittelschriftStdTextView tvLanguage = (DINMittelschriftStdTextView) ViewBindings.findChildViewById(R.id.tvLanguage, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(R.id.tv_name, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = (TextView) ViewBindings.findChildViewById(R.id.tv_online_num, rootView);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_resolution_label;
      TextView tvResolutionLabel = (TextView) ViewBindings.findChildViewById(R.id.tv_resolution_label, rootView);
      if (tvResolutionLabel == null) {
        break missingId;
      }

      id = R.id.tv_watch_tag;
      TextView tvWatchTag = (TextView) ViewBindings.findChildViewById(R.id.tv_watch_tag, rootView);
      if (tvWatchTag == null) {
        break missingId;
      }

      id = R.id.vClassificationShadow;
      View vClassificationShadow = ViewBindings.findChildViewById(R.id.vClassificationShadow, rootView);
      if (vClassificationShadow == null) {
        break missingId;
      }

      // A ViewStub replaces itself when inflated. This lookup succeeds while the stub is still in
      // the tree, so calling bind after the stub has been inflated may fail here unless the
      // inflated view carries the same id.
      id = R.id.viewStubPremiumFirst;
      ViewStub viewStubPremiumFirst = (ViewStub) ViewBindings.findChildViewById(R.id.viewStubPremiumFirst, rootView);
      if (viewStubPremiumFirst == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OnlineClassificationItemBinding((ConstraintLayout) rootView,
          vClassificationShadow);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
