/*
 * Inflates and binds a header layout whose root is a ConstraintLayout. The layout holds an ad
 * area, a banner pager, a tab indicator, two lists and selectors for match and year. Both inflate
 * overloads end in bind. bind looks up nineteen children in a fixed order and stops at the first
 * one missing. Sixteen of them go to the constructor along with the root, while a barrier, a title
 * ConstraintLayout and an ad tag text view are only required to exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class SportCricketHeadBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NativeAdsView adsView;

  @NonNull
  public final BannerViewPager banner;

  /**
   * This field is bound from R.id.ctAds, not from an id named after the field.
   */
  @NonNull
  public final ConstraintLayout adsLayout;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgCloseSelf;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llSelectMatch;

  @NonNull
  public final LinearLayout llSelectYear;

  @NonNull
  public final LinearLayout llStand;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rlvHot;

  @NonNull
  public final RecyclerView rlvStand;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameter order must match the call in bind. Several neighbours share a type, such as the five
   * LinearLayouts and the two RecyclerViews that sit in a row. A swapped argument there still
   * compiles but stores the wrong view in a field.
   */
  public SportCricketHeadBinding(@NonNull ConstraintLayout root, @NonNull NativeAdsView adsView,
      @NonNull BannerViewPager banner, @NonNull ConstraintLayout adsLayout,
      @NonNull FrameLayout flBanner, @NonNull FrameLayout flContainer,
      @NonNull ImageView imgCloseSelf, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llSchedule, @NonNull LinearLayout llSelectMatch,
      @NonNull LinearLayout llSelectYear, @NonNull LinearLayout llStand,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView rlvHot,
      @NonNull RecyclerView rlvStand, @NonNull TextView tvMatchName, @NonNull TextView tvYear) {
    this.root = root;
    this.adsView = adsView;
    this.banner = banner;
    this.adsLayout = adsLayout;
    this.flBanner = flBanner;
    this.flContainer = flContainer;
    this.imgCloseSelf = imgCloseSelf;
    this.llBanner = llBanner;
    this.llSchedule = llSchedule;
    this.llSelectMatch = llSelectMatch;
    this.llSelectYear = llSelectYear;
    this.llStand = llStand;
    this.magicIndicator = magicIndicator;
    this.rlvHot = rlvHot;
    this.rlvStand = rlvStand;
    this.tvMatchName = tvMatchName;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SportCricketHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportCricketHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource read here is layout_sport_cricket_head. As in the other bindings, the inflater
    // does not attach the view. addView does the attaching when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sport_cricket_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportCricketHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adsView;
      // These casts run only on views that were found. If the layout declares another class under
      // adsView or banner, they throw ClassCastException rather than the missing-view error.
      NativeAdsView adsView = (NativeAdsView) ViewLookup.findChildViewById(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = (BannerViewPager) ViewLookup.findChildViewById(id, rootView);
      if (banner == null) {
        break missingId;
      }

      // A Barrier only positions other constraints and draws nothing of its own. It is required
      // here but has no field.
      id = R.id.barrierBottomAd;
      Barrier barrierBottomAd = (Barrier) ViewLookup.findChildViewById(id, rootView);
      if (barrierBottomAd == null) {
        break missingId;
      }

      id = R.id.ctAds;
      ConstraintLayout adsLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (adsLayout == null) {
        break missingId;
      }

      // ct_title must exist but is not stored; the title row is reachable only through the root.
      id = R.id.ct_title;
      ConstraintLayout ctTitle = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_close_self;
      ImageView imgCloseSelf = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgCloseSelf == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.ll_select_match;
      LinearLayout llSelectMatch = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llSelectMatch == null) {
        break missingId;
      }

      id = R.id.ll_select_year;
      LinearLayout llSelectYear = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llSelectYear == null) {
        break missingId;
      }

      id = R.id.ll_stand;
      LinearLayout llStand = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llStand == null) {
        break missingId;
      }

      // The MagicIndicator comes from the imported indicator library and is passed through to the
      // binding unchanged.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewLookup.findChildViewById(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rlv_hot;
      RecyclerView rlvHot = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
      if (rlvHot == null) {
        break missingId;
      }

      id = R.id.rlv_stand;
      RecyclerView rlvStand = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
      if (rlvStand == null) {
        break missingId;
      }

      // tv_ad_tag is required but not stored. It is checked between rlv_stand and tv_match_name.
      // For example, if tv_ad_tag and tv_year are both absent, the error names tv_ad_tag.
      id = R.id.tv_ad_tag;
      TextView tvAdTag = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_match_name;
      TextView tvMatchName = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvMatchName == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed, so any missing child is reported
      // before a wrong root type is.
      return new SportCricketHeadBinding((ConstraintLayout) rootView, adsView, banner, adsLayout,
          flBanner, flContainer, imgCloseSelf, llBanner, llSchedule, llSelectMatch, llSelectYear,
          llStand, magicIndicator, rlvHot, rlvStand, tvMatchName, tvYear);
    }
    // Reached only through a break, with id set to the child that was not found. That id is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
