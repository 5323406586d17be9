/*
 * Binds rlv_live_tv_select_channel_item and keeps only its ConstraintLayout root. inflate builds
 * the layout detached, optionally calls addView, then calls bind. bind requires img, lavPlaying
 * and tv_name, in that order, to yield non-null results.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class LiveTvSelectChannelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LiveTvSelectChannelItemBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LiveTvSelectChannelItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvSelectChannelItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.rlv_live_tv_select_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvSelectChannelItemBinding bind(@NonNull final View rootView) {
    int id;
    // id always holds the id being checked, so a break reports that id in the exception below.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.lavPlaying;
      LottieAnimationView lavPlaying = (LottieAnimationView) s_2.i(id, rootView);
      if (lavPlaying == null) {
        break missingId;
      }

      // The root cast sits between two checks. A root that is not a ConstraintLayout therefore
      // throws ClassCastException after img and lavPlaying are checked but before tv_name is.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      return new LiveTvSelectChannelItemBinding(llItem);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
