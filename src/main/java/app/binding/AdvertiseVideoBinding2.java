/*
 * Gives typed access to the advertise video layout. Both inflate overloads hand the new tree to
 * bind. bind checks six child ids in a fixed order. If all are present, it builds the binding from
 * the root, the black fore view, the poster and its backdrop; otherwise it throws, naming the
 * first missing id.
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

import com.nornelix.daqiandy.widgets.player.FilledVideoView;
import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class AdvertiseVideoBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View foreViewBlack;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final View posterBackdrop;

  /**
   * Argument order differs from field order, with the root last. foreViewBlack and posterBackdrop
   * are both plain View, so swapping them would still compile but bind the wrong views.
   */
  public AdvertiseVideoBinding2(@NonNull View foreViewBlack, @NonNull View posterBackdrop,
      @NonNull ImageView poster, @NonNull ConstraintLayout rootView) {
    this.root = rootView;
    this.foreViewBlack = foreViewBlack;
    this.poster = poster;
    this.posterBackdrop = posterBackdrop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AdvertiseVideoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertiseVideoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top-level view, which bind needs. A
    // non-null parent still supplies its layout params. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_advertise_video, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertiseVideoBinding2 bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view. If
    // fore_view_black resolves but fvvBrandsVideoView does not, the message names
    // fvvBrandsVideoView.
    int id;
    missingId: {
      id = R.id.fore_view_black;
      View foreViewBlack = ViewBindings.findChildViewById(R.id.fore_view_black, rootView);
      if (foreViewBlack == null) {
        break missingId;
      }

      id = R.id.fvvBrandsVideoView;
      FilledVideoView fvvBrandsVideoView = (FilledVideoView) ViewBindings.findChildViewById(R.id.fvvBrandsVideoView, rootView);
      if (fvvBrandsVideoView == null) {
        break missingId;
      }

      id = R.id.ivPlayerMute;
      ImageView ivPlayerMute = (ImageView) ViewBindings.findChildViewById(R.id.ivPlayerMute, rootView);
      if (ivPlayerMute == null) {
        break missingId;
      }

      id = R.id.poster1;
      ImageView poster = (ImageView) ViewBindings.findChildViewById(R.id.poster1, rootView);
      if (poster == null) {
        break missingId;
      }

      id = R.id.poster2;
      View posterBackdrop = ViewBindings.findChildViewById(R.id.poster2, rootView);
      if (posterBackdrop == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) ViewBindings.findChildViewById(R.id.surface_container, rootView);
      if (surfaceContainer == null) {
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new AdvertiseVideoBinding2(foreViewBlack, posterBackdrop, poster,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
