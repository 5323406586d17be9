/*
 * Wraps the custom native ad layout, inflated from native_custom_ad_view1. It is a
 * ConstraintLayout root holding advertiser, body, title and extra text views, an icon, and the
 * media, options and star-rating containers. bind requires all eight children but keeps only the
 * root, so callers fetch the children through it. Both inflate overloads hand the inflated root to
 * bind, which throws with the resource name of the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import ui.RootBinding;
import util.ViewFinder;

public final class NativeCustomAdViewBinding implements RootBinding {
  /**
   * The only view the holder keeps; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public NativeCustomAdViewBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static NativeCustomAdViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NativeCustomAdViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from the container while staying
    // detached. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.native_custom_ad_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below. For example, if only options_view is absent, the four earlier
   * checks pass and the message names options_view.
   */
  public static NativeCustomAdViewBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.advertiser_text_view;
      TextView advertiserTextView = (TextView) ViewFinder.findChildViewById(R.id.advertiser_text_view, rootView);
      if (advertiserTextView == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      TextView bodyTextView = (TextView) ViewFinder.findChildViewById(R.id.body_text_view, rootView);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = (ImageView) ViewFinder.findChildViewById(R.id.icon_image_view, rootView);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.media_view_container;
      FrameLayout mediaViewContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.media_view_container, rootView);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.options_view;
      FrameLayout optionsView = (FrameLayout) ViewFinder.findChildViewById(R.id.options_view, rootView);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      FrameLayout starRatingView = (FrameLayout) ViewFinder.findChildViewById(R.id.star_rating_view, rootView);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = (TextView) ViewFinder.findChildViewById(R.id.text_view, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = (TextView) ViewFinder.findChildViewById(R.id.title_text_view, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting only after all eight checks means a missing child is reported ahead of a wrong
      // root type.
      return new NativeCustomAdViewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
