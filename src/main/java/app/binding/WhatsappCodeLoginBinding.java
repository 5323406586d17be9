/*
 * Binds the WhatsApp code-login layout, whose ConstraintLayout root is exposed both as rootView
 * and as rootLayout. inflate inflates the bottom-sheet layout and passes its root to bind. bind
 * checks the code input, the included title, a top view and five text views in order, and binds
 * the title through TitleBinding. It builds the binding only if all are found; otherwise it throws
 * a NullPointerException that names the first missing resource.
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

import com.nornelix.base.view.PasswordInputView;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;

public final class WhatsappCodeLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the piv ID, not from an ID named after this field.
   */
  @NonNull
  public final PasswordInputView passwordInput;

  /**
   * The same object as rootView; bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBinding title;

  /**
   * Held as an uncast View, so any view class with the top ID is accepted.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCheckSmsWhatsapp;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTopTip;

  public WhatsappCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordInputView passwordInput, @NonNull ConstraintLayout rootLayout,
      @NonNull TitleBinding title, @NonNull View top, @NonNull TextView tvCheckSmsWhatsapp,
      @NonNull TextView tvError, @NonNull TextView tvQuestion, @NonNull TextView tvResend,
      @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.rootLayout = rootLayout;
    this.title = title;
    this.top = top;
    this.tvCheckSmsWhatsapp = tvCheckSmsWhatsapp;
    this.tvError = tvError;
    this.tvQuestion = tvQuestion;
    this.tvResend = tvResend;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsappCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and returns the layout's own root for
    // bind. A true attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_bottom_login_whatsapp_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsappCodeLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.piv;
      // This check runs before the root cast below, so a missing piv gives the
      // NullPointerException before any ClassCastException can come from a root that is not a
      // ConstraintLayout.
      PasswordInputView passwordInput = (PasswordInputView) ViewFinder.findChildViewById(id, rootView);
      if (passwordInput == null) {
        break missingId;
      }

      // The root view also serves as the root layout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      View title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }
      // An exception from the nested title bind passes straight out, because nothing here catches
      // it.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.top;
      View top = ViewFinder.findChildViewById(id, rootView);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_check_sms_whatsapp;
      TextView tvCheckSmsWhatsapp = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCheckSmsWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTopTip == null) {
        break missingId;
      }

      // rootLayout goes in twice, as rootView and as rootLayout, so both fields refer to the same
      // ConstraintLayout.
      return new WhatsappCodeLoginBinding(rootLayout, passwordInput,
          rootLayout, binding_title, top, tvCheckSmsWhatsapp, tvError, tvQuestion,
          tvResend, tvTopTip);
    }
    // For example, if tv_resend is absent, id still holds R.id.tv_resend and the message names it.
    // The tv_top_tip lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
