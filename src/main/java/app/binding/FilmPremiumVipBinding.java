/*
 * Binds the screen layout activity_film_premium_vip. inflate builds the view tree without
 * attaching it, then bind walks a fixed list of child ids in order and casts each non-null result
 * to its expected widget type. It passes the kept views by position to the constructor, whose
 * final fields expose them. Two parallel groups of views, one with un_premium ids and one without,
 * are both required, so the layout must hold both at once. The walk stops at the first missing
 * child and raises an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

// View binding for R.layout.activity_film_premium_vip
public final class FilmPremiumVipBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is the top-level view of the layout. bind casts the inflated root to ConstraintLayout, so
   * the layout's outermost element must be one.
   */
  public final ConstraintLayout rootView;

  public final TextView deadline;

  public final TextView downTip;

  public final LinearLayout llBack;

  public final TextView movieTip;

  /**
   * Holds the view under R.id.premium_layout. Its counterpart unPremiumLayout holds
   * R.id.un_premium_layout, and bind requires both to exist in the same inflated tree.
   */
  public final ConstraintLayout premiumLayout;

  public final RecyclerView recycler;

  public final SmartRefreshLayout refreshLayout;

  public final TextView removeAds;

  public final TextView renewNow;

  /**
   * Comes from R.id.tv_title, a TextView. The separate id R.id.title is a ConstraintLayout that
   * bind checks but does not store.
   */
  public final TextView tvTitle;

  public final TextView unPremiumDownTip;

  public final ConstraintLayout unPremiumLayout;

  /**
   * Looked up under R.id.un_premium_layout_subscribe_button and cast to TextView, so that layout
   * element must be a TextView or a subclass.
   */
  public final TextView unPremiumLayoutSubscribeButton;

  public final TextView unPremiumMovieTip;

  public final TextView unPremiumRemoveAds;

  public final TextView unPremiumTip;

  public final ImageView unPremiumUserAvatar;

  public final LinearLayout unPremiumUserLayout;

  public final TextView unPremiumUserName;

  public final ImageView unPremiumVipAd;

  public final ImageView unPremiumVipDown;

  public final ImageView unPremiumVipMovie;

  /**
   * userAvatar, userName and the vip image fields come from ids without the un_premium prefix. The
   * same names with that prefix map to separate views, so keep the two families apart when editing
   * the layout.
   */
  public final ImageView userAvatar;

  public final TextView userName;

  public final ImageView vipAd;

  public final ImageView vipDown;

  public final ImageView vipMovie;

  /**
   * Arguments are stored in declaration order with no checks. Many share the type TextView or
   * ImageView, so swapping two at a call site still compiles and binds the wrong view.
   */
  public FilmPremiumVipBinding(ConstraintLayout rootView, TextView deadline,
      TextView downTip, LinearLayout llBack, TextView movieTip,
      ConstraintLayout premiumLayout, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, TextView removeAds,
      TextView renewNow, TextView tvTitle, TextView unPremiumDownTip,
      ConstraintLayout unPremiumLayout, TextView unPremiumLayoutSubscribeButton,
      TextView unPremiumMovieTip, TextView unPremiumRemoveAds,
      TextView unPremiumTip, ImageView unPremiumUserAvatar,
      LinearLayout unPremiumUserLayout, TextView unPremiumUserName,
      ImageView unPremiumVipAd, ImageView unPremiumVipDown,
      ImageView unPremiumVipMovie, ImageView userAvatar,
      TextView userName, ImageView vipAd, ImageView vipDown,
      ImageView vipMovie) {
    this.rootView = rootView;
    this.deadline = deadline;
    this.downTip = downTip;
    this.llBack = llBack;
    this.movieTip = movieTip;
    this.premiumLayout = premiumLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.removeAds = removeAds;
    this.renewNow = renewNow;
    this.tvTitle = tvTitle;
    this.unPremiumDownTip = unPremiumDownTip;
    this.unPremiumLayout = unPremiumLayout;
    this.unPremiumLayoutSubscribeButton = unPremiumLayoutSubscribeButton;
    this.unPremiumMovieTip = unPremiumMovieTip;
    this.unPremiumRemoveAds = unPremiumRemoveAds;
    this.unPremiumTip = unPremiumTip;
    this.unPremiumUserAvatar = unPremiumUserAvatar;
    this.unPremiumUserLayout = unPremiumUserLayout;
    this.unPremiumUserName = unPremiumUserName;
    this.unPremiumVipAd = unPremiumVipAd;
    this.unPremiumVipDown = unPremiumVipDown;
    this.unPremiumVipMovie = unPremiumVipMovie;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.vipAd = vipAd;
    this.vipDown = vipDown;
    this.vipMovie = vipMovie;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FilmPremiumVipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it. With
   * false the parent only supplies layout parameters during inflation.
   */
  public static FilmPremiumVipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_film_premium_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required id yields null. Both inflate overloads end here,
   * so their callers get the same exception.
   */
  public static FilmPremiumVipBinding bind(View rootView) {
    int id;
    // The label and the later local variable share the name missingId. Labels live in their own
    // namespace in Java, so the two do not clash.
    missingId: {
      id = R.id.collapsing_toolbar_layout;
      // Views such as this one are checked and then dropped, because the constructor has no
      // parameter for them. Their only effect is to make bind fail if the layout lacks them.
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) m6.s_2.i(id, rootView);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // Checks run in the order written here, not in layout order. The first null wins, so
      // reordering these steps changes which id a broken layout reports.
      id = R.id.common_id_content_container;
      CoordinatorLayout commonIdContentContainer = (CoordinatorLayout) m6.s_2.i(id, rootView);
      if (commonIdContentContainer == null) {
        break missingId;
      }

      id = R.id.deadline;
      TextView deadline = (TextView) m6.s_2.i(id, rootView);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.down_tip;
      TextView downTip = (TextView) m6.s_2.i(id, rootView);
      if (downTip == null) {
        break missingId;
      }

      // The three numbered linear layouts are required in sequence. If linear_layout2 yields null,
      // id still equals R.id.linear_layout2 when the block is left, and linear_layout3 is never
      // tried.
      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = (LinearLayout) m6.s_2.i(id, rootView);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = (LinearLayout) m6.s_2.i(id, rootView);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout3;
      LinearLayout linearLayout3 = (LinearLayout) m6.s_2.i(id, rootView);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) m6.s_2.i(id, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.movie_tip;
      TextView movieTip = (TextView) m6.s_2.i(id, rootView);
      if (movieTip == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      ConstraintLayout permissionLayout = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      ConstraintLayout premiumLayout = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) m6.s_2.i(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      // The cast to SmartRefreshLayout means the layout must use that library class, or a
      // subclass, under this id.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) m6.s_2.i(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      TextView removeAds = (TextView) m6.s_2.i(id, rootView);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.renew_now;
      TextView renewNow = (TextView) m6.s_2.i(id, rootView);
      if (renewNow == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }

      // R.id.toolbar is cast to AppBarLayout, so the element under that id must be an
      // AppBarLayout, not a toolbar widget.
      id = R.id.toolbar;
      AppBarLayout toolbar = (AppBarLayout) m6.s_2.i(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.un_premium_down_tip;
      TextView unPremiumDownTip = (TextView) m6.s_2.i(id, rootView);
      if (unPremiumDownTip == null) {
        break missingId;
      }

      id = R.id.un_premium_layout;
      ConstraintLayout unPremiumLayout = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (unPremiumLayout == null) {
        break missingId;
      }

      id = R.id.un_premium_layout_subscribe_button;
      TextView unPremiumLayoutSubscribeButton = (TextView) m6.s_2.i(id, rootView);
      if (unPremiumLayoutSubscribeButton == null) {
        break missingId;
      }

      // Guidelines are required here too, so removing one from the layout makes bind throw.
      id = R.id.un_premium_line1;
      Guideline unPremiumLine1 = (Guideline) m6.s_2.i(id, rootView);
      if (unPremiumLine1 == null) {
        break missingId;
      }

      id = R.id.un_premium_line2;
      Guideline unPremiumLine2 = (Guideline) m6.s_2.i(id, rootView);
      if (unPremiumLine2 == null) {
        break missingId;
      }

      id = R.id.un_premium_movie_tip;
      TextView unPremiumMovieTip = (TextView) m6.s_2.i(id, rootView);
      if (unPremiumMovieTip == null) {
        break missingId;
      }

      id = R.id.un_premium_remove_ads;
      TextView unPremiumRemoveAds = (TextView) m6.s_2.i(id, rootView);
      if (unPremiumRemoveAds == null) {
        break missingId;
      }

      id = R.id.un_premium_tip;
      TextView unPremiumTip = (TextView) m6.s_2.i(id, rootView);
      if (unPremiumTip == null) {
        break missingId;
      }

      id = R.id.un_premium_user_avatar;
      ImageView unPremiumUserAvatar = (ImageView) m6.s_2.i(id, rootView);
      if (unPremiumUserAvatar == null) {
        break missingId;
      }

      id = R.id.un_premium_user_layout;
      LinearLayout unPremiumUserLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (unPremiumUserLayout == null) {
        break missingId;
      }

      id = R.id.un_premium_user_name;
      TextView unPremiumUserName = (TextView) m6.s_2.i(id, rootView);
      if (unPremiumUserName == null) {
        break missingId;
      }

      id = R.id.un_premium_vip_ad;
      ImageView unPremiumVipAd = (ImageView) m6.s_2.i(id, rootView);
      if (unPremiumVipAd == null) {
        break missingId;
      }

      id = R.id.un_premium_vip_down;
      ImageView unPremiumVipDown = (ImageView) m6.s_2.i(id, rootView);
      if (unPremiumVipDown == null) {
        break missingId;
      }

      id = R.id.un_premium_vip_movie;
      ImageView unPremiumVipMovie = (ImageView) m6.s_2.i(id, rootView);
      if (unPremiumVipMovie == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = (ImageView) m6.s_2.i(id, rootView);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) m6.s_2.i(id, rootView);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_ad;
      ImageView vipAd = (ImageView) m6.s_2.i(id, rootView);
      if (vipAd == null) {
        break missingId;
      }

      id = R.id.vip_down;
      ImageView vipDown = (ImageView) m6.s_2.i(id, rootView);
      if (vipDown == null) {
        break missingId;
      }

      id = R.id.vip_movie;
      ImageView vipMovie = (ImageView) m6.s_2.i(id, rootView);
      if (vipMovie == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly. A reorder on
      // either side that keeps the types aligned is not caught by the compiler.
      return new FilmPremiumVipBinding((ConstraintLayout) rootView, deadline, downTip, llBack,
          movieTip, premiumLayout, recycler, refreshLayout, removeAds, renewNow, tvTitle,
          unPremiumDownTip, unPremiumLayout, unPremiumLayoutSubscribeButton, unPremiumMovieTip,
          unPremiumRemoveAds, unPremiumTip, unPremiumUserAvatar, unPremiumUserLayout,
          unPremiumUserName, unPremiumVipAd, unPremiumVipDown, unPremiumVipMovie, userAvatar,
          userName, vipAd, vipDown, vipMovie);
    }
    // getResourceName turns the numeric id left by the failed check into its full resource name,
    // which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
