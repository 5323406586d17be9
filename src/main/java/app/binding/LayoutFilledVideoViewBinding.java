/*
 * Binds the layout_filled_video_view layout, whose root is a FilledVideoView. There are no
 * children to check, so bind only guards against null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornelix.daqiandy.widgets.player.FilledVideoView;
import com.hugewaves.vidiwave.R;

import layoutbinding.LayoutBinding;

public final class LayoutFilledVideoViewBinding implements LayoutBinding {
  public final FilledVideoView root;

  public LayoutFilledVideoViewBinding(FilledVideoView rootView) {
    this.root = rootView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutFilledVideoViewBinding bind(View rootView) {
    // The null check runs before the cast, so a null argument throws NullPointerException with
    // "rootView" as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FilledVideoView throws ClassCastException here.
    FilledVideoView filledVideoView = (FilledVideoView) rootView;

    return new LayoutFilledVideoViewBinding(filledVideoView);
  }

  public static LayoutFilledVideoViewBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static LayoutFilledVideoViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_filled_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
