/*
 * Binds the layout_video_player_bottom_controller layout. bind requires the TextViews clarity,
 * tv_bottom_lock and tv_more_channel, in that order, and keeps only the ConstraintLayout root.
 * None of the three TextViews is reachable through a field of this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import m6.s_2;

public final class VideoPlayerBottomControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public VideoPlayerBottomControllerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBottomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBottomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflation keeps the returned view the layout root while the parent
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_video_player_bottom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBottomControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With all three present, the block reaches the return. If tv_bottom_lock is absent, clarity
    // is found first, id becomes R.id.tv_bottom_lock, and tv_more_channel is never checked.
    missingId: {
      id = R.id.clarity;
      TextView clarity = (TextView) s_2.i(id, rootView);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.tv_bottom_lock;
      TextView tvBottomLock = (TextView) s_2.i(id, rootView);
      if (tvBottomLock == null) {
        break missingId;
      }

      id = R.id.tv_more_channel;
      TextView tvMoreChannel = (TextView) s_2.i(id, rootView);
      if (tvMoreChannel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new VideoPlayerBottomControllerBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
