/*
 * Binds the fragment_full_screen_login layout: inflate builds it, and bind requires ll_close,
 * ll_content and tvLogin, checked in that order, before wrapping the ConstraintLayout root. Only
 * the root is stored; a missing child ends in a NullPointerException naming the first one not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class FullScreenLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public FullScreenLoginBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FullScreenLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the explicit addView below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_full_screen_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = (LinearLayout) m6.s_2.i(id, rootView);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) m6.s_2.i(id, rootView);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = (TextView) m6.s_2.i(id, rootView);
      if (tvLogin == null) {
        break missingId;
      }

      return new FullScreenLoginBinding((ConstraintLayout) rootView);
    }
    // Runs only after a break, so id is the first of the three ids whose lookup returned null. For
    // example, with only tvLogin absent, the message ends in id/tvLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
