/*
 * Binds the item_anime_classification layout. inflate creates the view tree and passes its root to
 * bind, which checks ten child ids in a fixed order. If all are present, the binding keeps the
 * ConstraintLayout root and the view_bg child. The other nine children must exist for bind to
 * succeed but are not held by the binding. A missing child stops the checks at that id and raises
 * a NullPointerException naming it.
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

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

public final class AnimeClassificationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View viewBg;

  public AnimeClassificationItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View viewBg) {
    this.rootLayout = rootLayout;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AnimeClassificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimeClassificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true the root is added by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_anime_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimeClassificationItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block ends in a return, so control reaches the code after it only through a
    // break, and id still holds the id whose lookup gave null. For example, if tvDub is absent,
    // the checks for tvHd and later ids never run and the message names tvDub.
    missingId: {
      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = (ImageView) m6.s_2.i(id, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.sdvItemCover;
      ImageView sdvItemCover = (ImageView) m6.s_2.i(id, rootView);
      if (sdvItemCover == null) {
        break missingId;
      }

      id = R.id.tv_anime_name;
      TextView tvAnimeName = (TextView) m6.s_2.i(id, rootView);
      if (tvAnimeName == null) {
        break missingId;
      }

      id = R.id.tv_anime_update;
      TextView tvAnimeUpdate = (TextView) m6.s_2.i(id, rootView);
      if (tvAnimeUpdate == null) {
        break missingId;
      }

      id = R.id.tvDub;
      DINMittelschriftStdTextView tvDub = (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.tvHd;
      DINMittelschriftStdTextView tvHd = (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      DINMittelschriftStdTextView tvLanguage =
          (DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_season;
      TextView tvSeason = (TextView) m6.s_2.i(id, rootView);
      if (tvSeason == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      ImageView tvUnlock = (ImageView) m6.s_2.i(id, rootView);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // view_bg is taken as a plain View with no cast, matching the View type of the viewBg field
      // it fills.
      View viewBg = m6.s_2.i(id, rootView);
      if (viewBg == null) {
        break missingId;
      }

      return new AnimeClassificationItemBinding((ConstraintLayout) rootView, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
