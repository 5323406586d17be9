/*
 * Gives typed access to the RelativeLayout root of a cast device item, built only after bind
 * confirms that the device name text view is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class CastScreenDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public CastScreenDeviceBinding(@NonNull RelativeLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static CastScreenDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastScreenDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root itself. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_cast_screen_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastScreenDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. When it is absent, the block breaks with id still set
      // here, so the exception names tvCastScreenDeviceName.
      id = R.id.tvCastScreenDeviceName;
      TextView tvCastScreenDeviceName = (TextView) ViewBindings.findChildViewById(R.id.tvCastScreenDeviceName, rootView);
      if (tvCastScreenDeviceName == null) {
        break missingId;
      }

      // The item's top-level view must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new CastScreenDeviceBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
