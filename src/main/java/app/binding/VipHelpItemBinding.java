/*
 * Binds a help list item whose outer view is a FrameLayout. inflate feeds the new view to bind,
 * which requires six children: group_content, img_expand, line, ll_expand, tv_content and
 * tv_title. Only line and the root are stored. Note that the constructor takes line before
 * rootView, unlike the field order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class VipHelpItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View line;

  /**
   * Parameters come as line then rootView, the reverse of the field declarations. Any new call
   * must keep this order, because both parameters are views and a swapped pair would only show up
   * as a failed cast or wrong field.
   */
  public VipHelpItemBinding(@NonNull View line, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rlv_vip_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipHelpItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Any null result breaks to the code after the block. There, id, for example R.id.tv_title if
    // only the title text is missing, is resolved to its resource name for the exception.
    missingId: {
      id = R.id.group_content;
      // group_content must be an androidx ConstraintLayout Group; a view of another class under
      // that ID throws ClassCastException instead of the missing-view error.
      Group groupContent = (Group) m6.s_2.i(id, rootView);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = (ImageView) m6.s_2.i(id, rootView);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.line;
      View line = m6.s_2.i(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = (LinearLayout) m6.s_2.i(id, rootView);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) m6.s_2.i(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, line first, and the passed root must be a
      // FrameLayout for the cast to succeed.
      return new VipHelpItemBinding(line, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
