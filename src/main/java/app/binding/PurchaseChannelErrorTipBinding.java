/*
 * Binds the dialog_purchase_channel_error_tip layout, whose root is a FrameLayout, and exposes the
 * root together with the close and contact_us views. inflate lays out the layout and forwards to
 * bind. bind requires close, contact_us and tip2 in that order and throws at the first one whose
 * lookup returns null. Only the first two are stored, so tip2 is enforced but not reachable from
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

@SuppressWarnings("all")
public final class PurchaseChannelErrorTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contactUs;

  public PurchaseChannelErrorTipBinding(@NonNull FrameLayout root, @NonNull ImageView close,
      @NonNull TextView contactUs) {
    this.root = root;
    this.close = close;
    this.contactUs = contactUs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PurchaseChannelErrorTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseChannelErrorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the root, with params from
    // any given parent. A true attachToParent needs that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_purchase_channel_error_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseChannelErrorTipBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id under check, so a break reports the first one that is missing.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) s_2.i(R.id.close, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = (TextView) s_2.i(R.id.contact_us, rootView);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = (TextView) s_2.i(R.id.tip2, rootView);
      if (tip2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and close and contactUs go to the constructor in this
      // order.
      return new PurchaseChannelErrorTipBinding((FrameLayout) rootView, close, contactUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
