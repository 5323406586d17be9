/*
 * Binds the dialog_parental_controls_password layout and exposes its close icon, password input
 * and five text views as fields. inflate creates the tree and delegates to bind, which looks up
 * the seven IDs in a fixed order and stops at the first null. If all seven are found, bind passes
 * every found view to the constructor.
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
import androidx.viewbinding.ViewBinding;

import com.nornelix.base.view.PasswordInputView;
import com.hugewaves.vidiwave.R;

public final class ParentalPasswordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with ID close; the field name differs from the ID.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView forgetPassword;

  /**
   * Holds the view with ID pass_word_input.
   */
  @NonNull
  public final PasswordInputView passwordInput;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final TextView tipError;

  @NonNull
  public final TextView titleTip;

  @NonNull
  public final TextView tvParentalTitle;

  /**
   * Arguments are positional and five of them are TextView, so swapping two of those compiles and
   * silently binds the wrong views. Keep this order matching the call in bind.
   */
  public ParentalPasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView forgetPassword,
      @NonNull PasswordInputView passwordInput, @NonNull TextView tipContent,
      @NonNull TextView tipError, @NonNull TextView titleTip, @NonNull TextView tvParentalTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.forgetPassword = forgetPassword;
    this.passwordInput = passwordInput;
    this.tipContent = tipContent;
    this.tipError = tipError;
    this.titleTip = titleTip;
    this.tvParentalTitle = tvParentalTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentalPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentalPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent, which
    // bind needs to cast; parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_parental_controls_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentalPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the throw below, with id naming the lookup
    // that failed. For example, a layout without tip_error gives a message ending in id/tip_error.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) m6.s_2.i(R.id.close, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = (TextView) m6.s_2.i(R.id.forget_password, rootView);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.pass_word_input;
      PasswordInputView passWordInput = (PasswordInputView) m6.s_2.i(R.id.pass_word_input, rootView);
      if (passWordInput == null) {
        break missingId;
      }

      id = R.id.tip_content;
      TextView tipContent = (TextView) m6.s_2.i(R.id.tip_content, rootView);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tip_error;
      TextView tipError = (TextView) m6.s_2.i(R.id.tip_error, rootView);
      if (tipError == null) {
        break missingId;
      }

      id = R.id.title_tip;
      TextView titleTip = (TextView) m6.s_2.i(R.id.title_tip, rootView);
      if (titleTip == null) {
        break missingId;
      }

      id = R.id.tv_parental_title;
      TextView tvParentalTitle = (TextView) m6.s_2.i(R.id.tv_parental_title, rootView);
      if (tvParentalTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups, so a non-ConstraintLayout root
      // passes every check and then throws ClassCastException.
      return new ParentalPasswordDialogBinding((ConstraintLayout) rootView, close, forgetPassword,
          passWordInput, tipContent, tipError, titleTip, tvParentalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
