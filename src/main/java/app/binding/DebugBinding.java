/*
 * Inflates the debug activity layout and binds its one required child, a CustomProgressView, which
 * becomes the progressView field beside the ConstraintLayout root. A missing child ends bind with
 * a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.CustomProgressView;
import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class DebugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomProgressView progressView;

  public DebugBinding(@NonNull ConstraintLayout root, @NonNull CustomProgressView progressView) {
    this.root = root;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.actvity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_progress;
      CustomProgressView customProgress = ViewBindings.findChildViewById(id, rootView);
      if (customProgress == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root view that is not a ConstraintLayout fails here
      // with ClassCastException even though the child was found.
      return new DebugBinding((ConstraintLayout) rootView, customProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
