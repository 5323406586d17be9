/*
 * Wraps the activity_reward_center layout: inflate builds the view tree and passes its root to
 * bind. bind looks up the progress bar and then the web view by id. If either lookup comes back
 * null, bind throws a NullPointerException naming that id; otherwise it stores both views and the
 * root LinearLayout in final fields, and getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nornelix.base.view.BaseWebView;
import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ActivityRewardCenterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ProgressBar pbSubTitleProgressBar;

  public final BaseWebView wvWebView;

  public ActivityRewardCenterBinding(LinearLayout rootView,
      ProgressBar pbSubTitleProgressBar, BaseWebView wvWebView) {
    this.rootView = rootView;
    this.pbSubTitleProgressBar = pbSubTitleProgressBar;
    this.wvWebView = wvWebView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityRewardCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRewardCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it can still supply layout
    // params; attaching happens below, which means attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_reward_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRewardCenterBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so with the progress bar present and
    // the web view absent, id holds R.id.wvWebView when control reaches the throw.
    missingId: {
      id = R.id.pbSubTitleProgressBar;
      ProgressBar pbSubTitleProgressBar = (ProgressBar) s_2.i(id, rootView);
      if (pbSubTitleProgressBar == null) {
        break missingId;
      }

      id = R.id.wvWebView;
      BaseWebView wvWebView = (BaseWebView) s_2.i(id, rootView);
      if (wvWebView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another type
      // surfaces as a ClassCastException, not as a missing-view error.
      return new ActivityRewardCenterBinding((LinearLayout) rootView, pbSubTitleProgressBar,
          wvWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
