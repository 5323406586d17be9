/*
 * Collects the redeem-code dialog's views into one typed holder, either from a freshly inflated
 * layout or from an existing root. bind checks eight ids in a fixed order, stops at the first null
 * result and throws a NullPointerException carrying that id's resource name. The binding is built
 * only after every check passes. Two of the checked views, linearLayout3 and ll_redeem, must be
 * present for bind to succeed, but they are not kept on the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class RedeemCodeVipDialogBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final ImageView closeImage;

  public final TextView confirmExchangeText;

  public final ImageView copyTextImage;

  public final EditText redeemCodeInput;

  public final TextView errorTipText;

  public final TextView purchaseVipCodeText;

  /**
   * Parameters follow the order bind passes them; several share a type (three TextViews, two
   * ImageViews), so a reordering would still compile but wire the wrong views.
   */
  public RedeemCodeVipDialogBinding(
      ConstraintLayout root, ImageView closeImage, TextView confirmExchangeText,
      ImageView copyTextImage, EditText redeemCodeInput, TextView errorTipText,
      TextView purchaseVipCodeText) {
    this.root = root;
    this.closeImage = closeImage;
    this.confirmExchangeText = confirmExchangeText;
    this.copyTextImage = copyTextImage;
    this.redeemCodeInput = redeemCodeInput;
    this.errorTipText = errorTipText;
    this.purchaseVipCodeText = purchaseVipCodeText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static RedeemCodeVipDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RedeemCodeVipDialogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below, and only when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.dialog_redeem_code_vip, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static RedeemCodeVipDialogBinding bind(View rootView) {
    // id of the view currently looked up, reported if it is missing
    int id;
    // id is updated before each lookup, so after a break it names the failing view; if
    // ed_redeem_vip_code is missing, the first three checks have passed and id holds
    // R.id.ed_redeem_vip_code.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) s_2.i(R.id.close, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm_exchange;
      TextView confirmExchange = (TextView) s_2.i(R.id.confirm_exchange, rootView);
      if (confirmExchange == null) {
        break missingId;
      }

      id = R.id.copy_text;
      ImageView copyText = (ImageView) s_2.i(R.id.copy_text, rootView);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.ed_redeem_vip_code;
      EditText edRedeemVipCode = (EditText) s_2.i(R.id.ed_redeem_vip_code, rootView);
      if (edRedeemVipCode == null) {
        break missingId;
      }

      id = R.id.error_tip;
      TextView errorTip = (TextView) s_2.i(R.id.error_tip, rootView);
      if (errorTip == null) {
        break missingId;
      }

      // Checked only for presence: a layout without this id makes bind throw even though no field
      // keeps the view, and the same holds for ll_redeem below.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) s_2.i(R.id.linearLayout3, rootView);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_redeem;
      LinearLayout llRedeem = (LinearLayout) s_2.i(R.id.ll_redeem, rootView);
      if (llRedeem == null) {
        break missingId;
      }

      id = R.id.purchase_vip_code1;
      TextView purchaseVipCode1 = (TextView) s_2.i(R.id.purchase_vip_code1, rootView);
      if (purchaseVipCode1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout with no check, so a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new RedeemCodeVipDialogBinding((ConstraintLayout) rootView, close, confirmExchange,
          copyText, edRedeemVipCode, errorTip, purchaseVipCode1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
