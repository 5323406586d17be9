/*
 * Gives typed access to the views of fragment_bottom_email_login_code: a ConstraintLayout root
 * with a PasswordInputView, a top view, five text views and a title section exposed through its
 * own TitleBinding. Callers inflate, optionally attach, then read the public fields. bind resolves
 * each child once by id and throws a NullPointerException naming the first id it cannot find. The
 * fields are final, so one binding stays tied to the single view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.base.view.PasswordInputView;
import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class BottomEmailLoginCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PasswordInputView piv;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind passes the root view for
   * both.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Nested binding for the view found under R.id.title, so that section's inner views are reached
   * through this field.
   */
  @NonNull
  public final TitleBinding title;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCheckTheSpam;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTopTip;

  public BottomEmailLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordInputView piv, @NonNull ConstraintLayout root, @NonNull TitleBinding title,
      @NonNull View top, @NonNull TextView tvCheckTheSpam, @NonNull TextView tvError,
      @NonNull TextView tvQuestion, @NonNull TextView tvResend, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.piv = piv;
    this.root = root;
    this.title = title;
    this.top = top;
    this.tvCheckTheSpam = tvCheckTheSpam;
    this.tvError = tvError;
    this.tvQuestion = tvQuestion;
    this.tvResend = tvResend;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomEmailLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomEmailLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is not added to it here. attachToParent
    // alone decides whether it is added, and adding it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_email_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomEmailLoginCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.piv;
      PasswordInputView piv = (PasswordInputView) ViewBindings.findChildViewById(id, rootView);
      if (piv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // makes bind throw ClassCastException instead of the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }
      // The title is bound only after its view is known to be present, so TitleBinding.bind is
      // never handed null from here.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(id, rootView);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_check_the_spam;
      TextView tvCheckTheSpam = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvCheckTheSpam == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvTopTip == null) {
        break missingId;
      }

      return new BottomEmailLoginCodeBinding((ConstraintLayout) rootView, piv, root, binding_title,
          top, tvCheckTheSpam, tvError, tvQuestion, tvResend, tvTopTip);
    }
    // id is whichever lookup failed. For example, if tv_error is found but tv_question is not, the
    // message ends with the resource name for tv_question, in package:id/tv_question form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
