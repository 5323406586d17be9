/*
 * Binds rank_head_view_layout and keeps the ConstraintLayout root plus three head images and three
 * film-name texts numbered 1 to 3. inflate builds the layout detached, optionally attaches it,
 * then calls bind. bind needs seven ids to return non-null: first bg2, then iv_head1 to iv_head3
 * and tv_film_name1 to tv_film_name3. If any fails, it throws NullPointerException naming the
 * first one.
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

import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class RankHeadViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView headImage1;

  @NonNull
  public final ImageView headImage2;

  @NonNull
  public final ImageView headImage3;

  @NonNull
  public final TextView filmName1;

  @NonNull
  public final TextView filmName2;

  @NonNull
  public final TextView filmName3;

  /**
   * Numbered fields pair by index, so headImage1 goes with filmName1, and so on. The constructor
   * does not check its arguments.
   */
  public RankHeadViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView headImage1, @NonNull final ImageView headImage2,
      @NonNull final ImageView headImage3, @NonNull final TextView filmName1,
      @NonNull final TextView filmName2, @NonNull final TextView filmName3) {
    this.rootView = rootView;
    this.headImage1 = headImage1;
    this.headImage2 = headImage2;
    this.headImage3 = headImage3;
    this.filmName1 = filmName1;
    this.filmName2 = filmName2;
    this.filmName3 = filmName3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static RankHeadViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Null parent and false: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankHeadViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.rank_head_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankHeadViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // bg2 is the first required id. If it yields null, the exception names R.id.bg2 and no head
      // or name view is checked.
      id = R.id.bg2;
      ImageView bg2 = (ImageView) s_2.i(id, rootView);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.iv_head1;
      ImageView ivHead1 = (ImageView) s_2.i(id, rootView);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.iv_head2;
      ImageView ivHead2 = (ImageView) s_2.i(id, rootView);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.iv_head3;
      ImageView ivHead3 = (ImageView) s_2.i(id, rootView);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.tv_film_name1;
      TextView tvFilmName1 = (TextView) s_2.i(id, rootView);
      if (tvFilmName1 == null) {
        break missingId;
      }

      id = R.id.tv_film_name2;
      TextView tvFilmName2 = (TextView) s_2.i(id, rootView);
      if (tvFilmName2 == null) {
        break missingId;
      }

      id = R.id.tv_film_name3;
      TextView tvFilmName3 = (TextView) s_2.i(id, rootView);
      if (tvFilmName3 == null) {
        break missingId;
      }

      // Argument order follows the id order, so ivHead2 lands in headImage2 and tvFilmName3 in
      // filmName3. Swapping same-typed arguments would still compile but would mismatch the ranks.
      return new RankHeadViewBinding((ConstraintLayout) rootView, ivHead1, ivHead2, ivHead3,
          tvFilmName1, tvFilmName2, tvFilmName3);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
