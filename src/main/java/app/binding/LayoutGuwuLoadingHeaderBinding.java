/*
 * Binds layout_guwu_loading_header, a RelativeLayout root that holds a logo ImageView and a Lottie
 * animation view, and exposes both as fields. inflate builds the tree and passes it to bind. bind
 * looks up ivLoadingLogo and then lavLoadingAnim, and throws a NullPointerException naming the
 * first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.RootBinding;

public final class LayoutGuwuLoadingHeaderBinding implements RootBinding {
  public final RelativeLayout root;

  public final ImageView ivLoadingLogo;

  public final LottieAnimationView lavLoadingAnim;

  public LayoutGuwuLoadingHeaderBinding(RelativeLayout root,
      ImageView ivLoadingLogo, LottieAnimationView lavLoadingAnim) {
    this.root = root;
    this.ivLoadingLogo = ivLoadingLogo;
    this.lavLoadingAnim = lavLoadingAnim;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutGuwuLoadingHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGuwuLoadingHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_guwu_loading_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutGuwuLoadingHeaderBinding bind(View rootView) {
    // The id of the view looked up last is reported when a required view is missing.
    int id;
    // If both views are absent, ivLoadingLogo is named because it is checked first.
    missingId: {
      id = R.id.ivLoadingLogo;
      ImageView ivLoadingLogo = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivLoadingLogo == null) {
        break missingId;
      }

      id = R.id.lavLoadingAnim;
      // A view under this id that is not a LottieAnimationView fails with ClassCastException
      // instead of the missing-view message.
      LottieAnimationView lavLoadingAnim =
          (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
      if (lavLoadingAnim == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutGuwuLoadingHeaderBinding((RelativeLayout) rootView, ivLoadingLogo,
          lavLoadingAnim);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
