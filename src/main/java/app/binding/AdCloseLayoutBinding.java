/*
 * Binds the layout_ad_close layout to a typed holder. Either inflate overload inflates the layout
 * and hands the root to bind. bind requires four children by id, add_ad_close, ct_time, img and
 * tv_time, and throws a NullPointerException naming the first one that is absent. Only the
 * ConstraintLayout root is kept, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class AdCloseLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public AdCloseLayoutBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params from the parent
    // without being added to it. Adding is done below only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_ad_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCloseLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.add_ad_close;
      ImageView addAdClose = (ImageView) m6.s_2.i(id, rootView);
      if (addAdClose == null) {
        break missingId;
      }

      id = R.id.ct_time;
      ConstraintLayout ctTime = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (ctTime == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) m6.s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) m6.s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new AdCloseLayoutBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
