/*
 * Binds the QR code success screen and keeps the root plus the close frame and two text views.
 * bind checks eight ids in order, from fl_close to tv_title. It throws NullPointerException naming
 * the first absent id, and the three kept children are the ones passed to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding for {@code R.layout.activity_qrcode_success} layout resources. */
public final class QrcodeSuccessBinding implements ViewBinding {

  @NotNull public final ConstraintLayout rootView;

  @NotNull public final FrameLayout flClose;

  @NotNull public final TextView tvPreTitle;

  @NotNull public final TextView tvSubscribe;

  /**
   * The constructor stores the views exactly as given, with no lookup or checks; validation
   * happens only on the bind path.
   */
  public QrcodeSuccessBinding(@NotNull ConstraintLayout rootView, @NotNull FrameLayout flClose,
      @NotNull TextView tvPreTitle, @NotNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.tvPreTitle = tvPreTitle;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NotNull public final View getRoot() {
    return rootView;
  }

  @NotNull
  public static QrcodeSuccessBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static QrcodeSuccessBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The screen is inflated detached and attached through addView only when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_qrcode_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static QrcodeSuccessBinding bind(@NotNull View rootView) {
    // id is updated before each lookup so that the error path names the exact absent view.
    int id;
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = (FrameLayout) s_2.i(id, rootView);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.img_success;
      // img_success and img_tv_bg must be present for binding to succeed, even though neither is
      // stored in a field.
      ImageView imgSuccess = (ImageView) s_2.i(id, rootView);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.img_tv_bg;
      ImageView imgTvBg = (ImageView) s_2.i(id, rootView);
      if (imgTvBg == null) {
        break missingId;
      }

      id = R.id.tv_pre_title;
      TextView tvPreTitle = (TextView) s_2.i(id, rootView);
      if (tvPreTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = (TextView) s_2.i(id, rootView);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) s_2.i(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = (TextView) s_2.i(id, rootView);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all eight lookups have succeeded, and
      // throws ClassCastException if the root has another type.
      return new QrcodeSuccessBinding((ConstraintLayout) rootView, flClose, tvPreTitle, tvSubscribe);
    }
    // The failing id is converted to its full resource name for the message, for example the
    // tv_subscribe entry if that label was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
