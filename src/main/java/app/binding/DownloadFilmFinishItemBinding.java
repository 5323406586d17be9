/*
 * Binds the rlv_download_film_finish_item layout, whose root must be a LinearLayout. inflate
 * builds the layout detached, optionally adds it to a parent, then calls bind. bind requires ten
 * ids, from ct through tv_time, each to give a non-null result. The resulting object exposes only
 * the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class DownloadFilmFinishItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the root is stored, and the constructor does not check it.
   */
  public DownloadFilmFinishItemBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DownloadFilmFinishItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFilmFinishItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    final View root = inflater.inflate(R.layout.rlv_download_film_finish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFilmFinishItemBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before every check, so a break leaves the first failing id for the message. With
    // all ten ids present, control reaches the return and the exception code below is skipped.
    missingId: {
      id = R.id.ct;
      ConstraintLayout ct = (ConstraintLayout) s_2.i(id, rootView);
      if (ct == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) s_2.i(id, rootView);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = (ImageView) s_2.i(id, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.llDetailInfo;
      LinearLayout llDetailInfo = (LinearLayout) s_2.i(id, rootView);
      if (llDetailInfo == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) s_2.i(id, rootView);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      // This result is cast to the custom DINMittelschriftStdTextView type rather than TextView. A
      // plain TextView under tvLanguage therefore throws ClassCastException instead of the
      // missing-id exception.
      DINMittelschriftStdTextView tvLanguage = (DINMittelschriftStdTextView) s_2.i(id, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) s_2.i(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of the wrong type surfaces only after all
      // ten ids have passed.
      return new DownloadFilmFinishItemBinding((LinearLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
