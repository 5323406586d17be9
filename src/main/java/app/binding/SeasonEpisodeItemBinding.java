/*
 * Validates an item_season_episode row whose root must be a RelativeLayout. bind looks up eight
 * required children, among them three img_download views and two Lottie animations, and throws a
 * NullPointerException naming the first id that yields null. Only the root is stored in the
 * binding. inflate creates the row unattached by default and runs bind on it.
 */
package app.binding;

import com.hugewaves.vidiwave.R;

public final class SeasonEpisodeItemBinding implements androidx.viewbinding.ViewBinding {

  public final android.widget.RelativeLayout rootView;

  public SeasonEpisodeItemBinding(android.widget.RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final android.view.View getRoot() {
    return rootView;
  }

  public static SeasonEpisodeItemBinding bind(android.view.View rootView) {
    // Required children are checked in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_download_dinish;
      android.widget.ImageView imgDownloadDinish = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (imgDownloadDinish == null) {
        break missingId;
      }

      id = R.id.img_download_normal;
      android.widget.ImageView imgDownloadNormal = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (imgDownloadNormal == null) {
        break missingId;
      }

      // img_download_pre is cast to LottieAnimationView, unlike the other two download images, so
      // the layout must declare it with that class or a ClassCastException is thrown.
      id = R.id.img_download_pre;
      com.airbnb.lottie.LottieAnimationView imgDownloadPre = (com.airbnb.lottie.LottieAnimationView) m6.s_2.i(id, rootView);
      if (imgDownloadPre == null) {
        break missingId;
      }

      id = R.id.img_first_count_down;
      android.widget.ImageView imgFirstCountDown = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (imgFirstCountDown == null) {
        break missingId;
      }

      id = R.id.img_vip_premium;
      android.widget.ImageView imgVipPremium = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (imgVipPremium == null) {
        break missingId;
      }

      id = R.id.is_new_film;
      android.widget.ImageView isNewFilm = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (isNewFilm == null) {
        break missingId;
      }

      id = R.id.lavEpisodeSelected;
      com.airbnb.lottie.LottieAnimationView lavEpisodeSelected = (com.airbnb.lottie.LottieAnimationView) m6.s_2.i(id, rootView);
      if (lavEpisodeSelected == null) {
        break missingId;
      }

      // The root cast comes after seven lookups and before tvEpisodeNum, so a wrong root type is
      // reported by ClassCastException only once those seven children exist.
      android.widget.RelativeLayout root = (android.widget.RelativeLayout) rootView;

      id = R.id.tvEpisodeNum;
      com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView tvEpisodeNum = (com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView) m6.s_2.i(id, rootView);
      if (tvEpisodeNum == null) {
        break missingId;
      }

      // id is ignored on this path; it is read only after a break.
      return new SeasonEpisodeItemBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SeasonEpisodeItemBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SeasonEpisodeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps root as the inflated row,
    // so bind sees the RelativeLayout and not the parent.
    android.view.View root = inflater.inflate(R.layout.item_season_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
