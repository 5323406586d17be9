/*
 * Inflates a channel list item whose root is a LinearLayout and binds it, exposing only that root.
 * Both inflate overloads end in bind. bind requires a cover image and then a name text view, and
 * only when both are present does it cast the root and build the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class RlvLiveTvChannelItemBinding implements RootBinding {
  @NonNull
  public final LinearLayout root;

  public RlvLiveTvChannelItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RlvLiveTvChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvLiveTvChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and a non-null parent only lends layout params. The
    // addView below attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rlv_live_tv_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvLiveTvChannelItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgCover == null) {
        break missingId;
      }

      // If both children are absent, the cover check breaks first, so the error names img_cover
      // and tv_name is never looked up.
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type raises ClassCastException
      // only once both children exist.
      return new RlvLiveTvChannelItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
