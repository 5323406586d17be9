/*
 * Binds the dlg_em_webview layout, a ConstraintLayout root, and exposes only that root. bind
 * requires btn_close as an ImageView and rl_em_web as a RelativeLayout under it. Inflation always
 * delegates to bind, so a layout missing either child fails at inflate time with that id named in
 * a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;
import util.ViewLookup;
import viewbinding2.LayoutBinding;

public final class EmWebviewDialogBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EmWebviewDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Adding the view happens below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_em_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmWebviewDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the last one tried for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewLookup.findChildView(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      // Checked only after btn_close is found, so when both children are missing the error names
      // btn_close.
      id = R.id.rl_em_web;
      RelativeLayout rlEmWeb = ViewLookup.findChildView(id, rootView);
      if (rlEmWeb == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last. A root of another type that still contains both ids
      // fails here with ClassCastException.
      return new EmWebviewDialogBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
