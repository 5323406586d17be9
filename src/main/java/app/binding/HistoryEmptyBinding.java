/*
 * Binds layout_history_empty, a ConstraintLayout root that must contain img_empty as an ImageView
 * and tv_content as a TextView, and exposes only the root. Both inflate overloads share one path:
 * inflate detached, optionally add to a parent, then bind. bind verifies both children before it
 * constructs the binding.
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

import com.hugewaves.vidiwave.R;
import util.ViewLookup;
import viewbinding2.LayoutBinding;

public final class HistoryEmptyBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HistoryEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. When attachToParent is true it must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryEmptyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the last one tried for the error message.
    int id;
    missingId: {
      // img_empty is checked first, so if both children are absent the exception names img_empty.
      id = R.id.img_empty;
      ImageView imgEmpty = ViewLookup.findChildView(id, rootView);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewLookup.findChildView(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups pass.
      return new HistoryEmptyBinding((ConstraintLayout) rootView);
    }
    // Example: if only tv_content is missing, id equals R.id.tv_content here, and the message is
    // the fixed prefix followed by its package:id/tv_content resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
