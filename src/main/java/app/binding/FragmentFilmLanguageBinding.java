/*
 * Binds the fragment_film_language layout, whose root is a SmartRefreshLayout, to typed fields for
 * a player, cover and play images, a mute control, an indicator, a pager and title texts. inflate
 * builds the tree and passes it to bind, which looks up each child by id in a fixed order and
 * casts it. The first null lookup ends binding with a NullPointerException naming that id. The
 * root serves twice: as the binding's root and as its refreshLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.nornelix.daqiandy.widgets.AudioImageView;
import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.nornelix.daqiandy.widgets.player.LanguagePlayer;
import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.ViewFinder;
import viewbinding2.RootBinding;

public final class FragmentFilmLanguageBinding implements RootBinding {
  /**
   * Same object as refreshLayout, since bind passes the root view for both parameters.
   */
  public final SmartRefreshLayout root;

  public final AppBarLayout appBarLayout;

  public final LanguagePlayer dpPlayer;

  public final ImageView imgCoverBg;

  public final ImageView imgPlay;

  public final AudioImageView ivLanguagePlayerMute;

  public final MagicIndicator magicIndicator;

  public final RoundRelativeLayout playerContainer;

  public final View poster1;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvCounty;

  public final TextView tvTitle;

  /**
   * Looked up under the id vp, not under a name matching this field.
   */
  public final ViewPager2 viewPager;

  public FragmentFilmLanguageBinding(SmartRefreshLayout root,
      AppBarLayout appBarLayout, LanguagePlayer dpPlayer,
      ImageView imgCoverBg, ImageView imgPlay,
      AudioImageView ivLanguagePlayerMute, MagicIndicator magicIndicator,
      RoundRelativeLayout playerContainer, View poster1,
      SmartRefreshLayout refreshLayout, TextView tvCounty,
      TextView tvTitle, ViewPager2 viewPager) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.dpPlayer = dpPlayer;
    this.imgCoverBg = imgCoverBg;
    this.imgPlay = imgPlay;
    this.ivLanguagePlayerMute = ivLanguagePlayerMute;
    this.magicIndicator = magicIndicator;
    this.playerContainer = playerContainer;
    this.poster1 = poster1;
    this.refreshLayout = refreshLayout;
    this.tvCounty = tvCounty;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FragmentFilmLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFilmLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout params without adding the
    // view. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_film_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFilmLanguageBinding bind(View rootView) {
    // The id of the view looked up last is reported when a required view is missing.
    int id;
    // Lookups stop at the first null result, so the earliest missing id in this order is the one
    // reported. For example, if dpPlayer and tvTitle are both absent, dpPlayer is named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dpPlayer;
      LanguagePlayer dpPlayer = (LanguagePlayer) ViewFinder.findChildViewById(id, rootView);
      if (dpPlayer == null) {
        break missingId;
      }

      id = R.id.imgCoverBg;
      ImageView imgCoverBg = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgCoverBg == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.ivLanguagePlayerMute;
      AudioImageView ivLanguagePlayerMute =
          (AudioImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivLanguagePlayerMute == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewFinder.findChildViewById(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      RoundRelativeLayout playerContainer =
          (RoundRelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.poster1;
      // poster1 is kept as a plain View, so no cast can fail for it whatever its widget type.
      View poster1 = ViewFinder.findChildViewById(id, rootView);
      if (poster1 == null) {
        break missingId;
      }

      // The refresh layout is the root itself rather than a child, so there is no lookup or null
      // check and id keeps its previous value. A root of any other type fails this cast with
      // ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tvCounty;
      TextView tvCounty = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCounty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // refreshLayout fills both the root parameter and the refreshLayout parameter.
      return new FragmentFilmLanguageBinding(refreshLayout, appBarLayout, dpPlayer,
          imgCoverBg, imgPlay, ivLanguagePlayerMute, magicIndicator, playerContainer, poster1,
          refreshLayout, tvCounty, tvTitle, viewPager);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
