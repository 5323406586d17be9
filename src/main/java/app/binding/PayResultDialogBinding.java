/*
 * Wraps the payment result dialog layout, inflated from fragment_pay_result_dialog, and exposes a
 * result icon plus the title, content and confirm texts on a LinearLayout root. bind looks up the
 * four children in order and throws naming the first one missing. Otherwise it passes them,
 * together with the cast root, to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

import ui.RootBinding;
import util.ViewFinder;

public final class PayResultDialogBinding implements RootBinding {
  public final LinearLayout rootView;

  public final ImageView payResultIcon;

  public final TextView confirmText;

  public final TextView contentText;

  public final TextView titleText;

  /**
   * The parameter order differs from the field order: the icon comes first and the root second, so
   * a caller building this directly must follow that order.
   */
  public PayResultDialogBinding(ImageView payResultIcon, LinearLayout rootView,
      TextView confirmText, TextView contentText, TextView titleText) {
    this.rootView = rootView;
    this.payResultIcon = payResultIcon;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PayResultDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PayResultDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run icon, confirm, content, then title. If, say, confirm and title are both absent,
   * the message names tv_confirm.
   */
  public static PayResultDialogBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_pay_result;
      ImageView payResultIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_pay_result, rootView);
      if (payResultIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = (TextView) ViewFinder.findChildViewById(R.id.tv_confirm, rootView);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) ViewFinder.findChildViewById(R.id.tv_content, rootView);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewFinder.findChildViewById(R.id.tv_title, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast here, after all four lookups, and is passed as the second argument to
      // match the constructor.
      return new PayResultDialogBinding(payResultIcon, (LinearLayout) rootView, confirmText,
          contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
