/*
 * Binds fragment_film_rank, a FrameLayout root with a SmartRefreshLayout and a RecyclerView.
 * inflate creates the tree and passes it to bind, which requires refreshLayout and rlv_rank in
 * that order and builds the binding from them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FilmRankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvRank;

  /**
   * Parameter order is list first, refresh layout second, which differs from the field order and
   * from the lookup order in bind. Callers constructing this directly must follow the parameter
   * order.
   */
  public FilmRankBinding(@NonNull final FrameLayout rootView,
      @NonNull final RecyclerView rlvRank, @NonNull final SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlvRank = rlvRank;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmRankBinding inflate(@NonNull final LayoutInflater inflater) {
    return FilmRankBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FilmRankBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The parent supplies layout parameters only. When attachToRoot is true the view is added
    // below, so root cannot be null in that case.
    final View view = inflater.inflate(R.layout.fragment_film_rank, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return FilmRankBinding.bind(view);
  }

  @NonNull
  public static FilmRankBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) s_2.i(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_rank;
      final RecyclerView rlvRank = (RecyclerView) s_2.i(id, rootView);
      if (rlvRank == null) {
        break missingId;
      }

      return new FilmRankBinding((FrameLayout) rootView, rlvRank, refreshLayout);
    }
    // getResourceName turns the failing integer id into its package:type/entry name for the
    // message, e.g. one ending in id/rlv_rank when the list is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
