/*
 * Builds and checks one membership-plan row from rlv_vip_premium_item. bind requires seven ids in
 * a fixed order and casts each to the class the code expects: ImageView for img_type2 and
 * img_type3, FrameLayout for tv_type2 and tv_type3, and TextView for the rest. It returns a
 * binding holding only the ConstraintLayout root. A null lookup throws NullPointerException naming
 * that id, and a view of another class throws ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class VipPremiumItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public VipPremiumItemBinding2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static VipPremiumItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if img_type2, img_type3 and tv_type1 resolve but tv_type2 gives null, id holds
    // R.id.tv_type2 at the break and the message names it.
    missingId: {
      id = R.id.img_type2;
      ImageView imgType2 = (ImageView) s_2.i(id, rootView);
      if (imgType2 == null) {
        break missingId;
      }

      id = R.id.img_type3;
      ImageView imgType3 = (ImageView) s_2.i(id, rootView);
      if (imgType3 == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = (TextView) s_2.i(id, rootView);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      // The cast is to FrameLayout, so the element under tv_type2 must be a FrameLayout, and the
      // same holds for tv_type3. The text for each sits under the separate _name id checked next.
      FrameLayout tvType2 = (FrameLayout) s_2.i(id, rootView);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type2_name;
      TextView tvType2Name = (TextView) s_2.i(id, rootView);
      if (tvType2Name == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      FrameLayout tvType3 = (FrameLayout) s_2.i(id, rootView);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type3_name;
      TextView tvType3Name = (TextView) s_2.i(id, rootView);
      if (tvType3Name == null) {
        break missingId;
      }

      // The root is cast after all seven checks, so a wrong root class is reported only when every
      // child exists.
      return new VipPremiumItemBinding2((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VipPremiumItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPremiumItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for the root's layout params without attaching. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.rlv_vip_premium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
