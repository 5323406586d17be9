/*
 * Wraps layout_list_player_recyclerview_short_item, which has a FrameLayout root. bind checks
 * three child ids in order (img_play, img_thumb, list_player_root) and keeps none of them, so the
 * binding exposes only the root. The first id whose check yields null is named in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hugewaves.vidiwave.R;

public final class ListPlayerRecyclerviewShortItemBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout root;

  public ListPlayerRecyclerviewShortItemBinding(FrameLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ListPlayerRecyclerviewShortItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListPlayerRecyclerviewShortItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent must be non-null if attachToParent is true, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.layout_list_player_recyclerview_short_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListPlayerRecyclerviewShortItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = (ImageView) m6.s_2.i(id, rootView);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = (ImageView) m6.s_2.i(id, rootView);
      if (imgThumb == null) {
        break missingId;
      }

      // With img_play and img_thumb present and list_player_root absent, id is
      // R.id.list_player_root when the block is left.
      id = R.id.list_player_root;
      FrameLayout listPlayerRoot = (FrameLayout) m6.s_2.i(id, rootView);
      if (listPlayerRoot == null) {
        break missingId;
      }

      // The root is cast only after all three checks pass.
      return new ListPlayerRecyclerviewShortItemBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
