/*
 * Wraps the activity_authorize_other_device layout in a binding that exposes its LinearLayout root
 * and the ll_back child. Both inflate overloads end in bind, and bind can also be called on a view
 * tree that already exists. bind requires ll_back, root_view and tv_title to be present before it
 * builds the binding. Otherwise it throws a NullPointerException that names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

public final class ActivityAuthorizeOtherDeviceBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final LinearLayout llBack;

  public ActivityAuthorizeOtherDeviceBinding(LinearLayout root,
      LinearLayout llBack) {
    this.root = root;
    this.llBack = llBack;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityAuthorizeOtherDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAuthorizeOtherDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attach is false;
    // adding happens below only when asked, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_authorize_other_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuthorizeOtherDeviceBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) m6.s_2.i(id, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.root_view;
      FrameLayout rootView2 = (FrameLayout) m6.s_2.i(id, rootView);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all three ids have passed.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityAuthorizeOtherDeviceBinding(root, llBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
