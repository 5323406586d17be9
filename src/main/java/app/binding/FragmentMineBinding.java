/*
 * Holds typed references to the views of the fragment_mine layout, so callers need no repeated id
 * lookups. inflate builds the layout from a LayoutInflater and hands its root to bind. bind can
 * also be called directly on a root that is already inflated. bind resolves each required id under
 * the root and casts it to its expected view type. It wraps each included sub-layout in that
 * sub-layout's own binding class, then passes everything to the constructor, which only stores the
 * references. If any required id is absent, bind throws a NullPointerException naming that id
 * instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.ui.vip.MineVipLayout;
import com.nornelix.daqiandy.ui.vip.PremiumPlanUpgradeLayout;
import com.nornelix.daqiandy.ui.vip.SpecialPriceMineLayout;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;
import com.opensource.svgaplayer.SVGAImageView;

import util.ViewFinder;
import viewbinding2.BindingRoot;

/**
 * All fields are final and set once in the constructor, so after the layout is inflated again the
 * old binding still points at the old views and a new binding is needed.
 */
public final class FragmentMineBinding implements BindingRoot {
  /**
   * Top-level view of the inflated layout and the value getRoot returns. bind casts the root to
   * FrameLayout, so the layout's outermost element must stay a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Field names here are the camel-case form of their view ids, e.g. ct_earn_money_top_time
   * becomes ctEarnMoneyTopTime. That makes it easy to trace a field back to its element in the
   * layout file.
   */
  @NonNull
  public final NativeAdsView adsView;

  /**
   * Each ConstraintLayout field is found by id and cast in bind. If the layout declares a
   * different container class at that id, bind fails with ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout ctDownload;

  /**
   * 赚钱中心按钮
   */
  @NonNull
  public final ConstraintLayout ctEarnMoneyCenter;

  /**
   * 赚钱功能计时
   */
  @NonNull
  public final ConstraintLayout ctEarnMoneyTopTime;

  @NonNull
  public final ConstraintLayout ctMenu;

  @NonNull
  public final ConstraintLayout ctMessage;

  @NonNull
  public final ConstraintLayout ctPersonal;

  /**
   * 开始看片赚钱
   */
  @NonNull
  public final SVGAImageView earnMoneySvga;

  @NonNull
  public final FrameLayout flTvWithDraw;

  /**
   * 看片赚钱礼物动画
   */
  @NonNull
  public final SVGAImageView giftAdd1;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgMineMessage;

  /**
   * Holds the binding object of an included sub-layout, not a view. bind finds the include's root
   * by item_collection_title and passes it to LayoutMyCollectionListTitleBinding.bind, so the
   * views inside the include are reached through this object's own fields.
   */
  @NonNull
  public final LayoutMyCollectionListTitleBinding itemCollectionTitle;

  @NonNull
  public final LayoutItemTitleBinding itemGameTitle;

  /**
   * Uses the same binding class as itemGameTitle but is a separate instance bound to a different
   * include root, so each title row can be changed without touching the other.
   */
  @NonNull
  public final LayoutItemTitleBinding itemHistoryTitle;

  @NonNull
  public final MyVideoLikeListTitleBinding itemMyVideoLikeList;

  @NonNull
  public final ClassificationsPremiumBinding itemVipPremium;

  @NonNull
  public final WatchListTitleBinding itemWatchTitle;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final FrameLayout layoutLeanMoney;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCollectionAdd;

  /**
   * 未登录状态
   */
  @NonNull
  public final LinearLayout llUnLoginUser;

  @NonNull
  public final LinearLayout llUnLoginView;

  @NonNull
  public final LinearLayout llWatchAdd;

  /**
   * Custom view types such as this one, premiumPlanUpgrade and specialPriceMineLayout are cast
   * directly in bind. The layout must declare exactly a compatible class at that id, or binding
   * throws ClassCastException.
   */
  @NonNull
  public final MineVipLayout mineVipLayout;

  @NonNull
  public final PremiumPlanUpgradeLayout premiumPlanUpgrade;

