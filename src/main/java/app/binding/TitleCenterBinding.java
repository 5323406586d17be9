/*
 * Binds a centred title bar layout, requiring ll_back, ll_setting and tv_title to resolve in order
 * before it returns a binding that holds just the root ConstraintLayout. The first null lookup
 * ends bind with a NullPointerException that names the failing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class TitleCenterBinding implements ViewBinding {
  /**
   * The only field; the back, setting and title views are checked in bind but not stored.
   */
  @NonNull
  public final ConstraintLayout root;

  public TitleCenterBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TitleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the bar's own root rather than the parent, so bind's
    // ConstraintLayout cast applies to the title layout.
    View root = inflater.inflate(R.layout.layout_title_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_back;
      // ll_back and ll_setting are both cast to LinearLayout; another view type under either id
      // throws ClassCastException instead of the missing-id message.
      LinearLayout llBack = (LinearLayout) s_2.i(id, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = (LinearLayout) s_2.i(id, rootView);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleCenterBinding((ConstraintLayout) rootView);
    }
    // Example: if ll_setting is absent, ll_back passes, the second check breaks, and the message
    // names R.id.ll_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
