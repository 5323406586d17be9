/*
 * Wraps the layout_check_in_view layout, whose root must be a ConstraintLayout. bind requires the
 * check_in_coins text and the svga animation view, keeps the latter as svgaImage, and throws a
 * NullPointerException naming the first id whose lookup returns null. inflate builds the layout
 * detached and passes its root to bind.
 */
package app.binding;

import com.hugewaves.vidiwave.R;

public final class CheckInViewBinding implements androidx.viewbinding.ViewBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final com.opensource.svgaplayer.SVGAImageView svgaImage;

  public CheckInViewBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
      com.opensource.svgaplayer.SVGAImageView svgaImage) {
    this.rootView = rootView;
    this.svgaImage = svgaImage;
  }

  @Override
  public final android.view.View getRoot() {
    return rootView;
  }

  public static CheckInViewBinding bind(android.view.View rootView) {
    // Required children are checked in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.check_in_coins;
      android.widget.TextView checkInCoins = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (checkInCoins == null) {
        break missingId;
      }

      // Checked only after check_in_coins is found, so when both are missing the message names
      // check_in_coins.
      id = R.id.svga;
      com.opensource.svgaplayer.SVGAImageView svga = (com.opensource.svgaplayer.SVGAImageView) m6.s_2.i(id, rootView);
      if (svga == null) {
        break missingId;
      }

      return new CheckInViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, svga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CheckInViewBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckInViewBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.layout_check_in_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
