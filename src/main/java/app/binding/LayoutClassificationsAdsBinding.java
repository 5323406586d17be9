/*
 * Inflates layout_classifications_ads and checks that it holds a NativeAdsView under the id
 * adsView. The binding keeps only the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.RootBinding;

public final class LayoutClassificationsAdsBinding implements RootBinding {
  public final ConstraintLayout root;

  public LayoutClassificationsAdsBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutClassificationsAdsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutClassificationsAdsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it is attached below when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_classifications_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutClassificationsAdsBinding bind(View rootView) {
    // The id of the view looked up last is reported when a required view is missing.
    int id;
    // With a single lookup, the thrown message can only name adsView.
    missingId: {
      id = R.id.adsView;
      NativeAdsView adsView = (NativeAdsView) ViewFinder.findChildViewById(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      // The ads view is not kept. The root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new LayoutClassificationsAdsBinding((ConstraintLayout) rootView);
    }
    // Reached only when the adsView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
