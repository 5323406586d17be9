/*
 * Binds pop_window_player_film_share, a layout rooted in a NestedScrollView. bind first casts the
 * root, then confirms that the rvAppShareView RecyclerView exists. The returned binding holds only
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.RootBinding;

public final class PlayerFilmShareBinding implements RootBinding {
  @NonNull
  public final NestedScrollView rootView;

  public PlayerFilmShareBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerFilmShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFilmShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is the separate addView step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_window_player_film_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFilmShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` names the first one that is missing.
    int id;
    missingId: {
      // Here the cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even if rvAppShareView is present.
      NestedScrollView rootView_ = (NestedScrollView) rootView;

      id = R.id.rvAppShareView;
      RecyclerView rvAppShareView = ViewFinder.findChildViewById(id, rootView);
      if (rvAppShareView == null) {
        break missingId;
      }

      return new PlayerFilmShareBinding(rootView_);
    }
    // With a single lookup, the only id that can reach this line is R.id.rvAppShareView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
