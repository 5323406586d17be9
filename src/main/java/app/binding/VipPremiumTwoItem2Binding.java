/*
 * Binds the two-tier VIP premium comparison row, whose root is a LinearLayout. bind checks eight
 * ids in order: the type icon, four login-count labels and three type views. It throws
 * NullPointerException naming the first one that s_2.i does not return, and the binding keeps only
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding for {@code R.layout.rlv_vip_premium_two_item2} layout resources. */
public final class VipPremiumTwoItem2Binding implements ViewBinding {

  @NotNull public final LinearLayout rootView;

  @Override
  @NotNull public final View getRoot() {
    return rootView;
  }

  public VipPremiumTwoItem2Binding(@NotNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NotNull
  public static VipPremiumTwoItem2Binding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static VipPremiumTwoItem2Binding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and attached through addView only when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.rlv_vip_premium_two_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static VipPremiumTwoItem2Binding bind(@NotNull View rootView) {
    // id is set before each lookup so that the error path can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.img_type3;
      ImageView imgType3 = (ImageView) s_2.i(id, rootView);
      if (imgType3 == null) {
        break missingId;
      }

      id = R.id.tv_login_phone_count;
      TextView tvLoginPhoneCount = (TextView) s_2.i(id, rootView);
      if (tvLoginPhoneCount == null) {
        break missingId;
      }

      id = R.id.tv_login_tv_count;
      TextView tvLoginTvCount = (TextView) s_2.i(id, rootView);
      if (tvLoginTvCount == null) {
        break missingId;
      }

      id = R.id.tv_premium_login_phone_count;
      TextView tvPremiumLoginPhoneCount = (TextView) s_2.i(id, rootView);
      if (tvPremiumLoginPhoneCount == null) {
        break missingId;
      }

      id = R.id.tv_premium_login_tv_count;
      TextView tvPremiumLoginTvCount = (TextView) s_2.i(id, rootView);
      if (tvPremiumLoginTvCount == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = (TextView) s_2.i(id, rootView);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      // tv_type2, and tv_type3 below, must be LinearLayouts, unlike tv_type1, which is cast to
      // TextView; a mismatch throws ClassCastException.
      LinearLayout tvType2 = (LinearLayout) s_2.i(id, rootView);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      LinearLayout tvType3 = (LinearLayout) s_2.i(id, rootView);
      if (tvType3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new VipPremiumTwoItem2Binding((LinearLayout) rootView);
    }
    // The failing id is resolved to its resource name, so a missing tv_premium_login_tv_count, for
    // example, is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
