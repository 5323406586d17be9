/*
 * Wraps the row layout adapter_bluetooth_device_item in a ViewBinding whose only field is its
 * LinearLayout root. Both inflate overloads end in bind. bind first checks that the iv_device,
 * tv_device_name and tv_send children exist, so a layout without one of them fails as soon as it
 * is bound rather than later.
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

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class BluetoothDeviceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BluetoothDeviceItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root the parent's
    // layout params without adding it. The add is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_bluetooth_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (ivDevice == null) {
        break missingId;
      }

      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvSend == null) {
        break missingId;
      }

      return new BluetoothDeviceItemBinding(llRoot);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
