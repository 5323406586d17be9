/*
 * Binds the item_buy_premium_code layout, whose root must be a LinearLayout, and exposes only that
 * root. inflate creates the view detached, adds it to the parent if asked, then hands it to bind,
 * which requires the ic_vip_tickets child to exist before it wraps the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class BuyPremiumCodeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BuyPremiumCodeItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPremiumCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPremiumCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_buy_premium_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPremiumCodeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ic_vip_tickets is absent, the early exit reaches the exception below with this ID, so
      // no binding is built for an incomplete layout.
      id = R.id.ic_vip_tickets;
      ImageView icVipTickets = (ImageView) m6.s_2.i(R.id.ic_vip_tickets, rootView);
      if (icVipTickets == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given any view that is not a LinearLayout,
      // such as a child instead of the item root.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new BuyPremiumCodeItemBinding(linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
