/*
 * Wraps the fragment_authorize_other_device_tip2 layout: a LinearLayout root with one required
 * TextView for sending the authorization. inflate creates the tree and delegates to bind. bind
 * throws a NullPointerException naming send_authorize if that view is absent; otherwise it keeps
 * the root and the TextView.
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

public final class FragmentAuthorizeOtherDeviceTip2Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView sendAuthorize;

  public FragmentAuthorizeOtherDeviceTip2Binding(LinearLayout rootView,
      TextView sendAuthorize) {
    this.rootView = rootView;
    this.sendAuthorize = sendAuthorize;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentAuthorizeOtherDeviceTip2Binding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAuthorizeOtherDeviceTip2Binding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent only triggers the addView below; with true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_authorize_other_device_tip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAuthorizeOtherDeviceTip2Binding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.send_authorize;
      // A match that is not a TextView fails this cast with ClassCastException before the null
      // check.
      TextView sendAuthorize = (TextView) s_2.i(id, rootView);
      if (sendAuthorize == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds.
      return new FragmentAuthorizeOtherDeviceTip2Binding((LinearLayout) rootView, sendAuthorize);
    }
    // Reached only when send_authorize was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
