/*
 * Binds one ranking list item layout. inflate builds the view and passes it to bind, which
 * requires nine children to be present: ct_bg, ct_top, img_cover, imgPremiumVip, imgTop, tv_des,
 * tv_name, tv_score and tv_top_num. Only ct_bg and the root are stored. The other eight serve only
 * as presence checks.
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

public final class RankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stored as a plain View with no widget type assumed, so bind accepts any view class under the
   * ct_bg ID.
   */
  @NonNull
  public final View ctBg;

  public RankItemBinding(@NonNull ConstraintLayout rootView, @NonNull View ctBg) {
    this.rootView = rootView;
    this.ctBg = ctBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned view is the item root even when a parent is
    // given; attaching follows only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.rlv_flim_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Checks run in the order written, and the first null breaks out with id still set. For
    // example, if both tv_score and tv_top_num were missing, the error would name tv_score.
    missingId: {
      id = R.id.ct_bg;
      View ctBg = m6.s_2.i(id, rootView);
      if (ctBg == null) {
        break missingId;
      }

      id = R.id.ct_top;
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

      // The passed root is cast to ConstraintLayout. Any other root type fails here after all nine
      // child checks passed.
      return new RankItemBinding((ConstraintLayout) rootView, ctBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
