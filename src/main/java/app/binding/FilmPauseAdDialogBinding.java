/*
 * Binds fragment_film_pause_ad_dialog, a ConstraintLayout root, and hands callers three of its
 * children as fields: an AdvertisePlayer1, a ConstraintLayout and an ImageView. inflate builds the
 * tree, optionally adds it to a parent, and calls bind. bind looks up four ids in a fixed order,
 * builds the binding from the root and three of the found views, and throws naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.nornelix.daqiandy.widgets.player.AdvertisePlayer1;
import com.hugewaves.vidiwave.R;
import util.ViewLookup;
import viewbinding2.LayoutBinding;

public final class FilmPauseAdDialogBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.adPlayerPreAd; the field names in this class differ from their view ids.
   */
  @NonNull
  public final AdvertisePlayer1 adPlayer;

  /**
   * Filled from R.id.ctPreviewBottomAd.
   */
  @NonNull
  public final ConstraintLayout previewBottomAd;

  /**
   * Filled from R.id.imgPreAdClose.
   */
  @NonNull
  public final ImageView closeImage;

  public FilmPauseAdDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvertisePlayer1 adPlayer, @NonNull ConstraintLayout previewBottomAd,
      @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.adPlayer = adPlayer;
    this.previewBottomAd = previewBottomAd;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmPauseAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmPauseAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and attaching is done manually below. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_film_pause_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmPauseAdDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the last one tried for the error message.
    int id;
    missingId: {
      id = R.id.adPlayerPreAd;
      AdvertisePlayer1 adPlayerPreAd = ViewLookup.findChildView(id, rootView);
      if (adPlayerPreAd == null) {
        break missingId;
      }

      // adPlayerRound must resolve to a RoundRelativeLayout for bind to succeed, although the
      // binding keeps no reference to it.
      id = R.id.adPlayerRound;
      RoundRelativeLayout rlPreviewAdRound = ViewLookup.findChildView(id, rootView);
      if (rlPreviewAdRound == null) {
        break missingId;
      }

      id = R.id.ctPreviewBottomAd;
      ConstraintLayout ctPreviewBottomAd = ViewLookup.findChildView(id, rootView);
      if (ctPreviewBottomAd == null) {
        break missingId;
      }

      id = R.id.imgPreAdClose;
      ImageView imgPreAdClose = ViewLookup.findChildView(id, rootView);
      if (imgPreAdClose == null) {
        break missingId;
      }

      // The arguments are positional: adPlayer, previewBottomAd, closeImage. The root and
      // previewBottomAd are both ConstraintLayout, so swapping them would compile without error.
      return new FilmPauseAdDialogBinding((ConstraintLayout) rootView, adPlayerPreAd,
          ctPreviewBottomAd, imgPreAdClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
