/*
 * Binds the rlv_first_recharge_one_select_item layout. inflate creates the tree, and bind confirms
 * that the single child id img exists before wrapping the ConstraintLayout root. Without img, bind
 * throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;
import ui.LayoutBinding;
import util.ViewLookup;

public final class RlvFirstRechargeOneSelectItemBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RlvFirstRechargeOneSelectItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RlvFirstRechargeOneSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvFirstRechargeOneSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value stays the layout's own root, which bind casts.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rlv_first_recharge_one_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvFirstRechargeOneSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      // The root is cast only after img is found, so a missing img is reported before a wrong root
      // type could throw ClassCastException.
      return new RlvFirstRechargeOneSelectItemBinding((ConstraintLayout) rootView);
    }
    // The message carries the package:type/entry name, here ending in id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
