/*
 * Wraps the share-platform item layout: a ConstraintLayout root holding a platform icon and a
 * platform name. bind confirms that both children exist and returns a holder of the root alone. If
 * either child is missing it throws, naming the absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import ui.RootBinding;
import util.ViewFinder;

public final class ItemShareTypeBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public ItemShareTypeBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemShareTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShareTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is checked before the name, so if both are missing the message names img_platform.
   */
  public static ItemShareTypeBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.img_platform;
      ImageView imgPlatform = (ImageView) ViewFinder.findChildViewById(R.id.img_platform, rootView);
      if (imgPlatform == null) {
        break missingId;
      }

      id = R.id.tv_platform_name;
      TextView tvPlatformName = (TextView) ViewFinder.findChildViewById(R.id.tv_platform_name, rootView);
      if (tvPlatformName == null) {
        break missingId;
      }

      // The cast comes only after both checks pass, so a missing child is reported before a wrong
      // root type.
      return new ItemShareTypeBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
