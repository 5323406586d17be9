/*
 * Binds the renew-premium discount dialog layout: a ConstraintLayout root plus eight exposed
 * children. inflate inflates the dialog layout and passes its root to bind. bind looks up fourteen
 * descendant IDs in order, and every one must be present. The first one missing stops the process
 * with a NullPointerException that names it, and only when all are found is the binding built from
 * the root and the eight exposed views.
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
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;

public final class RenewPremiumDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind applies no cast: any view class carrying the close ID is
   * accepted.
   */
  @NonNull
  public final View close;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView priceMonth;

  /**
   * Comes from the separate price_month1 ID, distinct from priceMonth. unitPrice1 pairs with
   * unit_price1 the same way.
   */
  @NonNull
  public final TextView priceMonth1;

  @NonNull
  public final TextView renewButton;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView unitPrice1;

  /**
   * Like close, it is held as an uncast View.
   */
  @NonNull
  public final View view4;

  /**
   * Takes the views as given and does no checks. Callers other than bind must supply non-null
   * views themselves.
   */
  public RenewPremiumDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull View close,
      @NonNull TextView contentText, @NonNull TextView priceMonth, @NonNull TextView priceMonth1,
      @NonNull TextView renewButton, @NonNull TextView unitPrice, @NonNull TextView unitPrice1,
      @NonNull View view4) {
    this.rootView = rootView;
    this.close = close;
    this.contentText = contentText;
    this.priceMonth = priceMonth;
    this.priceMonth1 = priceMonth1;
    this.renewButton = renewButton;
    this.unitPrice = unitPrice;
    this.unitPrice1 = unitPrice1;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewPremiumDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewPremiumDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach, so it returns the
    // dialog's own root for bind. A true attachToParent then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialog_renew_premium_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewPremiumDiscountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Fourteen lookups run in this block, and all must succeed. content_layout, imageView12,
    // textView11, textView12, tip_content and tip_text must also exist, though they are not passed
    // to the constructor.
    missingId: {
      id = R.id.close;
      // No cast here, so only absence can fail this step. The typed lookups below can instead
      // throw ClassCastException if a view has the wrong class.
      View close = ViewFinder.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.price_month;
      TextView priceMonth = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (priceMonth == null) {
        break missingId;
      }

      id = R.id.price_month1;
      TextView priceMonth1 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (priceMonth1 == null) {
        break missingId;
      }

      id = R.id.renew_button;
      TextView renewButton = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tip_content;
      ConstraintLayout tipContent = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.unit_price1;
      TextView unitPrice1 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (unitPrice1 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewFinder.findChildViewById(id, rootView);
      if (view4 == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameters. The root cast throws
      // ClassCastException if the dialog's top view is not a ConstraintLayout.
      return new RenewPremiumDiscountBinding((ConstraintLayout) rootView, close, contentText,
          priceMonth, priceMonth1, renewButton, unitPrice, unitPrice1, view4);
    }
    // If, for example, tip_content is absent, id still equals R.id.tip_content when the loop
    // breaks. The message names that resource, and the remaining three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
