/*
 * Gives the payment-channel dialog typed access to its views: inflate builds
 * dialog_vip_payment_channel and hands the root to bind, which checks seven ids in order, casts
 * the root to NestedScrollView and calls the constructor. The constructor then looks up tv_notice
 * on its own, outside bind's checks, so that field alone may be null. The first id bind cannot
 * find is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootViewBinding;

public final class DialogVipPaymentChannelBinding implements RootViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final LinearLayout btnPremiumCode;

  @NonNull
  public final RecyclerView officialChannelRecyclerView;

  @NonNull
  public final TextView officialChannelText;

  @NonNull
  public final RecyclerView paymentRecyclerView;

  @NonNull
  public final TextView paymentTip;

  @NonNull
  public final TextView tvPrice;

  /** The payment notice that the stored extra config shows; looked up from the root. */
  public final TextView tvNotice;

  public DialogVipPaymentChannelBinding(@NonNull NestedScrollView root,
      @NonNull LinearLayout btnPremiumCode, @NonNull RecyclerView officialChannelRecyclerView,
      @NonNull TextView officialChannelText, @NonNull RecyclerView paymentRecyclerView,
      @NonNull TextView paymentTip, @NonNull TextView tvPrice) {
    this.root = root;
    this.btnPremiumCode = btnPremiumCode;
    this.officialChannelRecyclerView = officialChannelRecyclerView;
    this.officialChannelText = officialChannelText;
    this.paymentRecyclerView = paymentRecyclerView;
    this.paymentTip = paymentTip;
    this.tvPrice = tvPrice;
    // Unlike the other fields this result is not null-checked and has no @NonNull mark, so a
    // layout without tv_notice gives a binding whose tvNotice is null and callers must check it.
    // It also runs for direct calls to the public constructor, searching under whatever root is
    // passed.
    this.tvNotice = ViewLookup.findChildViewById(R.id.tv_notice, root);
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogVipPaymentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPaymentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params since attach is false; with attachToParent true it
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_vip_payment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPaymentChannelBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_premium_code;
      LinearLayout btnPremiumCode = ViewLookup.findChildViewById(id, rootView);
      if (btnPremiumCode == null) {
        break missingId;
      }

      id = R.id.official_channel_recycler_view;
      RecyclerView officialChannelRecyclerView = ViewLookup.findChildViewById(id, rootView);
      if (officialChannelRecyclerView == null) {
        break missingId;
      }

      id = R.id.official_channel_text;
      TextView officialChannelText = ViewLookup.findChildViewById(id, rootView);
      if (officialChannelText == null) {
        break missingId;
      }

      id = R.id.payment_recycler_view;
      RecyclerView paymentRecyclerView = ViewLookup.findChildViewById(id, rootView);
      if (paymentRecyclerView == null) {
        break missingId;
      }

      id = R.id.payment_tip;
      TextView paymentTip = ViewLookup.findChildViewById(id, rootView);
      if (paymentTip == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewLookup.findChildViewById(id, rootView);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewLookup.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a NestedScrollView or the
      // cast throws ClassCastException.
      return new DialogVipPaymentChannelBinding((NestedScrollView) rootView, btnPremiumCode,
          officialChannelRecyclerView, officialChannelText, paymentRecyclerView, paymentTip,
          tvPrice);
    }
    // Turns the stored id into its full resource name, for example <package>:id/payment_tip, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
