/*
 * Wraps layout_select_film_item. bind requires four ids: an image, two LottieAnimationView
 * children and a name text. The binding keeps only the root LinearLayout. A missing id throws
 * NullPointerException naming the first one, and a view of the wrong class under an id throws
 * ClassCastException.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

public final class SelectFilmItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SelectFilmItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFilmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFilmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so a non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.layout_select_film_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFilmItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_download_dinish;
      ImageView imgDownloadDinish = (ImageView) m6.s_2.i(id, rootView);
      if (imgDownloadDinish == null) {
        break missingId;
      }

      id = R.id.img_download_pre;
      // img_download_pre and lavEpisodeSelected must both resolve to LottieAnimationView instances
      // for these casts to pass.
      LottieAnimationView imgDownloadPre = (LottieAnimationView) m6.s_2.i(id, rootView);
      if (imgDownloadPre == null) {
        break missingId;
      }

      id = R.id.lavEpisodeSelected;
      LottieAnimationView lavEpisodeSelected = (LottieAnimationView) m6.s_2.i(id, rootView);
      if (lavEpisodeSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) m6.s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // All four ids were found, so this returns the binding with the root cast to LinearLayout.
      return new SelectFilmItemBinding((LinearLayout) rootView);
    }
    // id holds the first id that failed, for example tv_name when the three earlier views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
