/*
 * Binds the share-to-app list row, whose LinearLayout root must contain app_icon and a
 * MarqueeTextView named text_name. bind checks those two ids in order and then wraps only the
 * root. If either id is missing, it throws a NullPointerException that names that id's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.MarqueeTextView;
import com.hugewaves.vidiwave.R;
import m6.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding for {@code R.layout.rlv_flim_share_to_app} layout resources. */
public final class FlimShareToAppBinding implements ViewBinding {

  @NotNull public final LinearLayout rootView;

  @Override
  @NotNull public final View getRoot() {
    return rootView;
  }

  public FlimShareToAppBinding(@NotNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NotNull
  public static FlimShareToAppBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FlimShareToAppBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added to parent only when attachToParent is true, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.rlv_flim_share_to_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static FlimShareToAppBinding bind(@NotNull View rootView) {
    // id keeps the id being looked up, so the error path after the block can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = (ImageView) s_2.i(id, rootView);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.text_name;
      // The view found for text_name must be a MarqueeTextView or a subclass; a plain TextView
      // there would throw ClassCastException.
      MarqueeTextView textName = (MarqueeTextView) s_2.i(id, rootView);
      if (textName == null) {
        break missingId;
      }

      return new FlimShareToAppBinding((LinearLayout) rootView);
    }
    // The failing id is resolved to its resource name and added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
