/*
 * Holds the views of the dialog_pay_channel_show layout as public final fields: a close icon,
 * confirm and content texts, two ConstraintLayout rows with EditText inputs for CPF and name, an
 * error tip and a LinearLayout. inflate builds the layout without attaching it, optionally adds it
 * to the given parent, then delegates to bind. bind checks nine ids in a fixed order and
 * constructs the binding only when each check gives a non-null result. The first null stops the
 * sequence and becomes a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class DialogPayChannelShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout cpfLayout;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView errorTip;

  @NonNull
  public final EditText cpfInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Field names differ from layout ids: close becomes closeImage, ct_cpf becomes cpfLayout,
   * et_name becomes nameInput, linearLayout becomes contentLayout, and so on. The constructor
   * performs no checks, so callers using it directly must supply non-null views.
   */
  public DialogPayChannelShowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView closeImage, @NonNull final TextView confirmButton,
      @NonNull final TextView contentText, @NonNull final ConstraintLayout cpfLayout,
      @NonNull final ConstraintLayout nameLayout, @NonNull final TextView errorTip,
      @NonNull final EditText cpfInput, @NonNull final EditText nameInput,
      @NonNull final LinearLayout contentLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.cpfLayout = cpfLayout;
    this.nameLayout = nameLayout;
    this.errorTip = errorTip;
    this.cpfInput = cpfInput;
    this.nameInput = nameInput;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DialogPayChannelShowBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayChannelShowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes the layout params here; when attachToParent is true, a null parent
    // makes addView throw NullPointerException.
    final View root = inflater.inflate(R.layout.dialog_pay_channel_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayChannelShowBinding bind(@NonNull final View rootView) {
    int id;
    // Checks run in the order close, confirm, content, ct_cpf, ct_name, error_tip, et_cpf,
    // et_name, linearLayout. Because id is updated before each check, a null at et_cpf, for
    // instance, reports R.id.et_cpf and none of the later ids is examined.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) s_2.i(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) s_2.i(id, rootView);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) s_2.i(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.ct_cpf;
      ConstraintLayout ctCpf = (ConstraintLayout) s_2.i(id, rootView);
      if (ctCpf == null) {
        break missingId;
      }

      id = R.id.ct_name;
      ConstraintLayout ctName = (ConstraintLayout) s_2.i(id, rootView);
      if (ctName == null) {
        break missingId;
      }

      id = R.id.error_tip;
      TextView errorTip = (TextView) s_2.i(id, rootView);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.et_cpf;
      EditText etCpf = (EditText) s_2.i(id, rootView);
      if (etCpf == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) s_2.i(id, rootView);
      if (etName == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) s_2.i(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Swapping two arguments of the
      // same type, such as etCpf and etName or confirm and content, would still compile but would
      // put the views in the wrong fields.
      return new DialogPayChannelShowBinding((ConstraintLayout) rootView, close, confirm, content,
          ctCpf, ctName, errorTip, etCpf, etName, linearLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id still held in id into its
    // resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
