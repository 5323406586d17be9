/*
 * Binds the activity_qrcode_login layout, a ConstraintLayout screen. bind checks eight ids in a
 * fixed order and stores five as fields: the success Group, the error LinearLayout and the cancel,
 * login and refresh text views. ivEmpty, title and tvContent must exist for binding to succeed but
 * are not kept. The first missing id in check order is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hugewaves.vidiwave.R;

public final class QrcodeLoginBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling
   * groupSuccess shows or hides that set together.
   */
  @NonNull
  public final Group groupSuccess;

  /**
   * llError is the container checked under id ll_error; its children are not bound here.
   */
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRefresh;

  public QrcodeLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSuccess,
      @NonNull LinearLayout llError, @NonNull TextView tvCancel, @NonNull TextView tvLogin,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.groupSuccess = groupSuccess;
    this.llError = llError;
    this.tvCancel = tvCancel;
    this.tvLogin = tvLogin;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only when requested. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_qrcode_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      // The ids mix underscore and camelCase forms, such as group_success and tvRefresh. Each must
      // match the layout exactly, or its lookup returns null and bind fails.
      id = R.id.group_success;
      Group groupSuccess = (Group) m6.s_2.i(id, rootView);
      if (groupSuccess == null) {
        break missingId;
      }

      // ivEmpty is required but not passed to the constructor.
      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) m6.s_2.i(id, rootView);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) m6.s_2.i(id, rootView);
      if (llError == null) {
        break missingId;
      }

      // title and tvContent are also required only as a presence check; they are not kept.
      id = R.id.title;
      TextView title = (TextView) m6.s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) m6.s_2.i(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) m6.s_2.i(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) m6.s_2.i(id, rootView);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = (TextView) m6.s_2.i(id, rootView);
      if (tvRefresh == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight ids are found.
      return new QrcodeLoginBinding((ConstraintLayout) rootView, groupSuccess, llError, tvCancel,
          tvLogin, tvRefresh);
    }
    // If tv_login and tvRefresh are both absent, id is R.id.tv_login when the break happens, so
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
