/*
 * Binds the layout_ads_add_dialog_land layout. bind requires four TextView ids (cancel, confirm,
 * content, vip) and throws on the first one whose s_2.i result is null. Only the LinearLayout root
 * is kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class LayoutAdsAddDialogLandBinding implements ViewBinding {
  /**
   * The only field; bind casts the given view to LinearLayout.
   */
  public final LinearLayout rootView;

  public LayoutAdsAddDialogLandBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutAdsAddDialogLandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAdsAddDialogLandBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, then added with addView only when asked; a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_ads_add_dialog_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAdsAddDialogLandBinding bind(View rootView) {
    int id;
    // A failed check breaks out with id holding the failing id, skipping the return.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) s_2.i(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) s_2.i(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) s_2.i(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = (TextView) s_2.i(id, rootView);
      if (tvVip == null) {
        break missingId;
      }

      return new LayoutAdsAddDialogLandBinding((LinearLayout) rootView);
    }
    // Reached only through a break; names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
