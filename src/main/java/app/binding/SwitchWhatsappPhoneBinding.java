/*
 * Wraps the login switch layout, inflated from fragment_switch_whatsapp_phone, and exposes the
 * whatsapp_login row, the phone-login text and a secondary text on a ConstraintLayout root. bind
 * checks four children in order and throws with the resource name of the first one missing.
 * Otherwise it builds the holder, casting the root last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import ui.RootBinding;
import util.ViewFinder;

public final class SwitchWhatsappPhoneBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final TextView phoneLoginText;

  /**
   * Filled from the tv1 view.
   */
  public final TextView secondaryText;

  public final LinearLayout whatsappLogin;

  /**
   * The row comes first and the root last, unlike the order in which the fields are declared, so a
   * caller building this directly must follow the parameter order.
   */
  public SwitchWhatsappPhoneBinding(LinearLayout whatsappLogin, TextView phoneLoginText,
      TextView secondaryText, ConstraintLayout rootView) {
    this.rootView = rootView;
    this.phoneLoginText = phoneLoginText;
    this.secondaryText = secondaryText;
    this.whatsappLogin = whatsappLogin;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SwitchWhatsappPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SwitchWhatsappPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_switch_whatsapp_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchWhatsappPhoneBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The imag1 image must exist for binding to succeed, though the holder does not keep it.
      id = R.id.imag1;
      ImageView imag1 = (ImageView) ViewFinder.findChildViewById(R.id.imag1, rootView);
      if (imag1 == null) {
        break missingId;
      }

      id = R.id.phone_login;
      TextView phoneLogin = (TextView) ViewFinder.findChildViewById(R.id.phone_login, rootView);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewFinder.findChildViewById(R.id.tv1, rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.whatsapp_login;
      LinearLayout whatsappLogin = (LinearLayout) ViewFinder.findChildViewById(R.id.whatsapp_login, rootView);
      if (whatsappLogin == null) {
        break missingId;
      }

      // tv1 becomes secondaryText, and the root is cast only after all four checks pass.
      return new SwitchWhatsappPhoneBinding(whatsappLogin, phoneLogin, tv1,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