  /**
   * bind sets no adapter on any of the five RecyclerView fields. Each list stays empty until the
   * code using this binding attaches one.
   */
  @NonNull
  public final RecyclerView rlvCollection;

  /**
   * ==============游戏列表
   */
  @NonNull
  public final RecyclerView rlvGames;

  /**
   * ==============历史记录
   */
  @NonNull
  public final RecyclerView rlvHistory;

  /**
   * ==============点赞视频列表
   */
  @NonNull
  public final RecyclerView rlvLike;

  /**
   * ==============看过列表
   */
  @NonNull
  public final RecyclerView rlvWatch;

  @NonNull
  public final SpecialPriceMineLayout specialPriceMineLayout;

  /**
   * tvBalance, tvBalanceTop and tvShowBalance are three separate TextViews. Text set on one is not
   * copied to the others, so each must be updated on its own.
   */
  @NonNull
  public final TextView tvBalance;

  /**
   * 有赚钱功能顶部余额
   */
  @NonNull
  public final TextView tvBalanceTop;

  /**
   * 默认头像
   */
  @NonNull
  public final TextView tvDefaultHead;

  /**
   * Hour, minute and second are separate TextViews, so a duration shown here must be split and
   * written to each part. For example, 3725 seconds gives 3725 / 3600 = 1 hour, (3725 % 3600) / 60
   * = 2 minutes and 3725 % 60 = 5 seconds.
   */
  @NonNull
  public final TextView tvEarnMoneyHour;

  @NonNull
  public final TextView tvEarnMoneyMinute;

  @NonNull
  public final TextView tvEarnMoneySecond;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvShowBalance;

  @NonNull
  public final TextView tvWithDraw;

  /**
   * llLoginView and llUnLoginView are both required and bound together, so both states exist in
   * the hierarchy at once and switching between them comes down to their visibility.
   */
  @NonNull
  public final LinearLayout llLoginView;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvLeanLeftTime;

  /**
   * Plain TextView with no formatting applied by the binding. Any number shown here has to be
   * converted to text by the caller.
   */
  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvCenterAmount;

  @NonNull
  public final TextView tvCenterNotice;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvGameEmpty;

