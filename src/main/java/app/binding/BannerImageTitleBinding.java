/*
 * Wraps an inflated banner layout whose root must be a ConstraintLayout, after checking that four
 * named descendants exist. inflate builds the view tree and hands it to bind. bind checks the
 * children in a fixed order and either returns a binding that holds only the root or throws a
 * NullPointerException naming the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;

public final class BannerImageTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BannerImageTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false stops it from
    // attaching, so root is the layout's own top view rather than the parent. Attaching then
    // happens by hand below. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.banner_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Any break in this labeled block skips the return and falls through to the error path, with
    // id still holding the ID of the lookup that failed.
    missingId: {
      id = R.id.bannerTitle;
      TextView bannerTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new BannerImageTitleBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing image
    // view gives a message ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
