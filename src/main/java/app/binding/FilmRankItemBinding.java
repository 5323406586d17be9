/*
 * Binds the rlv_flim_rank_new_item layout, a ConstraintLayout row. bind requires nine ids in a
 * fixed order, from ct_bg to tv_top_num. Only the root and ct_bg are stored, so the other eight
 * must be present for binding to succeed but cannot be reached through the binding. The error path
 * reports the first id in that order that returns null.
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

import com.hugewaves.vidiwave.R;

public final class FilmRankItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ctBg is typed as plain View, so no cast is applied to it. Any view class under ct_bg is
   * accepted.
   */
  @NonNull
  public final View ctBg;

  public FilmRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull View ctBg) {
    this.rootView = rootView;
    this.ctBg = ctBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rlv_flim_rank_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmRankItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      // The checks run in this order. If both img_cover and tv_name are absent, the exception
      // names img_cover, because the block stops at the first null.
      id = R.id.ct_bg;
      View ctBg = m6.s_2.i(id, rootView);
      if (ctBg == null) {
        break missingId;
      }

      id = R.id.ct_top;
      // Each cast runs before its null check. A view with a matching id but the wrong class throws
      // ClassCastException even when later ids are fine.
      ConstraintLayout ctTop = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (ctTop == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = (ImageView) m6.s_2.i(id, rootView);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = (ImageView) m6.s_2.i(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = (ImageView) m6.s_2.i(id, rootView);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) m6.s_2.i(id, rootView);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) m6.s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) m6.s_2.i(id, rootView);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_top_num;
      TextView tvTopNum = (TextView) m6.s_2.i(id, rootView);
      if (tvTopNum == null) {
        break missingId;
      }

      // The root cast happens last, after all nine checks pass.
      return new FilmRankItemBinding((ConstraintLayout) rootView, ctBg);
    }
    // id still holds the failing id, because every step assigns id before its check and the break
    // skips the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
