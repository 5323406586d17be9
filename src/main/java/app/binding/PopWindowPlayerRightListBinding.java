/*
 * Inflates a popup list layout whose root is a ConstraintLayout and binds it, exposing only that
 * root. Both inflate overloads end in bind. bind casts the root first, then requires a
 * RecyclerView child before it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class PopWindowPlayerRightListBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout root;

  public PopWindowPlayerRightListBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PopWindowPlayerRightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowPlayerRightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view; the addView below attaches it
    // only when attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_player_right_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowPlayerRightListBinding bind(@NonNull View rootView) {
    // Because the cast comes first, a root of another type throws ClassCastException before the
    // list is looked up.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvSelectView;
      // A child with this id that is not a RecyclerView throws ClassCastException rather than the
      // missing-view error. The list is checked but not stored in the binding.
      RecyclerView rvSelectView = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
      if (rvSelectView == null) {
        break missingId;
      }

      return new PopWindowPlayerRightListBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
