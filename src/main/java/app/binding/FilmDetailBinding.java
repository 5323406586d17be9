/*
 * Holds typed references to the views of the film detail layout, so screen code can reach each one
 * as a field instead of looking it up. Either inflate method inflates
 * R.layout.activity_film_detail, may add the result to a parent, and hands the root to bind. bind
 * looks up every required child by ID in a fixed order and stops at the first one that is absent.
 * If all are found, it passes them by position to the constructor; otherwise it throws a
 * NullPointerException that names the missing resource. The included error layout is wrapped in
 * its own ErrorViewBinding rather than kept as a plain View.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.nornelix.daqiandy.widgets.player.DetailPlayer;
import com.hugewaves.vidiwave.R;
import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import base.BindingRoot;
import util.ViewLookup;

/**
 * Implements BindingRoot so shared code can reach the root view through getRoot. Every field is
 * final and set once by the constructor, so a binding stays tied to the single view tree it was
 * built from; binding another tree needs a fresh call to bind or inflate.
 */
public final class FilmDetailBinding implements BindingRoot {
  /**
   * The root handed to bind, cast to CoordinatorLayout. The coordinatorLayout field below holds
   * this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout adUnlockLayout;

  @NonNull
  public final NativeAdsView adsView;

  @NonNull
  public final ImageView aiChange;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backCover;

  @NonNull
  public final ConstraintLayout clFunctions;

  @NonNull
  public final ConstraintLayout ctAds;

  /**
   * A TextView, although the fields around it with the same prefix are ConstraintLayouts.
   * ctUnlockStr is also a TextView, so check the declared type before casting or restyling any of
   * these.
   */
  @NonNull
  public final TextView ctDetailTime;

  @NonNull
  public final ConstraintLayout ctGame;

  @NonNull
  public final ConstraintLayout ctPurchased;

  @NonNull
  public final ConstraintLayout ctReduceTime;

  @NonNull
  public final ConstraintLayout ctTimeCount;

  @NonNull
  public final TextView ctUnlockStr;

  /**
   * Filled from the view with ID dpPlayer. Several field names here differ from their view IDs, so
   * find the lookup in bind before renaming a field or an ID.
   */
  @NonNull
  public final DetailPlayer detailPlayer;

  @NonNull
  public final SVGAImageView earnMoneySvga;

  @NonNull
  public final ImageView imgAdPlay;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final ImageView imgStartPlay;

  /**
   * Filled from ivDetailFilmListImageView. ivDetailLike comes in the same way from
   * ivDetailLikeImageView.
   */
  @NonNull
  public final ImageView ivDetailFilmList;

  @NonNull
  public final ImageView ivDetailLike;

  @NonNull
  public final ImageView ivDownload;

  /**
   * Filled from the view with ID ivEditCommentBtn.
   */
  @NonNull
  public final ImageView ivEditComment;

  /**
   * The four Lottie fields come from IDs that end in AnimationView, for example
   * lavDetailDownloadAnimationView for this one and lavUnlockAnimationView for lavUnlock.
   */
  @NonNull
  public final LottieAnimationView lavDetailDownload;

  @NonNull
  public final LottieAnimationView lavDetailFilmList;

  @NonNull
  public final LottieAnimationView lavDetailLike;

  @NonNull
  public final LottieAnimationView lavUnlock;

  /**
   * Holds the binding of the included error layout, built from the view with ID layoutErrorView,
   * not the View itself. Reach the include's children through this object; they are not fields of
   * this class.
   */
  @NonNull
  public final ErrorViewBinding layoutErrorView;

  /**
   * Bound to R.id.llAuthBtn. llPlayAuthBtn is a separate ID that bind also requires to be present,
   * but no field here refers to it.
   */
  @NonNull
  public final LinearLayout llAuthBtn;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Declared as ConstraintLayout, as is llPlayUnlockBtn, while most neighboring fields with this
   * prefix are LinearLayouts. Code that treats it as a LinearLayout would fail the cast.
   */
  @NonNull
  public final ConstraintLayout llBuyBtn;

  @NonNull
  public final LinearLayout llDetailDownloadGroup;

  @NonNull
  public final LinearLayout llDetailFilmListGroup;

  @NonNull
  public final LinearLayout llDetailLikeGroup;

  @NonNull
  public final LinearLayout llDetailScoreContainer;

  @NonNull
  public final LinearLayout llDetailShareGroup;

  @NonNull
  public final LinearLayout llEarnMoney;

