/*
 * Checks an episode item layout with a RelativeLayout root. bind requires three download images,
 * one of them a LottieAnimationView, along with trailer and vip images, a Lottie view under
 * lavEpisodeSelected and an episode number text. It throws a NullPointerException naming the first
 * missing id, and on success the binding keeps only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.RootBinding;

public final class ItemShortSelectEpisodeBinding implements RootBinding {
  public final RelativeLayout root;

  public ItemShortSelectEpisodeBinding(RelativeLayout root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ItemShortSelectEpisodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShortSelectEpisodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_short_select_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShortSelectEpisodeBinding bind(View rootView) {
    // The id of the view looked up last is reported when a required view is missing.
    int id;
    missingId: {
      // The lookup matches the id exactly as spelled here.
      id = R.id.img_download_dinish;
      ImageView imgDownloadDinish = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgDownloadDinish == null) {
        break missingId;
      }

      id = R.id.img_download_normal;
      ImageView imgDownloadNormal = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgDownloadNormal == null) {
        break missingId;
      }

      id = R.id.img_download_pre;
      // Cast to LottieAnimationView, so a different widget type under img_download_pre fails with
      // ClassCastException rather than the missing-view message.
      LottieAnimationView imgDownloadPre =
          (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
      if (imgDownloadPre == null) {
        break missingId;
      }

      id = R.id.img_trailer;
      ImageView imgTrailer = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgTrailer == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.lavEpisodeSelected;
      LottieAnimationView lavEpisodeSelected =
          (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
      if (lavEpisodeSelected == null) {
        break missingId;
      }

      // The item view is the root itself, so there is no lookup or null check and id keeps the
      // previous value. rlItemView is the same object later passed to the constructor.
      RelativeLayout rlItemView = (RelativeLayout) rootView;

      // tvEpisodeNum is looked up after the root cast, so a root of the wrong type throws
      // ClassCastException before this check runs.
      id = R.id.tvEpisodeNum;
      DINMittelschriftStdTextView tvEpisodeNum =
          (DINMittelschriftStdTextView) ViewFinder.findChildViewById(id, rootView);
      if (tvEpisodeNum == null) {
        break missingId;
      }

      // Only the root is kept; the views found above only have to be present.
      return new ItemShortSelectEpisodeBinding(rlItemView);
    }
    // Reached only through a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
