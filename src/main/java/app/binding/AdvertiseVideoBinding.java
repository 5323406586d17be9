/*
 * Gives typed access to the layout_advertise_video1 layout. Both inflate overloads end in bind,
 * and a caller that already has the inflated root can call bind directly. bind checks six child
 * IDs in a fixed order and throws on the first one that yields null. Only fore_view_black, poster1
 * and poster2 are stored, together with the ConstraintLayout root. The TextureVideoView, the mute
 * ImageView and the surface FrameLayout must be present but are not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.player.TextureVideoView;
import com.hugewaves.vidiwave.R;

public final class AdvertiseVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View foreViewBlack;

  @NonNull
  public final ImageView poster1;

  @NonNull
  public final View poster2;

  /**
   * The argument order differs from the field order: the overlay and the second poster come first
   * and the root comes last, so positional callers must follow this signature, not the field list.
   */
  public AdvertiseVideoBinding(@NonNull View foreViewBlack, @NonNull View poster2,
      @NonNull ImageView poster1, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.foreViewBlack = foreViewBlack;
    this.poster1 = poster1;
    this.poster2 = poster2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertiseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertiseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // explicit addView below, and a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_advertise_video1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertiseVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fore_view_black;
      View foreViewBlack = m6.s_2.i(R.id.fore_view_black, rootView);
      if (foreViewBlack == null) {
        break missingId;
      }

      id = R.id.fvvBrandsVideoView;
      TextureVideoView fvvBrandsVideoView = (TextureVideoView) m6.s_2.i(R.id.fvvBrandsVideoView, rootView);
      if (fvvBrandsVideoView == null) {
        break missingId;
      }

      id = R.id.ivPlayerMute;
      ImageView ivPlayerMute = (ImageView) m6.s_2.i(R.id.ivPlayerMute, rootView);
      if (ivPlayerMute == null) {
        break missingId;
      }

      id = R.id.poster1;
      ImageView poster1 = (ImageView) m6.s_2.i(R.id.poster1, rootView);
      if (poster1 == null) {
        break missingId;
      }

      id = R.id.poster2;
      View poster2 = m6.s_2.i(R.id.poster2, rootView);
      if (poster2 == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) m6.s_2.i(R.id.surface_container, rootView);
      if (surfaceContainer == null) {
        break missingId;
      }

      return new AdvertiseVideoBinding(foreViewBlack, poster2, poster1,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
