/*
 * Binds item_track_content, a RelativeLayout root, and exposes only that root. bind requires
 * img_selected as an ImageView, and tv_ai and tvContent as TextViews, checked in that order. Every
 * inflate call ends in bind, so a layout lacking any of the three fails immediately with the
 * missing id named.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;
import util.ViewLookup;
import viewbinding2.LayoutBinding;

public final class ItemTrackContentBinding implements LayoutBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemTrackContentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. When attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_track_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the last one tried for the error message.
    int id;
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = ViewLookup.findChildView(id, rootView);
      if (imgSelected == null) {
        break missingId;
      }

      // The cast sits after the img_selected check. A wrong root type is reported as a missing
      // img_selected if that view is absent, and otherwise as ClassCastException here, before
      // tv_ai and tvContent are checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;
      id = R.id.tv_ai;
      TextView tvAi = ViewLookup.findChildView(id, rootView);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewLookup.findChildView(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      // rootView2 is the already-cast root, so no second cast is needed for the constructor.
      return new ItemTrackContentBinding(rootView2);
    }
    // Example: with tv_ai missing, id equals R.id.tv_ai, and the message ends in its
    // package:id/tv_ai resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
