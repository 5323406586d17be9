/*
 * Inflates R.layout.rlv_filter_condition_film_item and binds its FrameLayout root. bind requires
 * the rlv_film child to resolve and be a RecyclerView, and does not keep the RecyclerView in the
 * result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class RlvFilterConditionFilmItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public RlvFilterConditionFilmItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RlvFilterConditionFilmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvFilterConditionFilmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is passed for layout parameters only; the false flag leaves attachment to
    // the addView below.
    View root = inflater.inflate(R.layout.rlv_filter_condition_film_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvFilterConditionFilmItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv_film;
      // A view under rlv_film that is not a RecyclerView fails at this cast before the null check
      // runs.
      RecyclerView rlvFilm = (RecyclerView) m6.s_2.i(id, rootView);
      if (rlvFilm == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException before
      // construction.
      FrameLayout root = (FrameLayout) rootView;

      return new RlvFilterConditionFilmItemBinding(root);
    }
    // Reached only through the break, with id still equal to R.id.rlv_film.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
