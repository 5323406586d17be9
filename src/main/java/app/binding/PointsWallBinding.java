/*
 * Binds the points-wall layout, whose outer view is a FrameLayout. inflate creates the view and
 * hands it to bind. bind requires the children root and svga_reward to exist but keeps only the
 * outer view passed to it. The SVGA view is checked for presence and not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class PointsWallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PointsWallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root itself, then attaches by hand
    // when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_points_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsWallBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // If only svga_reward is missing, the first check passes and id ends as R.id.svga_reward,
    // which the exception then names.
    missingId: {
      id = R.id.root;
      FrameLayout root = (FrameLayout) m6.s_2.i(id, rootView);
      if (root == null) {
        break missingId;
      }

      id = R.id.svga_reward;
      SVGAImageView svgaReward = (SVGAImageView) m6.s_2.i(id, rootView);
      if (svgaReward == null) {
        break missingId;
      }

      // The view passed to bind, not the child found under R.id.root, becomes the stored root and
      // must be a FrameLayout.
      return new PointsWallBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
