/*
 * Binds a root node row layout, requiring img_arrow and tv_name to resolve in that order before it
 * returns a binding that keeps only its ConstraintLayout root. A null lookup aborts with a
 * NullPointerException naming the id that failed.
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

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class RootNodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public RootNodeBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * With a null parent the root is inflated without layout params from any parent, and no
   * attachment happens.
   */
  @NonNull
  public static RootNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_root_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootNodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) s_2.i(id, rootView);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root cast happens here, after the
      // checks.
      return new RootNodeBinding((ConstraintLayout) rootView);
    }
    // If img_arrow is missing, tv_name is never looked up and the message names img_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
