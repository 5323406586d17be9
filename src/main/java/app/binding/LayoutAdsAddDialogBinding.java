/*
 * Inflates the layout_ads_add_dialog layout and returns a holder that keeps only its LinearLayout
 * root. bind still requires the four TextViews tv_cancel, tv_confirm, tv_content and tv_vip and
 * throws on the first missing one, but stores none of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;
import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class LayoutAdsAddDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutAdsAddDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies LayoutParams, and
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_ads_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsAddDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id holds the ID of the lookup in progress, so if tv_cancel and tv_confirm are found but
    // tv_content is not, the error names tv_content.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvVip == null) {
        break missingId;
      }

      // The found TextViews are discarded, so callers must look them up from the root themselves;
      // the cast requires a LinearLayout root.
      return new LayoutAdsAddDialogBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
