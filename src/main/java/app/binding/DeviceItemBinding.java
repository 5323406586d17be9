/*
 * Binds the list-item layout rlv_device_item. inflate builds the view tree, and bind checks that
 * eight child ids each yield a non-null view of the expected widget type before wrapping the root,
 * which getRoot returns. Only the root is kept. The child lookups act as presence checks, so a
 * layout edit that drops or retypes one of those children fails here instead of later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

// View binding for R.layout.rlv_device_item
public final class DeviceItemBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public DeviceItemBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DeviceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rlv_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeviceItemBinding bind(View rootView) {
    int id;
    // Each failed check leaves this labeled block while id still holds the id being checked, so
    // the code after the block reports the first missing view. For example, a null for R.id.ll
    // stops the scan before ll_delete is tried.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) m6.s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_pad;
      ImageView imgPad = (ImageView) m6.s_2.i(id, rootView);
      if (imgPad == null) {
        break missingId;
      }

      id = R.id.img_tv;
      ImageView imgTv = (ImageView) m6.s_2.i(id, rootView);
      if (imgTv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) m6.s_2.i(id, rootView);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = (LinearLayout) m6.s_2.i(id, rootView);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) m6.s_2.i(id, rootView);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) m6.s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) m6.s_2.i(id, rootView);
      if (tvType == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new DeviceItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
