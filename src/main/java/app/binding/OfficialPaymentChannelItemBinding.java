/*
 * Binds the item_offical_payment_channel layout and exposes only its ConstraintLayout root.
 * inflate creates the tree detached, attaches it if asked, and calls bind. bind demands seven
 * children, checked in the order activity_rule_tip, customer_service, img_county,
 * payment_very_quick, telegram, tv_country, whatsapp, and keeps none of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class OfficialPaymentChannelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public OfficialPaymentChannelItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialPaymentChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialPaymentChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off gives the root layout params from that parent.
    // Attaching is left to the conditional addView.
    View root = inflater.inflate(R.layout.item_offical_payment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialPaymentChannelItemBinding bind(@NonNull View rootView) {
    // id changes before each of the seven lookups. Whichever lookup first returns null leaves the
    // block with id naming that view, so a missing telegram view is reported even if whatsapp is
    // also missing.
    int id;
    missingId: {
      id = R.id.activity_rule_tip;
      TextView activityRuleTip = (TextView) m6.s_2.i(R.id.activity_rule_tip, rootView);
      if (activityRuleTip == null) {
        break missingId;
      }

      id = R.id.customer_service;
      LinearLayout customerService = (LinearLayout) m6.s_2.i(R.id.customer_service, rootView);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.img_county;
      ImageView imgCounty = (ImageView) m6.s_2.i(R.id.img_county, rootView);
      if (imgCounty == null) {
        break missingId;
      }

      id = R.id.payment_very_quick;
      ImageView paymentVeryQuick = (ImageView) m6.s_2.i(R.id.payment_very_quick, rootView);
      if (paymentVeryQuick == null) {
        break missingId;
      }

      id = R.id.telegram;
      ImageView telegram = (ImageView) m6.s_2.i(R.id.telegram, rootView);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = (TextView) m6.s_2.i(R.id.tv_country, rootView);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = (ImageView) m6.s_2.i(R.id.whatsapp, rootView);
      if (whatsapp == null) {
        break missingId;
      }

      // The children found above are not passed on. Only the root, cast to ConstraintLayout, is
      // kept, and the cast throws ClassCastException for any other root type.
      return new OfficialPaymentChannelItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
