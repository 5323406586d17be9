/*
 * Holds the ConstraintLayout root of the live TV empty-state layout. bind creates it only after
 * confirming that the empty image and the content text exist.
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

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class LiveTvEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public LiveTvEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LiveTvEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_live_tv_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvEmptyBinding bind(@NonNull View rootView) {
    // id marks the current lookup. If img_empty resolves but tv_content does not, the break leaves
    // id at R.id.tv_content and the exception message names that view.
    int id;
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = (ImageView) ViewBindings.findChildViewById(R.id.img_empty, rootView);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(R.id.tv_content, rootView);
      if (tvContent == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LiveTvEmptyBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
