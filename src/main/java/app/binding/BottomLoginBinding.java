/*
 * Builds a binding for the bottom login item layout, requiring img_platform, tv_account and
 * tv_platform_name to resolve in that order. A null lookup stops the checks and raises
 * NullPointerException naming the failing id. On success only the root ConstraintLayout is kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class BottomLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public BottomLoginBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Passing a null parent with attachToParent false means the root is inflated without layout
   * params from any parent.
   */
  @NonNull
  public static BottomLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_platform;
      ImageView imgPlatform = (ImageView) s_2.i(id, rootView);
      if (imgPlatform == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) s_2.i(id, rootView);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_platform_name;
      TextView tvPlatformName = (TextView) s_2.i(id, rootView);
      if (tvPlatformName == null) {
        break missingId;
      }

      // The root is cast only after all three checks pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-id message.
      return new BottomLoginBinding((ConstraintLayout) rootView);
    }
    // id holds the last id assigned before the break, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
