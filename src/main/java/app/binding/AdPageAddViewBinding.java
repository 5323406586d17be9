/*
 * Inflates a layout whose root is a LinearLayout and binds it, exposing only that root. Both
 * inflate overloads end in bind. bind casts the root first, then requires two text views to exist
 * before it builds the binding.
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

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class AdPageAddViewBinding implements RootBinding {
  @NonNull
  public final LinearLayout root;

  public AdPageAddViewBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AdPageAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPageAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the addView below does the
    // attaching. A non-null parent still supplies layout params. Passing attachToParent as true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ad_page_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPageAddViewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException and is
    // never reported as a missing view.
    LinearLayout root = (LinearLayout) rootView;

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_vip;
      TextView tvTipVip = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvTipVip == null) {
        break missingId;
      }

      return new AdPageAddViewBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
