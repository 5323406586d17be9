/*
 * Binds the item_category_dislike_reason layout, either by inflating it or by taking an existing
 * view. bind requires reason_text as a TextView and select_report as an ImageView, in that order,
 * and then wraps the root as a ConstraintLayout. Neither child is kept in a field, so the binding
 * exposes only the root.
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

import m6.s_2;

public final class CategoryDislikeReasonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CategoryDislikeReasonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDislikeReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDislikeReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation so that the inflater returns the layout root rather
    // than the parent, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_category_dislike_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDislikeReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in order and the first null ends them. If both reason_text and select_report were
    // absent, the message would name only reason_text.
    missingId: {
      id = R.id.reason_text;
      TextView reasonText = (TextView) s_2.i(id, rootView);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.select_report;
      ImageView selectReport = (ImageView) s_2.i(id, rootView);
      if (selectReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new CategoryDislikeReasonBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
