/*
 * Wraps the root ConstraintLayout of the rlv_comment_more_item layout. inflate builds the view
 * tree and passes it to bind, which requires a view with id textView before it returns a binding.
 * That text view is checked but not stored, so only the root is reachable afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

public final class CommentMoreItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CommentMoreItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params here. Attaching happens in a separate
    // step, so attachToParent true needs a non-null parent, or parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rlv_comment_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentMoreItemBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, the lookup ends in the error below.
    int id;
    missingId: {
      // The cast runs before the textView check, so a root that is not a ConstraintLayout fails
      // with ClassCastException, not with the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = (TextView) m6.s_2.i(id, rootView);
      if (textView == null) {
        break missingId;
      }

      return new CommentMoreItemBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
