/*
 * Wraps the layout_ad_close_land layout. bind checks for a close image, a ConstraintLayout time
 * area, an image and a time TextView, in that order. The first missing one ends the bind with a
 * NullPointerException naming its id. Only the ConstraintLayout root is kept, so the inner views
 * are reached through it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class LayoutAdCloseLandBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LayoutAdCloseLandBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutAdCloseLandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAdCloseLandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_close_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAdCloseLandBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order here decides which id is reported: with both img and tv_time missing, the
      // message names img.
      id = R.id.add_ad_close;
      ImageView addAdClose = (ImageView) s_2.i(id, rootView);
      if (addAdClose == null) {
        break missingId;
      }

      id = R.id.ct_time;
      ConstraintLayout ctTime = (ConstraintLayout) s_2.i(id, rootView);
      if (ctTime == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to ConstraintLayout here.
      return new LayoutAdCloseLandBinding((ConstraintLayout) rootView);
    }
    // id holds whichever of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
