/*
 * Wraps the ConstraintLayout root of layout_login and checks that it holds the tv_content and
 * tv_login text views. inflate builds the view and passes it to bind, which either returns the
 * wrapper or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import m6.s_2;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here the parent only supplies layout params, and passing attachToParent as true with a null
    // parent fails at addView.
    @NonNull View root = inflater.inflate(R.layout.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // A break out of this labelled block skips the return and lands on the throw with id still set
    // to the failing child. For example, id is R.id.tv_login when tv_content is present but
    // tv_login is not.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) s_2.i(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) s_2.i(id, rootView);
      if (tvLogin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoginBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
