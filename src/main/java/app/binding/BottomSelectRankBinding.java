/*
 * Binds the fragment_bottom_select_rank layout to typed references. inflate builds the view tree
 * and hands it to bind, which checks that each required child id is present and then wraps the
 * root. getRoot returns the same root that bind received. Only the root and the top view are kept;
 * the four rank containers are checked for presence but not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class BottomSelectRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View top;

  public BottomSelectRankBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View top) {
    this.rootView = rootView;
    this.top = top;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectRankBinding inflate(@NonNull final LayoutInflater inflater) {
    return BottomSelectRankBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectRankBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passing root with false lets the inflater take layout parameters from the parent without
    // attaching the view. Attachment happens explicitly below, so root must be non-null whenever
    // attachToRoot is true.
    final View view = inflater.inflate(R.layout.fragment_bottom_select_rank, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return BottomSelectRankBinding.bind(view);
  }

  @NonNull
  public static BottomSelectRankBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ct_rank_anime;
      // Casting null succeeds, so the null check that follows still catches a missing child. A
      // child of another type fails here with a ClassCastException instead.
      final ConstraintLayout ctRankAnime = (ConstraintLayout) s_2.i(id, rootView);
      if (ctRankAnime == null) {
        break missingId;
      }

      id = R.id.ct_rank_movie;
      final ConstraintLayout ctRankMovie = (ConstraintLayout) s_2.i(id, rootView);
      if (ctRankMovie == null) {
        break missingId;
      }

      id = R.id.ct_rank_shows;
      final ConstraintLayout ctRankShows = (ConstraintLayout) s_2.i(id, rootView);
      if (ctRankShows == null) {
        break missingId;
      }

      id = R.id.ct_rank_tv;
      final ConstraintLayout ctRankTv = (ConstraintLayout) s_2.i(id, rootView);
      if (ctRankTv == null) {
        break missingId;
      }

      id = R.id.top;
      final View top = s_2.i(id, rootView);
      if (top == null) {
        break missingId;
      }

      return new BottomSelectRankBinding((ConstraintLayout) rootView, top);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
