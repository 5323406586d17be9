/*
 * Binds the rlv_vip_premium_item1 layout, whose root is a LinearLayout. bind checks seven ids in a
 * fixed order: two ImageViews, then tv_type1, tv_type2, tv_type2_name, tv_type3 and tv_type3_name.
 * The binding stores only the root, so these checks only guarantee that the views exist with the
 * expected classes. The first missing id is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

public final class VipPremiumItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public VipPremiumItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true. That requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.rlv_vip_premium_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPremiumItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      // img_type2 and img_type3 are checked before any text view. If img_type3 and tv_type1 are
      // both absent, the error names img_type3.
      id = R.id.img_type2;
      ImageView imgType2 = (ImageView) m6.s_2.i(id, rootView);
      if (imgType2 == null) {
        break missingId;
      }

      id = R.id.img_type3;
      ImageView imgType3 = (ImageView) m6.s_2.i(id, rootView);
      if (imgType3 == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = (TextView) m6.s_2.i(id, rootView);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      // tv_type2 is cast to FrameLayout, not TextView, so the layout must declare a FrameLayout
      // under this id.
      FrameLayout tvType2 = (FrameLayout) m6.s_2.i(id, rootView);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type2_name;
      TextView tvType2Name = (TextView) m6.s_2.i(id, rootView);
      if (tvType2Name == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      // tv_type3 is likewise cast to FrameLayout; its name text lives under tv_type3_name.
      FrameLayout tvType3 = (FrameLayout) m6.s_2.i(id, rootView);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type3_name;
      TextView tvType3Name = (TextView) m6.s_2.i(id, rootView);
      if (tvType3Name == null) {
        break missingId;
      }

      // The root cast runs only after all seven checks pass.
      return new VipPremiumItemBinding((LinearLayout) rootView);
    }
    // id is assigned before each check, so it names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