  @NonNull
  public final ConstraintLayout llPlayUnlockBtn;

  @NonNull
  public final LinearLayout llStarPlayBtn;

  /**
   * Filled from the view with ID miDetailTitleTabs.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Filled from the view with ID nsvScrollView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A RecyclerView filled from the view with ID rl_level_audio.
   */
  @NonNull
  public final RecyclerView levelAudioList;

  /**
   * Not looked up by ID. bind casts the root itself, so this field and rootView always point to
   * the same CoordinatorLayout when the binding comes from bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView roulette;

  @NonNull
  public final ImageView sdvDetailCover;

  @NonNull
  public final ImageView tipFilmVip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdUnlock;

  @NonNull
  public final TextView tvBuyTxt;

  @NonNull
  public final TextView tvComingSoonText;

  /**
   * Filled from tvDetailDownloadTag. That ID differs from tvDetailDownload, which bind also
   * requires but does not store.
   */
  @NonNull
  public final TextView tvDetailDownloadTag;

  @NonNull
  public final TextView tvDetailFilmList;

  @NonNull
  public final TextView tvDetailHonorTag;

  @NonNull
  public final TextView tvDetailScore;

  @NonNull
  public final TextView tvDetailTags;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvReduceTime;

  @NonNull
  public final TextView tvStartPlayText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDetailCoverBottomShadows;

  @NonNull
  public final View vDetailCoverTopShadows;

  @NonNull
  public final View vGone;

