/*
 * Binds one item of the rlv_first_recharge_multi_item layout, keeping only its FrameLayout root.
 * bind still requires img and iv_selected_view to exist beneath the root and throws a
 * NullPointerException naming the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootViewBinding;

public final class FirstRechargeMultiItemBinding implements RootViewBinding {
  @NonNull
  public final FrameLayout root;

  public FirstRechargeMultiItemBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FirstRechargeMultiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstRechargeMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.rlv_first_recharge_multi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstRechargeMultiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewLookup.findChildViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      // Cast after img is found but before iv_selected_view is checked, so a root of another type
      // throws ClassCastException even when iv_selected_view is absent.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.iv_selected_view;
      ImageView ivSelectedView = ViewLookup.findChildViewById(id, rootView);
      if (ivSelectedView == null) {
        break missingId;
      }

      return new FirstRechargeMultiItemBinding(rootLayout);
    }
    // id names whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
