/*
 * Builds and checks the episode picker pop-up from pop_window_player_episode_select. The root must
 * be a NestedScrollView, and it must contain a RecyclerView under rvEpisodeView. bind returns a
 * binding holding the root, or throws naming rvEpisodeView when that lookup gives null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class PopWindowPlayerEpisodeSelectBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public PopWindowPlayerEpisodeSelectBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static PopWindowPlayerEpisodeSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a NestedScrollView fails with
      // ClassCastException even when rvEpisodeView is present.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.rvEpisodeView;
      // This is the only child checked. A view of another class under this id fails the cast
      // instead of reaching the null check.
      RecyclerView rvEpisodeView = (RecyclerView) s_2.i(id, rootView);
      if (rvEpisodeView == null) {
        break missingId;
      }

      return new PopWindowPlayerEpisodeSelectBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopWindowPlayerEpisodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowPlayerEpisodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params only, and attaching happens below when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_player_episode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