  public FilmDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout adUnlockLayout, @NonNull NativeAdsView adsView,
      @NonNull ImageView aiChange, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView backCover, @NonNull ConstraintLayout clFunctions,
      @NonNull ConstraintLayout ctAds, @NonNull TextView ctDetailTime,
      @NonNull ConstraintLayout ctGame, @NonNull ConstraintLayout ctPurchased,
      @NonNull ConstraintLayout ctReduceTime, @NonNull ConstraintLayout ctTimeCount,
      @NonNull TextView ctUnlockStr, @NonNull DetailPlayer detailPlayer,
      @NonNull SVGAImageView earnMoneySvga, @NonNull ImageView imgAdPlay, @NonNull ImageView imgGame,
      @NonNull ImageView imgStartPlay, @NonNull ImageView ivDetailFilmList,
      @NonNull ImageView ivDetailLike, @NonNull ImageView ivDownload,
      @NonNull ImageView ivEditComment, @NonNull LottieAnimationView lavDetailDownload,
      @NonNull LottieAnimationView lavDetailFilmList, @NonNull LottieAnimationView lavDetailLike,
      @NonNull LottieAnimationView lavUnlock, @NonNull ErrorViewBinding layoutErrorView,
      @NonNull LinearLayout llAuthBtn, @NonNull LinearLayout llBack,
      @NonNull ConstraintLayout llBuyBtn, @NonNull LinearLayout llDetailDownloadGroup,
      @NonNull LinearLayout llDetailFilmListGroup, @NonNull LinearLayout llDetailLikeGroup,
      @NonNull LinearLayout llDetailScoreContainer, @NonNull LinearLayout llDetailShareGroup,
      @NonNull LinearLayout llEarnMoney, @NonNull ConstraintLayout llPlayUnlockBtn,
      @NonNull LinearLayout llStarPlayBtn, @NonNull MagicIndicator magicIndicator,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView levelAudioList,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView roulette,
      @NonNull ImageView sdvDetailCover, @NonNull ImageView tipFilmVip, @NonNull Toolbar toolbar,
      @NonNull TextView tvAdUnlock, @NonNull TextView tvBuyTxt,
      @NonNull TextView tvComingSoonText, @NonNull TextView tvDetailDownloadTag,
      @NonNull TextView tvDetailFilmList, @NonNull TextView tvDetailHonorTag,
      @NonNull TextView tvDetailScore, @NonNull TextView tvDetailTags,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvReduceTime,
      @NonNull TextView tvStartPlayText, @NonNull TextView tvTitle,
      @NonNull View vDetailCoverBottomShadows, @NonNull View vDetailCoverTopShadows,
      @NonNull View vGone) {
    // The assignments follow the parameter order one to one, and layoutErrorView receives the
    // ErrorViewBinding argument, not a View.
    this.rootView = rootView;
    this.adUnlockLayout = adUnlockLayout;
    this.adsView = adsView;
    this.aiChange = aiChange;
    this.appBarLayout = appBarLayout;
    this.backCover = backCover;
    this.clFunctions = clFunctions;
    this.ctAds = ctAds;
    this.ctDetailTime = ctDetailTime;
    this.ctGame = ctGame;
    this.ctPurchased = ctPurchased;
    this.ctReduceTime = ctReduceTime;
    this.ctTimeCount = ctTimeCount;
    this.ctUnlockStr = ctUnlockStr;
    this.detailPlayer = detailPlayer;
    this.earnMoneySvga = earnMoneySvga;
    this.imgAdPlay = imgAdPlay;
    this.imgGame = imgGame;
    this.imgStartPlay = imgStartPlay;
    this.ivDetailFilmList = ivDetailFilmList;
    this.ivDetailLike = ivDetailLike;
    this.ivDownload = ivDownload;
    this.ivEditComment = ivEditComment;
    this.lavDetailDownload = lavDetailDownload;
    this.lavDetailFilmList = lavDetailFilmList;
    this.lavDetailLike = lavDetailLike;
    this.lavUnlock = lavUnlock;
    this.layoutErrorView = layoutErrorView;
    this.llAuthBtn = llAuthBtn;
    this.llBack = llBack;
    this.llBuyBtn = llBuyBtn;
    this.llDetailDownloadGroup = llDetailDownloadGroup;
    this.llDetailFilmListGroup = llDetailFilmListGroup;
    this.llDetailLikeGroup = llDetailLikeGroup;
    this.llDetailScoreContainer = llDetailScoreContainer;
    this.llDetailShareGroup = llDetailShareGroup;
    this.llEarnMoney = llEarnMoney;
    this.llPlayUnlockBtn = llPlayUnlockBtn;
    this.llStarPlayBtn = llStarPlayBtn;
    this.magicIndicator = magicIndicator;
    this.nestedScrollView = nestedScrollView;
    this.levelAudioList = levelAudioList;
    this.coordinatorLayout = coordinatorLayout;
    this.roulette = roulette;
    this.sdvDetailCover = sdvDetailCover;
    this.tipFilmVip = tipFilmVip;
    this.toolbar = toolbar;
    this.tvAdUnlock = tvAdUnlock;
    this.tvBuyTxt = tvBuyTxt;
    this.tvComingSoonText = tvComingSoonText;
    this.tvDetailDownloadTag = tvDetailDownloadTag;
    this.tvDetailFilmList = tvDetailFilmList;
    this.tvDetailHonorTag = tvDetailHonorTag;
    this.tvDetailScore = tvDetailScore;
    this.tvDetailTags = tvDetailTags;
    this.tvDetailTitle = tvDetailTitle;
    this.tvReduceTime = tvReduceTime;
    this.tvStartPlayText = tvStartPlayText;
    this.tvTitle = tvTitle;
    this.vDetailCoverBottomShadows = vDetailCoverBottomShadows;
    this.vDetailCoverTopShadows = vDetailCoverTopShadows;
    this.vGone = vGone;
  }

  /**
   * Returns the CoordinatorLayout stored at construction. Through bind this is the very view that
   * was passed in, and also the value of coordinatorLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. The returned root is not part of any hierarchy, and
   * because LayoutInflater gets no parent, the layout params on the layout's root element are not
   * applied.
   */
  @NonNull
  public static FilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying a parent lets LayoutInflater build layout params for the root that suit that parent.
   * Attaching is done here afterwards rather than by the inflater. If attachToParent is true,
   * parent must not be null.
   */
  @NonNull
  public static FilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. bind needs that root and would fail its cast to CoordinatorLayout if handed the
    // parent.
    View root = inflater.inflate(R.layout.activity_film_detail, parent, false);
    // Attachment happens before bind runs. If bind then throws for a missing view, the root stays
    // added to the parent. With a null parent and attachToParent true, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind is returned as is, so either inflate method either yields a binding built
    // from views that were all found or throws.
    return bind(root);
  }

  /**
   * Works for any view tree built from this layout, including one inflated elsewhere, as long as
   * the root is a CoordinatorLayout. Only views reached by ViewLookup.findChildViewById from
   * rootView count. A view that is found but has another class throws ClassCastException at its
   * cast rather than the missing-view exception.
   */
  @NonNull
  public static FilmDetailBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one aborts binding.
    int id;
    // The labeled block gives every lookup one exit. Each break skips the return at the end of the
    // block and continues at the throw below it. id is assigned before each lookup, so at that
    // point it holds the ID that came back null.
    missingId: {
      // The lookups run in a fixed order. When several views are missing, only the first one in
      // this order is reported.
      id = R.id.ad_unlock_layout;
      ConstraintLayout adUnlockLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (adUnlockLayout == null) {
        break missingId;
      }

      id = R.id.adsView;
      NativeAdsView adsView = (NativeAdsView) ViewLookup.findChildViewById(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.ai_change;
      ImageView aiChange = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (aiChange == null) {
        break missingId;
      }

      // Some lookups, this one included, have no matching field. Examples are flDetailPager,
      // imgReduceTime, img_share, playerContainer, tvDetailLike, tvDetailShare, tvPlayUnlockText,
      // tvPurchased and tvTypeUnlock. They are still required: removing such a view from the
      // layout makes bind throw just as for a stored one.
      id = R.id.all_tip_layout;
      FlexboxLayout allTipLayout = (FlexboxLayout) ViewLookup.findChildViewById(id, rootView);
      if (allTipLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_cover;
      ImageView backCover = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (backCover == null) {
        break missingId;
      }

      id = R.id.clFunctions;
      ConstraintLayout clFunctions = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (clFunctions == null) {
        break missingId;
      }

      id = R.id.ctAds;
      ConstraintLayout ctAds = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (ctAds == null) {
        break missingId;
      }

      id = R.id.ctDetailTime;
      TextView ctDetailTime = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (ctDetailTime == null) {
        break missingId;
      }

      id = R.id.ctGame;
      ConstraintLayout ctGame = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (ctGame == null) {
        break missingId;
      }

      id = R.id.ctPurchased;
      ConstraintLayout ctPurchased = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (ctPurchased == null) {
        break missingId;
      }

      id = R.id.ctReduceTime;
      ConstraintLayout ctReduceTime = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (ctReduceTime == null) {
        break missingId;
      }

      id = R.id.ctTimeCount;
      ConstraintLayout ctTimeCount = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (ctTimeCount == null) {
        break missingId;
      }

      id = R.id.ctUnlockStr;
      TextView ctUnlockStr = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (ctUnlockStr == null) {
        break missingId;
      }

      // The ID here is dpPlayer, while the local variable and field are named detailPlayer.
      id = R.id.dpPlayer;
      DetailPlayer detailPlayer = (DetailPlayer) ViewLookup.findChildViewById(id, rootView);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.earn_money_svga;
      SVGAImageView earnMoneySvga = (SVGAImageView) ViewLookup.findChildViewById(id, rootView);
      if (earnMoneySvga == null) {
        break missingId;
      }

      id = R.id.flDetailPager;
      FrameLayout flDetailPager = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
      if (flDetailPager == null) {
        break missingId;
      }

      id = R.id.img_ad_play;
      ImageView imgAdPlay = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgAdPlay == null) {
        break missingId;
      }

      id = R.id.imgGame;
      ImageView imgGame = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.imgReduceTime;
      ImageView imgReduceTime = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgReduceTime == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgStartPlay;
      ImageView imgStartPlay = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgStartPlay == null) {
        break missingId;
      }

      // The ID carries an ImageView suffix that the field name drops.
      id = R.id.ivDetailFilmListImageView;
      ImageView ivDetailFilmList = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (ivDetailFilmList == null) {
        break missingId;
      }

      id = R.id.ivDetailLikeImageView;
      ImageView ivDetailLike = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (ivDetailLike == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivEditCommentBtn;
      ImageView ivEditComment = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (ivEditComment == null) {
        break missingId;
      }

      id = R.id.lavDetailDownloadAnimationView;
      LottieAnimationView lavDetailDownload = (LottieAnimationView) ViewLookup.findChildViewById(id, rootView);
      if (lavDetailDownload == null) {
        break missingId;
      }

      id = R.id.lavDetailFilmListAnimationView;
      LottieAnimationView lavDetailFilmList = (LottieAnimationView) ViewLookup.findChildViewById(id, rootView);
      if (lavDetailFilmList == null) {
        break missingId;
      }

      id = R.id.lavDetailLikeAnimationView;
      LottieAnimationView lavDetailLike = (LottieAnimationView) ViewLookup.findChildViewById(id, rootView);
      if (lavDetailLike == null) {
        break missingId;
      }

      id = R.id.lavUnlockAnimationView;
      LottieAnimationView lavUnlock = (LottieAnimationView) ViewLookup.findChildViewById(id, rootView);
      if (lavUnlock == null) {
        break missingId;
      }

      // Looked up as a plain View, because only the include root is needed before it is handed to
      // ErrorViewBinding.bind.
      id = R.id.layoutErrorView;
      View layoutErrorView = ViewLookup.findChildViewById(id, rootView);
      if (layoutErrorView == null) {
        break missingId;
      }
      // The included layout is checked only for its own root here. Its children are bound through
      // ErrorViewBinding, and the resulting binding, not the raw View, is what gets stored in
      // layoutErrorView.
      ErrorViewBinding binding_layoutErrorView = ErrorViewBinding.bind(layoutErrorView);

      // Distinct from llPlayAuthBtn, which is looked up further down. Each must exist on its own.
      id = R.id.llAuthBtn;
      LinearLayout llAuthBtn = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llAuthBtn == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBuyBtn;
      ConstraintLayout llBuyBtn = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (llBuyBtn == null) {
        break missingId;
      }

      id = R.id.llDetailDownloadGroup;
      LinearLayout llDetailDownloadGroup = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llDetailDownloadGroup == null) {
        break missingId;
      }

      id = R.id.llDetailFilmListGroup;
      LinearLayout llDetailFilmListGroup = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llDetailFilmListGroup == null) {
        break missingId;
      }

      id = R.id.llDetailLikeGroup;
      LinearLayout llDetailLikeGroup = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llDetailLikeGroup == null) {
        break missingId;
      }

      id = R.id.llDetailScoreContainer;
      LinearLayout llDetailScoreContainer = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llDetailScoreContainer == null) {
        break missingId;
      }

      id = R.id.llDetailShareGroup;
      LinearLayout llDetailShareGroup = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llDetailShareGroup == null) {
        break missingId;
      }

      id = R.id.ll_earn_money;
      LinearLayout llEarnMoney = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llEarnMoney == null) {
        break missingId;
      }

      // Required but not passed to the constructor. Its absence still aborts binding with this ID
      // in the message.
      id = R.id.llPlayAuthBtn;
      LinearLayout llPlayAuthBtn = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llPlayAuthBtn == null) {
        break missingId;
      }

      id = R.id.llPlayUnlockBtn;
      ConstraintLayout llPlayUnlockBtn = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (llPlayUnlockBtn == null) {
        break missingId;
      }

      id = R.id.llStarPlayBtn;
      LinearLayout llStarPlayBtn = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llStarPlayBtn == null) {
        break missingId;
      }

      // The local keeps the ID's name, but the constructor stores it in the magicIndicator field.
      id = R.id.miDetailTitleTabs;
      MagicIndicator miDetailTitleTabs = (MagicIndicator) ViewLookup.findChildViewById(id, rootView);
      if (miDetailTitleTabs == null) {
        break missingId;
      }

      // Stored as nestedScrollView.
      id = R.id.nsvScrollView;
      NestedScrollView nsvScrollView = (NestedScrollView) ViewLookup.findChildViewById(id, rootView);
      if (nsvScrollView == null) {
        break missingId;
      }

      // A RoundRelativeLayout that must be present, though the constructor receives no argument
      // for it.
      id = R.id.playerContainer;
      RoundRelativeLayout playerContainer = (RoundRelativeLayout) ViewLookup.findChildViewById(id, rootView);
      if (playerContainer == null) {
        break missingId;
      }

      // Stored as levelAudioList.
      id = R.id.rl_level_audio;
      RecyclerView rlLevelAudio = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
      if (rlLevelAudio == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so there is no null check for it. A root that is not
      // a CoordinatorLayout throws ClassCastException at this point. That happens only if every
      // lookup above has succeeded; a missing earlier view produces the NullPointerException
      // instead.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.roulette;
      ImageView roulette = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (roulette == null) {
        break missingId;
      }

      id = R.id.sdvDetailCover;
      ImageView sdvDetailCover = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (sdvDetailCover == null) {
        break missingId;
      }

      id = R.id.tip_film_vip;
      ImageView tipFilmVip = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (tipFilmVip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ad_unlock;
      TextView tvAdUnlock = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvAdUnlock == null) {
        break missingId;
      }

      id = R.id.tvBuyTxt;
      TextView tvBuyTxt = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvBuyTxt == null) {
        break missingId;
      }

      id = R.id.tvComingSoonText;
      TextView tvComingSoonText = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvComingSoonText == null) {
        break missingId;
      }

      // tvDetailDownload and tvDetailDownloadTag are separate views, and only the Tag view is
      // stored in a field.
      id = R.id.tvDetailDownload;
      TextView tvDetailDownload = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvDetailDownload == null) {
        break missingId;
      }

      id = R.id.tvDetailDownloadTag;
      TextView tvDetailDownloadTag = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvDetailDownloadTag == null) {
        break missingId;
      }

      id = R.id.tvDetailFilmList;
      TextView tvDetailFilmList = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvDetailFilmList == null) {
        break missingId;
      }

      id = R.id.tvDetailHonorTag;
      TextView tvDetailHonorTag = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvDetailHonorTag == null) {
        break missingId;
      }

      // Required for binding, but the result has no field for it.
      id = R.id.tvDetailLike;
      TextView tvDetailLike = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvDetailLike == null) {
        break missingId;
      }

      id = R.id.tvDetailScore;
      TextView tvDetailScore = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvDetailScore == null) {
        break missingId;
      }

      id = R.id.tvDetailShare;
      TextView tvDetailShare = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvDetailShare == null) {
        break missingId;
      }

      id = R.id.tvDetailTags;
      TextView tvDetailTags = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvDetailTags == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      TextView tvDetailTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayUnlockText;
      TextView tvPlayUnlockText = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvPlayUnlockText == null) {
        break missingId;
      }

      id = R.id.tvPurchased;
      TextView tvPurchased = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvPurchased == null) {
        break missingId;
      }

      id = R.id.tvReduceTime;
      TextView tvReduceTime = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvReduceTime == null) {
        break missingId;
      }

      id = R.id.tvStartPlayText;
      TextView tvStartPlayText = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvStartPlayText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeUnlock;
      TextView tvTypeUnlock = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvTypeUnlock == null) {
        break missingId;
      }

      // Plain View lookups need no cast, so these last three fail only when the view is absent,
      // never on type.
      id = R.id.vDetailCoverBottomShadows;
      View vDetailCoverBottomShadows = ViewLookup.findChildViewById(id, rootView);
      if (vDetailCoverBottomShadows == null) {
        break missingId;
      }

      id = R.id.vDetailCoverTopShadows;
      View vDetailCoverTopShadows = ViewLookup.findChildViewById(id, rootView);
      if (vDetailCoverTopShadows == null) {
        break missingId;
      }

      // The final check. Reaching the return below means every required ID in the sequence
      // resolved to a view.
      id = R.id.v_gone;
      View vGone = ViewLookup.findChildViewById(id, rootView);
      if (vGone == null) {
        break missingId;
      }

      // Arguments go by position. Here binding_layoutErrorView stands where the layoutErrorView
      // field is filled, and miDetailTitleTabs, nsvScrollView and rlLevelAudio fill
      // magicIndicator, nestedScrollView and levelAudioList. The root is cast a second time for
      // rootView and is the same object as coordinatorLayout.
      return new FilmDetailBinding((CoordinatorLayout) rootView, adUnlockLayout, adsView, aiChange,
          appBarLayout, backCover, clFunctions, ctAds, ctDetailTime, ctGame, ctPurchased,
          ctReduceTime, ctTimeCount, ctUnlockStr, detailPlayer, earnMoneySvga, imgAdPlay, imgGame,
          imgStartPlay, ivDetailFilmList, ivDetailLike, ivDownload, ivEditComment,
          lavDetailDownload, lavDetailFilmList, lavDetailLike, lavUnlock, binding_layoutErrorView,
          llAuthBtn, llBack, llBuyBtn, llDetailDownloadGroup, llDetailFilmListGroup,
          llDetailLikeGroup, llDetailScoreContainer, llDetailShareGroup, llEarnMoney,
          llPlayUnlockBtn, llStarPlayBtn, miDetailTitleTabs, nsvScrollView, rlLevelAudio,
          coordinatorLayout, roulette, sdvDetailCover, tipFilmVip, toolbar, tvAdUnlock, tvBuyTxt,
          tvComingSoonText, tvDetailDownloadTag, tvDetailFilmList, tvDetailHonorTag, tvDetailScore,
          tvDetailTags, tvDetailTitle, tvReduceTime, tvStartPlayText, tvTitle, vDetailCoverBottomShadows,
          vDetailCoverTopShadows, vGone);
    }
    // Reached only through a break, so id is the ID that failed. For example, if R.id.ctGame is
    // missing, the lookups up to ctPurchased never run, id equals R.id.ctGame, and getResourceName
    // returns that entry's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Callers see this exception, whose message ends with the missing
    // resource name, instead of a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
