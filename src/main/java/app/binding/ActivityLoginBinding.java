/*
 * Builds the login screen's view tree from R.layout.activity_login and keeps typed handles to its
 * root and three of its views. inflate creates the tree and passes it to bind, and bind can also
 * be called on a tree built elsewhere. bind sends each required id through m6.s_2.i in a fixed
 * order. It either constructs the binding or throws, naming the first id that came back null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView tvLogin;

  /**
   * Stores each argument as given; bind calls this only after all seven lookups returned non-null.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode,
      @NonNull EditText edPhone, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout parameters from a parent and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through addView below;
    // passing true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block, which skips the return and reaches the
    // throw. id still holds the failed check's value, so a null for R.id.ed_phone makes the
    // message name ed_phone.
    missingId: {
      id = R.id.ed_code;
      EditText edCode = (EditText) m6.s_2.i(id, rootView);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = (EditText) m6.s_2.i(id, rootView);
      if (edPhone == null) {
        break missingId;
      }

      // ll_back, ll_click, tv_protocol and tv_title must be present for bind to succeed, although
      // the constructor takes no reference to them.
      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) m6.s_2.i(id, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_click;
      LinearLayout llClick = (LinearLayout) m6.s_2.i(id, rootView);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) m6.s_2.i(id, rootView);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) m6.s_2.i(id, rootView);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type ends in ClassCastException instead
      // of the missing-view message.
      return new ActivityLoginBinding((LinearLayout) rootView, edCode, edPhone, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
