/*
 * Binds item_detail_film_star_classification, whose root is a RelativeLayout. inflate builds the
 * view and passes it to bind, which requires an avatar image and two text views to be present but
 * keeps only the root. Holders must therefore look those children up themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FilmStarClassificationItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FilmStarClassificationItemBinding(@NonNull final RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmStarClassificationItemBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return FilmStarClassificationItemBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FilmStarClassificationItemBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // The parent is used for layout parameters only, and attachment is done by hand below. root
    // must be non-null when attachToRoot is true.
    final View view = inflater.inflate(R.layout.item_detail_film_star_classification, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return FilmStarClassificationItemBinding.bind(view);
  }

  @NonNull
  public static FilmStarClassificationItemBinding bind(final @NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The order of checks decides which id the error reports: with both text views missing,
    // tv_director is named because it is checked first.
    missingId: {
      id = R.id.sdvItemFilmStarAvatar;
      final ImageView sdvItemFilmStarAvatar = (ImageView) s_2.i(id, rootView);
      if (sdvItemFilmStarAvatar == null) {
        break missingId;
      }

      id = R.id.tv_director;
      final TextView tvDirector = (TextView) s_2.i(id, rootView);
      if (tvDirector == null) {
        break missingId;
      }

      id = R.id.tvItemFilmStarName;
      final TextView tvItemFilmStarName = (TextView) s_2.i(id, rootView);
      if (tvItemFilmStarName == null) {
        break missingId;
      }

      // The root is cast after the three checks, so a wrong root type throws ClassCastException
      // rather than the missing-id error.
      return new FilmStarClassificationItemBinding((RelativeLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
