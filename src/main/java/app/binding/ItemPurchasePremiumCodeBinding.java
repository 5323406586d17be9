/*
 * Binding for the item_purchase_premium_code layout that keeps only the LinearLayout root. inflate
 * builds the tree and passes it to bind. bind insists on ic_vip_tickets and price being present
 * before constructing the binding, and otherwise throws a NullPointerException naming the absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

public final class ItemPurchasePremiumCodeBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public ItemPurchasePremiumCodeBinding(LinearLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemPurchasePremiumCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPurchasePremiumCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchase_premium_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPurchasePremiumCodeBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // ic_vip_tickets is checked before price, so if both are absent the message names
      // ic_vip_tickets.
      id = R.id.ic_vip_tickets;
      ImageView icVipTickets = (ImageView) m6.s_2.i(id, rootView);
      if (icVipTickets == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) m6.s_2.i(id, rootView);
      if (price == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, once both ids have
      // passed.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemPurchasePremiumCodeBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
