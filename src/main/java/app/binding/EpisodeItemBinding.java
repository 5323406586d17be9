/*
 * Validates and wraps the episode list item layout, item_episode, whose root is a RelativeLayout.
 * bind requires seven child views to be present under the root, including two Lottie animation
 * views and a DINMittelschriftStdTextView. The holder keeps only the root itself, so any child
 * must be looked up from getRoot. inflate loads the layout and passes it straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import util.ViewLookup;

public final class EpisodeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public EpisodeItemBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order, with img_download_dinish first and tvEpisodeNum last. id is
    // updated before each lookup, so the exception names the first view that came back null.
    missingId: {
      id = R.id.img_download_dinish;
      ImageView imgDownloadDinish = (ImageView) ViewLookup.findChild(R.id.img_download_dinish, rootView);
      if (imgDownloadDinish != null) {
        id = R.id.img_download_normal;
        ImageView imgDownloadNormal = (ImageView) ViewLookup.findChild(R.id.img_download_normal, rootView);
        if (imgDownloadNormal != null) {
          id = R.id.img_download_pre;
          LottieAnimationView imgDownloadPre = (LottieAnimationView) ViewLookup.findChild(R.id.img_download_pre, rootView);
          if (imgDownloadPre != null) {
            id = R.id.img_vip_premium;
            ImageView imgVipPremium = (ImageView) ViewLookup.findChild(R.id.img_vip_premium, rootView);
            if (imgVipPremium != null) {
              id = R.id.is_new_film;
              ImageView isNewFilm = (ImageView) ViewLookup.findChild(R.id.is_new_film, rootView);
              if (isNewFilm != null) {
                id = R.id.lavEpisodeSelected;
                LottieAnimationView lavEpisodeSelected = (LottieAnimationView) ViewLookup.findChild(R.id.lavEpisodeSelected, rootView);
                if (lavEpisodeSelected != null) {
                  // The root is cast after lavEpisodeSelected is found but before tvEpisodeNum is
                  // looked up. A root that is not a RelativeLayout therefore throws
                  // ClassCastException at this step, even if tvEpisodeNum would have been missing.
                  RelativeLayout rootView0 = (RelativeLayout) rootView;
                  id = R.id.tvEpisodeNum;
                  DINMittelschriftStdTextView tvEpisodeNum = (DINMittelschriftStdTextView) ViewLookup.findChild(R.id.tvEpisodeNum, rootView);
                  if (tvEpisodeNum != null) {
                    return new EpisodeItemBinding(rootView0);
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * inflated view.
   */
  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
