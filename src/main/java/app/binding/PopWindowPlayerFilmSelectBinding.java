/*
 * Binds the player film-select popup layout, a ConstraintLayout root that must contain the
 * RecyclerView rvSelectView. bind requires only that one id and returns a binding that exposes the
 * root alone.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding for {@code R.layout.pop_window_player_film_select} layout resources. */
public final class PopWindowPlayerFilmSelectBinding implements ViewBinding {

  @NotNull public final ConstraintLayout rootView;

  @Override
  @NotNull public final View getRoot() {
    return rootView;
  }

  public PopWindowPlayerFilmSelectBinding(@NotNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NotNull
  public static PopWindowPlayerFilmSelectBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static PopWindowPlayerFilmSelectBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The popup view is inflated detached and added to parent only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_player_film_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static PopWindowPlayerFilmSelectBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any lookup, so a wrong root type throws ClassCastException
      // instead of the missing-id error. id is not yet assigned at this point, and it is always
      // set before any break can occur.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.rvSelectView;
      RecyclerView rvSelectView = (RecyclerView) s_2.i(id, rootView);
      if (rvSelectView == null) {
        break missingId;
      }

      // This is reached only if rvSelectView was found; the recycler view itself is not kept, only
      // the root cast above.
      return new PopWindowPlayerFilmSelectBinding(rootView1);
    }
    // With a single lookup, this path can only name rvSelectView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
