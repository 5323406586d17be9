/*
 * Binds the rlv_download_film_item layout, whose root is a LinearLayout, and keeps only that root.
 * inflate lays out the layout and forwards to bind. bind checks eleven child ids in order, from ct
 * through tv_speed, and throws at the first one whose lookup returns null. A binding object
 * therefore exists only for a tree that holds all eleven. None of the checked children is stored,
 * so callers reach them through the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

@SuppressWarnings("all")
public final class DownloadFilmItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public DownloadFilmItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DownloadFilmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFilmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a parent can supply layout params while the returned view
    // is still the layout root. Attaching happens below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rlv_download_film_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFilmItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break always leaves in it the id that was not
    // found.
    missingId: {
      id = R.id.ct;
      ConstraintLayout ct = (ConstraintLayout) s_2.i(R.id.ct, rootView);
      if (ct == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) s_2.i(R.id.img, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = (ImageView) s_2.i(R.id.img_select, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = (ImageView) s_2.i(R.id.img_start, rootView);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) s_2.i(R.id.ll_select, rootView);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = (ProgressBar) s_2.i(R.id.pb, rootView);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_downloading;
      TextView tvDownloading = (TextView) s_2.i(R.id.tv_downloading, rootView);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      // The custom TextView class is only cast to, so a plain TextView with this id would throw
      // ClassCastException rather than the missing-view exception.
      DINMittelschriftStdTextView tvLanguage =
          (DINMittelschriftStdTextView) s_2.i(R.id.tvLanguage, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(R.id.tv_name, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) s_2.i(R.id.tv_size, rootView);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) s_2.i(R.id.tv_speed, rootView);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DownloadFilmItemBinding((LinearLayout) rootView);
    }
    // getResourceName turns the failing int id into its full resource name, so the message names a
    // view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
