/*
 * Wraps the activity_web_view layout, whose FrameLayout root holds a title row, a web content
 * area, a full-screen container and an embedded error view. inflate passes the new root to bind,
 * which checks each required id in turn and stops at the first null. The error view's subtree is
 * handed to ErrorViewBinding.bind, so its own required views are checked as part of this bind. The
 * finished binding exposes every looked-up view plus the root, which appears twice, as rootView
 * and as root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nornelix.base.view.BaseWebView;
import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ActivityWebViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Filled from R.id.flFullScreenContainer; the field name and the id differ.
   */
  public final FrameLayout fullScreenContainer;

  public final ImageView ivBack;

  /**
   * Holds a nested binding, not a View; reach the error view itself through its own getRoot.
   */
  public final ErrorViewBinding layoutErrorView;

  public final LinearLayout llTitle;

  public final LinearLayout llWebContent;

  public final ProgressBar pbSubTitleProgressBar;

  public final FrameLayout root;

  public final TextView tvWebTitle;

  public final FrameLayout webContentContainer;

  public final BaseWebView wvWebView;

  public ActivityWebViewBinding(FrameLayout rootView,
      FrameLayout fullScreenContainer, ImageView ivBack,
      ErrorViewBinding layoutErrorView, LinearLayout llTitle,
      LinearLayout llWebContent, ProgressBar pbSubTitleProgressBar,
      FrameLayout root, TextView tvWebTitle,
      FrameLayout webContentContainer, BaseWebView wvWebView) {
    this.rootView = rootView;
    this.fullScreenContainer = fullScreenContainer;
    this.ivBack = ivBack;
    this.layoutErrorView = layoutErrorView;
    this.llTitle = llTitle;
    this.llWebContent = llWebContent;
    this.pbSubTitleProgressBar = pbSubTitleProgressBar;
    this.root = root;
    this.tvWebTitle = tvWebTitle;
    this.webContentContainer = webContentContainer;
    this.wvWebView = wvWebView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only shapes layout params here;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebViewBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break lands on the throw after this block, with id naming the lookup that failed. For
    // example, if the back button and error view are found but llTitle is null, the message names
    // R.id.llTitle.
    missingId: {
      id = R.id.flFullScreenContainer;
      FrameLayout fullScreenContainer = (FrameLayout) s_2.i(id, rootView);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) s_2.i(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutErrorView;
      View layoutErrorView = s_2.i(id, rootView);
      if (layoutErrorView == null) {
        break missingId;
      }
      // Runs only after the null check, so ErrorViewBinding.bind receives a non-null view; any
      // exception it throws passes out of this bind unchanged.
      ErrorViewBinding binding_layoutErrorView = ErrorViewBinding.bind(layoutErrorView);

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) s_2.i(id, rootView);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llWebContent;
      LinearLayout llWebContent = (LinearLayout) s_2.i(id, rootView);
      if (llWebContent == null) {
        break missingId;
      }

      id = R.id.pbSubTitleProgressBar;
      ProgressBar pbSubTitleProgressBar = (ProgressBar) s_2.i(id, rootView);
      if (pbSubTitleProgressBar == null) {
        break missingId;
      }

      // This cast comes before the remaining lookups, so a root that is not a FrameLayout throws
      // ClassCastException even when a later view is also missing.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvWebTitle;
      TextView tvWebTitle = (TextView) s_2.i(id, rootView);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.webContentContainer;
      FrameLayout webContentContainer = (FrameLayout) s_2.i(id, rootView);
      if (webContentContainer == null) {
        break missingId;
      }

      id = R.id.wvWebView;
      BaseWebView wvWebView = (BaseWebView) s_2.i(id, rootView);
      if (wvWebView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((FrameLayout) rootView, fullScreenContainer, ivBack,
          binding_layoutErrorView, llTitle, llWebContent, pbSubTitleProgressBar, root, tvWebTitle,
          webContentContainer, wvWebView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; an id unknown
    // to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
