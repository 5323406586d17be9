/*
 * Wraps the dialog_bluetooth_waiting_connect layout, whose root is a LinearLayout, and exposes
 * only that root. Both inflate overloads inflate the layout without attaching it, may then add it
 * to a parent, and pass the root to bind. bind checks that iv_close, iv_loading, tv_device_name
 * and tv_waiting_tip are present before it builds the binding, and it throws with the first
 * missing id named.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;
import util.ViewLookup;
import viewbinding2.LayoutBinding;

public final class BluetoothWaitingConnectBinding implements LayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  public BluetoothWaitingConnectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothWaitingConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothWaitingConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done on the next line, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bluetooth_waiting_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothWaitingConnectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the last one tried for the error message.
    int id;
    // A break skips the return and lands on the error lines with id still naming the first missing
    // view in lookup order. Only that one is reported, even if several are absent.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewLookup.findChildView(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewLookup.findChildView(id, rootView);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewLookup.findChildView(id, rootView);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_waiting_tip;
      TextView tvWaitingTip = ViewLookup.findChildView(id, rootView);
      if (tvWaitingTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, and it is
      // reached only after all four lookups succeed.
      return new BluetoothWaitingConnectBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
