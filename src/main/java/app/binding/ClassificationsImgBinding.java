/*
 * Binds layout_classifications_img, a ConstraintLayout root, and exposes only that root. bind
 * requires a child with id sdvImg, and that child must be an ImageView or a subclass because of
 * the local's declared type. Every inflate call goes through bind, so a layout without sdvImg
 * fails as soon as it is inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;
import util.ViewLookup;
import viewbinding2.LayoutBinding;

public final class ClassificationsImgBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ClassificationsImgBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationsImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassificationsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_classifications_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassificationsImgBinding bind(@NonNull View rootView) {
    // The required view is looked up; id keeps it for the error message.
    int id;
    missingId: {
      // The cast runs before the lookup. A root of another type therefore fails with
      // ClassCastException even when sdvImg is also missing, and the missing-view message is never
      // reached.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.sdvImg;
      ImageView sdvImg = ViewLookup.findChildView(id, rootView);
      if (sdvImg == null) {
        break missingId;
      }

      return new ClassificationsImgBinding(rootView2);
    }
    // Reached only through the break, with id holding R.id.sdvImg. getResourceName turns it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
