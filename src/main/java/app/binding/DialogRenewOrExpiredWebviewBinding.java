/*
 * Binds the dialog_renew_or_expired_webview layout, which holds a close icon and a BaseWebView
 * inside a ConstraintLayout root. bind requires both children but keeps only the root. Callers
 * reach the web view and the close icon through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.base.view.BaseWebView;
import com.hugewaves.vidiwave.R;

import layoutbinding.LayoutBinding;
import util.ViewLookup;

public final class DialogRenewOrExpiredWebviewBinding implements LayoutBinding {
  public final ConstraintLayout root;

  public DialogRenewOrExpiredWebviewBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The close icon is checked before the web view. If both are missing, the exception names
   * iv_close.
   */
  public static DialogRenewOrExpiredWebviewBinding bind(View rootView) {
    int id;
    missingId: {
      ImageView ivClose = (ImageView) ViewLookup.findChildViewById(R.id.iv_close, rootView);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      BaseWebView wvWebView = (BaseWebView) ViewLookup.findChildViewById(R.id.wvWebView, rootView);
      if (wvWebView == null) {
        id = R.id.wvWebView;
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type throws
      // ClassCastException once the children pass the check.
      ConstraintLayout ctContent = (ConstraintLayout) rootView;
      return new DialogRenewOrExpiredWebviewBinding(ctContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogRenewOrExpiredWebviewBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static DialogRenewOrExpiredWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and parent is used only for layout params. It is
    // added to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_renew_or_expired_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
