/*
 * Binds layout_list_player_view, whose root must be a FrameLayout. bind requires three children,
 * an ImageView, a TextureView and a media3 SubtitleView, to yield non-null values of those types.
 * It keeps only the root, which getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.ui.SubtitleView;

import com.hugewaves.vidiwave.R;

// View binding for R.layout.layout_list_player_view
public final class ListPlayerViewBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout rootView;

  public ListPlayerViewBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ListPlayerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListPlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three checks run in the order shown and stop at the first null. If
   * R.id.list_player_textureview yields null, the exception names that id and subtitleView is
   * never checked.
   */
  public static ListPlayerViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = (ImageView) m6.s_2.i(id, rootView);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.list_player_textureview;
      TextureView listPlayerTextureview = (TextureView) m6.s_2.i(id, rootView);
      if (listPlayerTextureview == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      SubtitleView subtitleView = (SubtitleView) m6.s_2.i(id, rootView);
      if (subtitleView == null) {
        break missingId;
      }

      // None of the checked children reach the constructor, so the binding exposes them only
      // through the tree under getRoot().
      return new ListPlayerViewBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
