/*
 * Inflates the roulette activity layout, whose root is a FrameLayout. It requires a FrameLayout
 * child with ID root before returning a binding that holds only the inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class RouletteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public RouletteBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RouletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_roulette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouletteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.root;
      // Only presence is checked; the field is set from rootView cast below, not from this child.
      FrameLayout root = ViewBindings.findChildViewById(id, rootView);
      if (root == null) {
        break missingId;
      }

      return new RouletteBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing root ID gives the prefix text followed by its package-qualified name,
    // ending in id/root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