  /**
   * Stores each argument in its matching field without any checks, relying on bind having already
   * verified that every view is non-null. Arguments are positional and many share a type
   * (TextView, LinearLayout, ConstraintLayout). Swapping two of them still compiles but wires
   * fields to the wrong views, so a new view must be added at the same position here and in bind's
   * call.
   */
  public FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull NativeAdsView adsView,
      @NonNull ConstraintLayout ctDownload, @NonNull ConstraintLayout ctEarnMoneyCenter,
      @NonNull ConstraintLayout ctEarnMoneyTopTime, @NonNull ConstraintLayout ctMenu,
      @NonNull ConstraintLayout ctMessage, @NonNull ConstraintLayout ctPersonal,
      @NonNull SVGAImageView earnMoneySvga, @NonNull FrameLayout flTvWithDraw,
      @NonNull SVGAImageView giftAdd1, @NonNull ImageView imgHead, @NonNull ImageView imgMineMessage,
      @NonNull LayoutMyCollectionListTitleBinding itemCollectionTitle,
      @NonNull LayoutItemTitleBinding itemGameTitle, @NonNull LayoutItemTitleBinding itemHistoryTitle,
      @NonNull MyVideoLikeListTitleBinding itemMyVideoLikeList,
      @NonNull ClassificationsPremiumBinding itemVipPremium,
      @NonNull WatchListTitleBinding itemWatchTitle, @NonNull ImageView ivCopy,
      @NonNull ImageView ivSetting, @NonNull FrameLayout layoutLeanMoney,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llCollectionAdd,
      @NonNull LinearLayout llUnLoginUser, @NonNull LinearLayout llUnLoginView,
      @NonNull LinearLayout llWatchAdd, @NonNull MineVipLayout mineVipLayout,
      @NonNull PremiumPlanUpgradeLayout premiumPlanUpgrade, @NonNull RecyclerView rlvCollection,
      @NonNull RecyclerView rlvGames, @NonNull RecyclerView rlvHistory,
      @NonNull RecyclerView rlvLike, @NonNull RecyclerView rlvWatch,
      @NonNull SpecialPriceMineLayout specialPriceMineLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceTop, @NonNull TextView tvDefaultHead,
      @NonNull TextView tvEarnMoneyHour, @NonNull TextView tvEarnMoneyMinute,
      @NonNull TextView tvEarnMoneySecond, @NonNull TextView tvGuest, @NonNull TextView tvName,
      @NonNull TextView tvRed, @NonNull TextView tvShowBalance, @NonNull TextView tvWithDraw,
      @NonNull LinearLayout llLoginView, @NonNull ConstraintLayout layoutUserInfo, @NonNull TextView tvLogin, @NonNull ImageView ivScan, @NonNull ConstraintLayout clVip, @NonNull ConstraintLayout clInvite, @NonNull LinearLayout llFeedback, @NonNull LinearLayout llHelp, @NonNull LinearLayout llShare, @NonNull TextView tvLeanLeftTime, @NonNull TextView tvOnlineCount, @NonNull TextView tvCenterAmount, @NonNull TextView tvCenterNotice, @NonNull TextView tvRegion, @NonNull TextView tvIp, @NonNull TextView tvGameEmpty) {
    this.rootLayout = rootView;
    this.adsView = adsView;
    this.ctDownload = ctDownload;
    this.ctEarnMoneyCenter = ctEarnMoneyCenter;
    this.ctEarnMoneyTopTime = ctEarnMoneyTopTime;
    this.ctMenu = ctMenu;
    this.ctMessage = ctMessage;
    this.ctPersonal = ctPersonal;
    this.earnMoneySvga = earnMoneySvga;
    this.flTvWithDraw = flTvWithDraw;
    this.giftAdd1 = giftAdd1;
    this.imgHead = imgHead;
    this.imgMineMessage = imgMineMessage;
    this.itemCollectionTitle = itemCollectionTitle;
    this.itemGameTitle = itemGameTitle;
    this.itemHistoryTitle = itemHistoryTitle;
    this.itemMyVideoLikeList = itemMyVideoLikeList;
    this.itemVipPremium = itemVipPremium;
    this.itemWatchTitle = itemWatchTitle;
    this.ivCopy = ivCopy;
    this.ivSetting = ivSetting;
    this.layoutLeanMoney = layoutLeanMoney;
    this.llBalance = llBalance;
    this.llCollectionAdd = llCollectionAdd;
    this.llUnLoginUser = llUnLoginUser;
    this.llUnLoginView = llUnLoginView;
    this.llWatchAdd = llWatchAdd;
    this.mineVipLayout = mineVipLayout;
    this.premiumPlanUpgrade = premiumPlanUpgrade;
    this.rlvCollection = rlvCollection;
    this.rlvGames = rlvGames;
    this.rlvHistory = rlvHistory;
    this.rlvLike = rlvLike;
    this.rlvWatch = rlvWatch;
    this.specialPriceMineLayout = specialPriceMineLayout;
    this.tvBalance = tvBalance;
    this.tvBalanceTop = tvBalanceTop;
    this.tvDefaultHead = tvDefaultHead;
    this.tvEarnMoneyHour = tvEarnMoneyHour;
    this.tvEarnMoneyMinute = tvEarnMoneyMinute;
    this.tvEarnMoneySecond = tvEarnMoneySecond;
    this.tvGuest = tvGuest;
    this.tvName = tvName;
    this.tvRed = tvRed;
    this.tvShowBalance = tvShowBalance;
    this.tvWithDraw = tvWithDraw;
    this.llLoginView = llLoginView;
    this.layoutUserInfo = layoutUserInfo;
    this.tvLogin = tvLogin;
    this.ivScan = ivScan;
    this.clVip = clVip;
    this.clInvite = clInvite;
    this.llFeedback = llFeedback;
    this.llHelp = llHelp;
    this.llShare = llShare;
    this.tvLeanLeftTime = tvLeanLeftTime;
    this.tvOnlineCount = tvOnlineCount;
    this.tvCenterAmount = tvCenterAmount;
    this.tvCenterNotice = tvCenterNotice;
    this.tvRegion = tvRegion;
    this.tvIp = tvIp;
    this.tvGameEmpty = tvGameEmpty;
  }

  /**
   * Satisfies BindingRoot by returning the stored root as a plain View. The more specific
   * FrameLayout type stays reachable through rootLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent to build
   * LayoutParams from and are dropped. Use the three-argument form with a parent when those
   * attributes matter.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build LayoutParams suited to it. Attaching is a
   * separate, optional step done by addView.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the return value is the inflated root itself. With true,
    // inflate would return parent, and bind would then search, and cast, the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups are left to bind, so inflate and a direct bind call fail in the same way when
    // the layout lacks a required id.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, not only one produced by inflate. Every
   * lookup is followed by a cast to the declared type, so a view of the wrong class under a known
   * id throws ClassCastException instead of the missing-view exception below.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // The labeled block ends in a return, so control reaches the code after it only through a
    // break. A break happens only when a lookup returned null.
    missingId: {
      // id is reassigned before each lookup. After a break it still holds the id that failed, and
      // the error path turns that id into a name.
      id = R.id.adsView;
      NativeAdsView adsView = (NativeAdsView) ViewFinder.findChildView(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.ct_download;
      ConstraintLayout ctDownload = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (ctDownload == null) {
        break missingId;
      }

      id = R.id.ct_earn_money_center;
      ConstraintLayout ctEarnMoneyCenter = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (ctEarnMoneyCenter == null) {
        break missingId;
      }

      id = R.id.ct_earn_money_top_time;
      ConstraintLayout ctEarnMoneyTopTime = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (ctEarnMoneyTopTime == null) {
        break missingId;
      }

      id = R.id.ct_menu;
      ConstraintLayout ctMenu = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (ctMenu == null) {
        break missingId;
      }

      id = R.id.ct_message;
      ConstraintLayout ctMessage = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (ctMessage == null) {
        break missingId;
      }

      id = R.id.ct_personal;
      ConstraintLayout ctPersonal = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (ctPersonal == null) {
        break missingId;
      }

      // Required for bind to succeed even though the binding keeps no field for it. The same holds
      // for fl_collection, fl_watch, img_mine_download_normal, img_mine_menu, ll_add,
      // ll_earn_money_time and tv_un_title: removing any of them from the layout makes bind throw.
      id = R.id.ct_un_txt;
      ConstraintLayout ctUnTxt = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (ctUnTxt == null) {
        break missingId;
      }

      id = R.id.earn_money_svga;
      SVGAImageView earnMoneySvga = (SVGAImageView) ViewFinder.findChildView(id, rootView);
      if (earnMoneySvga == null) {
        break missingId;
      }

      id = R.id.fl_collection;
      FrameLayout flCollection = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (flCollection == null) {
        break missingId;
      }

      id = R.id.fl_tv_with_draw;
      FrameLayout flTvWithDraw = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (flTvWithDraw == null) {
        break missingId;
      }

      id = R.id.fl_watch;
      FrameLayout flWatch = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (flWatch == null) {
        break missingId;
      }

      id = R.id.gift_add1;
      SVGAImageView giftAdd1 = (SVGAImageView) ViewFinder.findChildView(id, rootView);
      if (giftAdd1 == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = (ImageView) ViewFinder.findChildView(id, rootView);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_mine_download_normal;
      ImageView imgMineDownloadNormal = (ImageView) ViewFinder.findChildView(id, rootView);
      if (imgMineDownloadNormal == null) {
        break missingId;
      }

      id = R.id.img_mine_menu;
      ImageView imgMineMenu = (ImageView) ViewFinder.findChildView(id, rootView);
      if (imgMineMenu == null) {
        break missingId;
      }

      id = R.id.img_mine_message;
      ImageView imgMineMessage = (ImageView) ViewFinder.findChildView(id, rootView);
      if (imgMineMessage == null) {
        break missingId;
      }

      id = R.id.item_collection_title;
      // Include roots are looked up as plain View with no cast, because the root type is whatever
      // the included layout declares. The typed access comes from the nested binding created next.
      View itemCollectionTitle = ViewFinder.findChildView(id, rootView);
      if (itemCollectionTitle == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included root. Any exception it throws
      // leaves this method unchanged, since nothing here catches it.
      LayoutMyCollectionListTitleBinding binditemCollectionTitle = LayoutMyCollectionListTitleBinding.bind(itemCollectionTitle);

      id = R.id.item_game_title;
      View itemGameTitle = ViewFinder.findChildView(id, rootView);
      if (itemGameTitle == null) {
        break missingId;
      }
      LayoutItemTitleBinding binditemGameTitle = LayoutItemTitleBinding.bind(itemGameTitle);

      id = R.id.item_history_title;
      View itemHistoryTitle = ViewFinder.findChildView(id, rootView);
      if (itemHistoryTitle == null) {
        break missingId;
      }
      LayoutItemTitleBinding binditemHistoryTitle = LayoutItemTitleBinding.bind(itemHistoryTitle);

      id = R.id.item_my_video_like_list;
      View itemMyVideoLikeList = ViewFinder.findChildView(id, rootView);
      if (itemMyVideoLikeList == null) {
        break missingId;
      }
      MyVideoLikeListTitleBinding binditemMyVideoLikeList = MyVideoLikeListTitleBinding.bind(itemMyVideoLikeList);

      id = R.id.item_vip_premium;
      View itemVipPremium = ViewFinder.findChildView(id, rootView);
      if (itemVipPremium == null) {
        break missingId;
      }
      ClassificationsPremiumBinding binditemVipPremium = ClassificationsPremiumBinding.bind(itemVipPremium);

      id = R.id.item_watch_title;
      View itemWatchTitle = ViewFinder.findChildView(id, rootView);
      if (itemWatchTitle == null) {
        break missingId;
      }
      WatchListTitleBinding binditemWatchTitle = WatchListTitleBinding.bind(itemWatchTitle);

      id = R.id.iv_copy;
      ImageView ivCopy = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layout_lean_money;
      FrameLayout layoutLeanMoney = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (layoutLeanMoney == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_collection_add;
      LinearLayout llCollectionAdd = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llCollectionAdd == null) {
        break missingId;
      }

      id = R.id.ll_earn_money_time;
      LinearLayout llEarnMoneyTime = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llEarnMoneyTime == null) {
        break missingId;
      }

      id = R.id.ll_un_login_user;
      LinearLayout llUnLoginUser = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llUnLoginUser == null) {
        break missingId;
      }

      id = R.id.ll_un_login_view;
      LinearLayout llUnLoginView = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llUnLoginView == null) {
        break missingId;
      }

      id = R.id.ll_watch_add;
      LinearLayout llWatchAdd = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llWatchAdd == null) {
        break missingId;
      }

      id = R.id.mine_vip_layout;
      MineVipLayout mineVipLayout = (MineVipLayout) ViewFinder.findChildView(id, rootView);
      if (mineVipLayout == null) {
        break missingId;
      }

      id = R.id.premium_plan_upgrade;
      PremiumPlanUpgradeLayout premiumPlanUpgrade = (PremiumPlanUpgradeLayout) ViewFinder.findChildView(id, rootView);
      if (premiumPlanUpgrade == null) {
        break missingId;
      }

      id = R.id.rlv_collection;
      RecyclerView rlvCollection = (RecyclerView) ViewFinder.findChildView(id, rootView);
      if (rlvCollection == null) {
        break missingId;
      }

      id = R.id.rlv_games;
      RecyclerView rlvGames = (RecyclerView) ViewFinder.findChildView(id, rootView);
      if (rlvGames == null) {
        break missingId;
      }

      id = R.id.rlv_history;
      RecyclerView rlvHistory = (RecyclerView) ViewFinder.findChildView(id, rootView);
      if (rlvHistory == null) {
        break missingId;
      }

      id = R.id.rlv_like;
      RecyclerView rlvLike = (RecyclerView) ViewFinder.findChildView(id, rootView);
      if (rlvLike == null) {
        break missingId;
      }

      id = R.id.rlv_watch;
      RecyclerView rlvWatch = (RecyclerView) ViewFinder.findChildView(id, rootView);
      if (rlvWatch == null) {
        break missingId;
      }

      id = R.id.special_price_mine_layout;
      SpecialPriceMineLayout specialPriceMineLayout = (SpecialPriceMineLayout) ViewFinder.findChildView(id, rootView);
      if (specialPriceMineLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_top;
      TextView tvBalanceTop = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvBalanceTop == null) {
        break missingId;
      }

      id = R.id.tv_default_head;
      TextView tvDefaultHead = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvDefaultHead == null) {
        break missingId;
      }

      id = R.id.tv_earn_money_hour;
      TextView tvEarnMoneyHour = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvEarnMoneyHour == null) {
        break missingId;
      }

      id = R.id.tv_earn_money_minute;
      TextView tvEarnMoneyMinute = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvEarnMoneyMinute == null) {
        break missingId;
      }

      id = R.id.tv_earn_money_second;
      TextView tvEarnMoneySecond = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvEarnMoneySecond == null) {
        break missingId;
      }

      id = R.id.tv_guest;
      TextView tvGuest = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvGuest == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_show_balance;
      TextView tvShowBalance = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvShowBalance == null) {
        break missingId;
      }

      id = R.id.tv_un_title;
      TextView tvUnTitle = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvUnTitle == null) {
        break missingId;
      }

      id = R.id.tv_with_draw;
      TextView tvWithDraw = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvWithDraw == null) {
        break missingId;
      }

      id = R.id.ll_login_view;
      LinearLayout llLoginView = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llLoginView == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.cl_invite;
      ConstraintLayout clInvite = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_lean_left_time;
      TextView tvLeanLeftTime = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvLeanLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      TextView tvOnlineCount = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_center_amount;
      TextView tvCenterAmount = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvCenterAmount == null) {
        break missingId;
      }

      id = R.id.tv_center_notice;
      TextView tvCenterNotice = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvCenterNotice == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_game_empty;
      TextView tvGameEmpty = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvGameEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to
      // FrameLayout happens only here, so a root of another type throws ClassCastException after
      // all child lookups have already succeeded.
      return new FragmentMineBinding((FrameLayout) rootView, adsView, ctDownload, ctEarnMoneyCenter,
          ctEarnMoneyTopTime, ctMenu, ctMessage, ctPersonal, earnMoneySvga, flTvWithDraw, giftAdd1,
          imgHead, imgMineMessage, binditemCollectionTitle, binditemGameTitle, binditemHistoryTitle,
          binditemMyVideoLikeList, binditemVipPremium, binditemWatchTitle, ivCopy, ivSetting,
          layoutLeanMoney, llBalance, llCollectionAdd, llUnLoginUser, llUnLoginView, llWatchAdd,
          mineVipLayout, premiumPlanUpgrade, rlvCollection, rlvGames, rlvHistory, rlvLike,
          rlvWatch, specialPriceMineLayout, tvBalance, tvBalanceTop, tvDefaultHead,
          tvEarnMoneyHour, tvEarnMoneyMinute, tvEarnMoneySecond, tvGuest, tvName, tvRed, tvShowBalance,
          tvWithDraw, llLoginView, layoutUserInfo, tvLogin, ivScan, clVip, clInvite, llFeedback, llHelp, llShare, tvLeanLeftTime, tvOnlineCount, tvCenterAmount, tvCenterNotice, tvRegion, tvIp, tvGameEmpty);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_ip gives a message
    // ending in :id/tv_ip. This call runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return contract: callers either get a binding with every
    // field set or an exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
