/*
 * Holds typed references to the views of the layout_normal_player layout, so callers reach them as
 * fields instead of looking them up by id. An instance comes from inflate, which inflates that
 * layout and hands its root to bind, or from calling bind directly on a root that is already
 * inflated. bind checks a fixed list of ids under the root in a set order and casts each hit to
 * its expected class. Once every id is found, it passes the kept views by position to the
 * constructor. A missing id stops the walk and throws a NullPointerException naming that id's
 * resource, so an instance is always fully populated, and every field is final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.AudioImageView;
import com.nornelix.daqiandy.widgets.GradientTextView;
import com.nornelix.daqiandy.widgets.MyLinearLayout;
import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.nornelix.daqiandy.widgets.player.AdvertisePlayer1;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

/**
 * Implements ViewBinding, whose only method is getRoot; the static inflate and bind factories are
 * the only places that build instances, and they either return a complete binding or throw.
 */
public final class NormalPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it received to ConstraintLayout only at the
   * final construction step, so a root of another class passes every lookup and then fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from id adPlayerPreAd, the first id bind checks, so a layout lacking it is reported
   * before any other missing view.
   */
  @NonNull
  public final AdvertisePlayer1 adPlayerPreAd;

  @NonNull
  public final ImageView back;

  /**
   * Custom MyLinearLayout taken from id bg_view; the cast in bind means the layout must declare
   * exactly this class or a subclass there, otherwise bind throws ClassCastException instead of
   * the missing-view message.
   */
  @NonNull
  public final MyLinearLayout bgView;

  /**
   * A FrameLayout, while castBtnGrey and memberCastBtn beside it are ImageViews; each comes from
   * its own id, and changing a widget's class in the layout requires changing both this field type
   * and the matching cast in bind.
   */
  @NonNull
  public final FrameLayout castBtn;

  @NonNull
  public final ImageView castBtnGrey;

  @NonNull
  public final ImageView memberCastBtn;

  @NonNull
  public final ConstraintLayout clReplay;

  @NonNull
  public final ConstraintLayout ctAdMovie;

  @NonNull
  public final ConstraintLayout ctEndTime;

  @NonNull
  public final ConstraintLayout ctMovie;

  @NonNull
  public final ConstraintLayout ctNetBuffer;

  /**
   * Field names are camel case, but the layout ids mix forms such as ct_normal_flow_data and
   * ctNetBuffer. To find the id behind a field, read its lookup in bind rather than converting the
   * name.
   */
  @NonNull
  public final ConstraintLayout ctNormalFlowData;

  @NonNull
  public final ConstraintLayout ctPlayerRoot;

  @NonNull
  public final ConstraintLayout ctPreTag;

  /**
   * Declared and passed right after ctPreTag, although bind looks it up much later from id
   * tv_pre_tag; only the constructor's parameter order has to line up with the argument list, not
   * the lookup order.
   */
  @NonNull
  public final TextView tvPreTag;

  @NonNull
  public final ConstraintLayout ctPreviewBottomAd;

  @NonNull
  public final ConstraintLayout ctRecommendMovie;

  @NonNull
  public final ConstraintLayout ctStartTime;

  @NonNull
  public final ConstraintLayout ctTimeEvent;

  @NonNull
  public final ConstraintLayout ctVipPurchase;

  @NonNull
  public final ConstraintLayout ctVipStartTime;

  @NonNull
  public final ConstraintLayout ctVipTag;

  @NonNull
  public final ConstraintLayout ctVipTime;

  @NonNull
  public final ConstraintLayout ctVipTimeChange;

  /**
   * Kept as a plain View, since bind does not cast the result for fore_view_black, so any widget
   * class under that id is accepted.
   */
  @NonNull
  public final View foreViewBlack;

  @NonNull
  public final ImageView fullscreen;

  /**
   * Not a view but a nested PlayerRenewBinding built over the view with id id_layout_player_renew.
   * The field name does not match that id, and the nested binding exposes the views inside that
   * included layout.
   */
  @NonNull
  public final PlayerRenewBinding countdownLayout;

  @NonNull
  public final ImageView imgAttention;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final ImageView imgBufferClose;

  @NonNull
  public final ImageView imgBufferVipRow;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgEndTimeClose;

  @NonNull
  public final ImageView imgMovie;

  @NonNull
  public final ImageView imgPreAdClose;

  @NonNull
  public final ImageView imgRecommendClose;

  @NonNull
  public final ImageView imgStartTimeClose;

  @NonNull
  public final ImageView imgTimeEvent;

  @NonNull
  public final ImageView imgTimeEventClose;

  @NonNull
  public final ImageView imgVipArrow;

  @NonNull
  public final ImageView imgVipPurchase;

  @NonNull
  public final ImageView imgVipPurchaseClose;

  @NonNull
  public final ImageView imgVipTitle;

  @NonNull
  public final ImageView ivLightIcon;

  @NonNull
  public final ImageView ivPlayerExpand;

  /**
   * ivPlayerMute and ivPlayerMute1 are two separate AudioImageView instances from two ids;
   * changing the state of one does not affect the other through this binding.
   */
  @NonNull
  public final AudioImageView ivPlayerMute;

  @NonNull
  public final AudioImageView ivPlayerMute1;

  @NonNull
  public final ImageView ivVolumeIcon;

  @NonNull
  public final LinearLayout layoutBottomFullScreen;

  @NonNull
  public final RelativeLayout layoutBottomNormalScreen;

  @NonNull
  public final LinearLayout llLightProgressContainer;

  @NonNull
  public final LinearLayout llTopFunctionButtons;

  @NonNull
  public final LinearLayout llVipTopToast;

  @NonNull
  public final LinearLayout llVolumeProgressContainer;

  /**
   * From id media_route_button; bind only stores the androidx MediaRouteButton and configures
   * nothing on it.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * rvLine, rlvRecommend and rlvSeasons are bare RecyclerView references; bind sets no adapter or
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final RecyclerView rlvRecommend;

  @NonNull
  public final RecyclerView rlvSeasons;

  /**
   * A LinearLayoutCompat from appcompat rather than a plain LinearLayout, so the layout must use
   * that class under id rouletteLinearLayout. The ImageView roulette2 near it is checked by bind
   * but not stored.
   */
  @NonNull
  public final LinearLayoutCompat rouletteLinearLayout;

  /**
   * sbLightProgress and sbVolumeProgress are held as the layout inflated them; bind sets no range,
   * progress or listener on either.
   */
  @NonNull
  public final SeekBar sbLightProgress;

  @NonNull
  public final SeekBar sbVolumeProgress;

  @NonNull
  public final ImageView screen;

  @NonNull
  public final TextView speedView;

  @NonNull
  public final ImageView start;

  /**
   * Plain View; bind casts its lookup to View, which cannot fail, so any widget class under id
   * playingHiddenView is accepted.
   */
  @NonNull
  public final View playingHiddenView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBottomFlowData;

  @NonNull
  public final TextView tvBufferChange;

  @NonNull
  public final TextView tvBufferTip;

  @NonNull
  public final TextView tvEndTimeChange;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvRecommendMovieTitle;

  @NonNull
  public final TextView tvRecommendTime;

  @NonNull
  public final TextView tvReplayText;

  @NonNull
  public final TextView tvStartTimeChange;

  @NonNull
  public final TextView tvTitleNor;

  /**
   * llPlayerToast is the container and tvToastContent the text inside it; both come from their own
   * ids, so neither reference is derived from the other.
   */
  @NonNull
  public final LinearLayout llPlayerToast;

  @NonNull
  public final TextView tvToastContent;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvVideoType;

  @NonNull
  public final TextView tvVipStartTime;

  @NonNull
  public final TextView tvVipTag;

  /**
   * The only GradientTextView field; the layout must declare that class under id tvVipTimeChange,
   * or the cast in bind throws.
   */
  @NonNull
  public final GradientTextView tvVipTimeChange;

  @NonNull
  public final TextView tvVipTimeContent;

  @NonNull
  public final TextView tvVipTimeNo;

  @NonNull
  public final TextView tvVipTimeYes;

  @NonNull
  public final TextView tvVipTopToast;

  /**
   * vPlayerControllersBg, viewBottom and viewRight are untyped Views taken without a cast, like
   * foreViewBlack and playingHiddenView.
   */
  @NonNull
  public final View vPlayerControllersBg;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewRight;

  /**
   * Last field and last constructor parameter; the argument list at the end of bind also ends with
   * it.
   */
  @NonNull
  public final LinearLayout vipButtonContainer;

  /**
   * Every parameter is positional, and many share a type, such as the long runs of ImageView and
   * TextView. Swapping two arguments of the same type in the call from bind still compiles and
   * silently wires the wrong view to a field. The parameter list and the argument list in bind
   * have to stay in the same order.
   */
  public NormalPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvertisePlayer1 adPlayerPreAd, @NonNull ImageView back,
      @NonNull MyLinearLayout bgView, @NonNull FrameLayout castBtn,
      @NonNull ImageView castBtnGrey, @NonNull ImageView memberCastBtn, @NonNull ConstraintLayout clReplay,
      @NonNull ConstraintLayout ctAdMovie, @NonNull ConstraintLayout ctEndTime,
      @NonNull ConstraintLayout ctMovie, @NonNull ConstraintLayout ctNetBuffer,
      @NonNull ConstraintLayout ctNormalFlowData, @NonNull ConstraintLayout ctPlayerRoot,
      @NonNull ConstraintLayout ctPreTag, @NonNull TextView tvPreTag, @NonNull ConstraintLayout ctPreviewBottomAd,
      @NonNull ConstraintLayout ctRecommendMovie, @NonNull ConstraintLayout ctStartTime,
      @NonNull ConstraintLayout ctTimeEvent, @NonNull ConstraintLayout ctVipPurchase,
      @NonNull ConstraintLayout ctVipStartTime, @NonNull ConstraintLayout ctVipTag,
      @NonNull ConstraintLayout ctVipTime, @NonNull ConstraintLayout ctVipTimeChange,
      @NonNull View foreViewBlack, @NonNull ImageView fullscreen,
      @NonNull PlayerRenewBinding countdownLayout, @NonNull ImageView imgAttention, @NonNull ImageView liveIcon,
      @NonNull ImageView imgBufferClose, @NonNull ImageView imgBufferVipRow,
      @NonNull ImageView imgChange, @NonNull ImageView imgClose, @NonNull ImageView imgEndTimeClose,
      @NonNull ImageView imgMovie, @NonNull ImageView imgPreAdClose,
      @NonNull ImageView imgRecommendClose, @NonNull ImageView imgStartTimeClose,
      @NonNull ImageView imgTimeEvent, @NonNull ImageView imgTimeEventClose,
      @NonNull ImageView imgVipArrow, @NonNull ImageView imgVipPurchase,
      @NonNull ImageView imgVipPurchaseClose, @NonNull ImageView imgVipTitle,
      @NonNull ImageView ivLightIcon, @NonNull ImageView ivPlayerExpand,
      @NonNull AudioImageView ivPlayerMute, @NonNull AudioImageView ivPlayerMute1,
      @NonNull ImageView ivVolumeIcon, @NonNull LinearLayout layoutBottomFullScreen,
      @NonNull RelativeLayout layoutBottomNormalScreen,
      @NonNull LinearLayout llLightProgressContainer,
      @NonNull LinearLayout llTopFunctionButtons, @NonNull LinearLayout llVipTopToast,
      @NonNull LinearLayout llVolumeProgressContainer, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull RecyclerView rvLine, @NonNull RecyclerView rlvRecommend,
      @NonNull RecyclerView rlvSeasons, @NonNull LinearLayoutCompat rouletteLinearLayout,
      @NonNull SeekBar sbLightProgress, @NonNull SeekBar sbVolumeProgress,
      @NonNull ImageView screen, @NonNull TextView speedView, @NonNull ImageView start, @NonNull View playingHiddenView, @NonNull TextView title,
      @NonNull TextView tvBottomFlowData, @NonNull TextView tvBufferChange,
      @NonNull TextView tvBufferTip, @NonNull TextView tvEndTimeChange,
      @NonNull TextView tvMovieName, @NonNull TextView tvRecommendMovieTitle,
      @NonNull TextView tvRecommendTime, @NonNull TextView tvReplayText,
      @NonNull TextView tvStartTimeChange, @NonNull TextView tvTitleNor,
      @NonNull LinearLayout llPlayerToast, @NonNull TextView tvToastContent, @NonNull TextView tvTopTip,
      @NonNull TextView tvVideoType, @NonNull TextView tvVipStartTime, @NonNull TextView tvVipTag,
      @NonNull GradientTextView tvVipTimeChange, @NonNull TextView tvVipTimeContent,
      @NonNull TextView tvVipTimeNo, @NonNull TextView tvVipTimeYes,
      @NonNull TextView tvVipTopToast, @NonNull View vPlayerControllersBg,
      @NonNull View viewBottom, @NonNull View viewRight, @NonNull LinearLayout vipButtonContainer) {
    // There are no null checks; @NonNull only informs tools and is not enforced at runtime. Nulls
    // are kept out because bind never reaches this constructor while any lookup returned null.
    this.rootView = rootView;
    this.adPlayerPreAd = adPlayerPreAd;
    this.back = back;
    this.bgView = bgView;
    this.castBtn = castBtn;
    this.castBtnGrey = castBtnGrey;
    this.memberCastBtn = memberCastBtn;
    this.clReplay = clReplay;
    this.ctAdMovie = ctAdMovie;
    this.ctEndTime = ctEndTime;
    this.ctMovie = ctMovie;
    this.ctNetBuffer = ctNetBuffer;
    this.ctNormalFlowData = ctNormalFlowData;
    this.ctPlayerRoot = ctPlayerRoot;
    this.ctPreTag = ctPreTag;
    this.tvPreTag = tvPreTag;
    this.ctPreviewBottomAd = ctPreviewBottomAd;
    this.ctRecommendMovie = ctRecommendMovie;
    this.ctStartTime = ctStartTime;
    this.ctTimeEvent = ctTimeEvent;
    this.ctVipPurchase = ctVipPurchase;
    this.ctVipStartTime = ctVipStartTime;
    this.ctVipTag = ctVipTag;
    this.ctVipTime = ctVipTime;
    this.ctVipTimeChange = ctVipTimeChange;
    this.foreViewBlack = foreViewBlack;
    this.fullscreen = fullscreen;
    // Receives the nested binding that bind built, not the raw included view.
    this.countdownLayout = countdownLayout;
    this.imgAttention = imgAttention;
    this.liveIcon = liveIcon;
    this.imgBufferClose = imgBufferClose;
    this.imgBufferVipRow = imgBufferVipRow;
    this.imgChange = imgChange;
    this.imgClose = imgClose;
    this.imgEndTimeClose = imgEndTimeClose;
    this.imgMovie = imgMovie;
    this.imgPreAdClose = imgPreAdClose;
    this.imgRecommendClose = imgRecommendClose;
    this.imgStartTimeClose = imgStartTimeClose;
    this.imgTimeEvent = imgTimeEvent;
    this.imgTimeEventClose = imgTimeEventClose;
    this.imgVipArrow = imgVipArrow;
    this.imgVipPurchase = imgVipPurchase;
    this.imgVipPurchaseClose = imgVipPurchaseClose;
    this.imgVipTitle = imgVipTitle;
    this.ivLightIcon = ivLightIcon;
    this.ivPlayerExpand = ivPlayerExpand;
    this.ivPlayerMute = ivPlayerMute;
    this.ivPlayerMute1 = ivPlayerMute1;
    this.ivVolumeIcon = ivVolumeIcon;
    this.layoutBottomFullScreen = layoutBottomFullScreen;
    this.layoutBottomNormalScreen = layoutBottomNormalScreen;
    this.llLightProgressContainer = llLightProgressContainer;
    this.llTopFunctionButtons = llTopFunctionButtons;
    this.llVipTopToast = llVipTopToast;
    this.llVolumeProgressContainer = llVolumeProgressContainer;
    this.mediaRouteButton = mediaRouteButton;
    this.rvLine = rvLine;
    this.rlvRecommend = rlvRecommend;
    this.rlvSeasons = rlvSeasons;
    this.rouletteLinearLayout = rouletteLinearLayout;
    this.sbLightProgress = sbLightProgress;
    this.sbVolumeProgress = sbVolumeProgress;
    this.screen = screen;
    this.speedView = speedView;
    this.start = start;
    this.playingHiddenView = playingHiddenView;
    this.title = title;
    this.tvBottomFlowData = tvBottomFlowData;
    this.tvBufferChange = tvBufferChange;
    this.tvBufferTip = tvBufferTip;
    this.tvEndTimeChange = tvEndTimeChange;
    this.tvMovieName = tvMovieName;
    this.tvRecommendMovieTitle = tvRecommendMovieTitle;
    this.tvRecommendTime = tvRecommendTime;
    this.tvReplayText = tvReplayText;
    this.tvStartTimeChange = tvStartTimeChange;
    this.tvTitleNor = tvTitleNor;
    this.llPlayerToast = llPlayerToast;
    this.tvToastContent = tvToastContent;
    this.tvTopTip = tvTopTip;
    this.tvVideoType = tvVideoType;
    this.tvVipStartTime = tvVipStartTime;
    this.tvVipTag = tvVipTag;
    this.tvVipTimeChange = tvVipTimeChange;
    this.tvVipTimeContent = tvVipTimeContent;
    this.tvVipTimeNo = tvVipTimeNo;
    this.tvVipTimeYes = tvVipTimeYes;
    this.tvVipTopToast = tvVipTopToast;
    this.vPlayerControllersBg = vPlayerControllersBg;
    this.viewBottom = viewBottom;
    this.viewRight = viewRight;
    this.vipButtonContainer = vipButtonContainer;
  }

  /**
   * The ViewBinding contract; the view returned is the same object bind was given.
   */
  @Override
  @NonNull
  public final View getRoot() {
    // Attaching, detaching or measuring the whole player should go through this root, since every
    // field points into its subtree.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The layout attributes on the root element are
   * therefore not turned into layout params, and the container it is later added to supplies
   * defaults.
   */
  @NonNull
  public static NormalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which is the only safe combination here
    // when there is no parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly for
   * addView. When parent is given, it is passed to the inflater so the root gets layout params
   * built for that parent type.
   */
  @NonNull
  public static NormalPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because a true value would make LayoutInflater return parent
    // instead of the layout's root. bind would then cast parent to ConstraintLayout and search
    // from the wrong view.
    View root = inflater.inflate(R.layout.layout_normal_player, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the view has already been attached
      // to parent.
      parent.addView(root);
    }
    // Lookups start from the layout root, not from parent, so views elsewhere in parent are never
    // matched.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree carries these ids, not only one produced by inflate. Every
   * lookup must succeed, including ids that end up in no field, or the call throws.
   */
  @NonNull
  public static NormalPlayerBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A labeled block: each break missingId leaves the block, skipping the return, and falls
    // through to the throw below. The String local named missingId further down does not clash
    // with the label, because Java keeps labels in a separate namespace.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. For
      // example, if adPlayerPreAd and adPlayerRound exist but back does not, the third check sets
      // id to R.id.back, breaks, and the message names back.
      id = R.id.adPlayerPreAd;
      // The looked-up view is cast to the expected class. A view of another class under this id
      // fails here with a ClassCastException, not with the missing-view message.
      AdvertisePlayer1 adPlayerPreAd = (AdvertisePlayer1) s_2.i(id, rootView);
      if (adPlayerPreAd == null) {
        break missingId;
      }

      id = R.id.adPlayerRound;
      // Must be present for bind to succeed, yet no field keeps it. The same holds for several
      // later lookups, such as bottom_progress, fast_forward, film_share, img_pre_tag, layout_top
      // and surface_container.
      RoundRelativeLayout adPlayerRound = (RoundRelativeLayout) s_2.i(id, rootView);
      if (adPlayerRound == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) s_2.i(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_view;
      MyLinearLayout bgView = (MyLinearLayout) s_2.i(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      // Only presence is checked; removing bottom_progress from the layout makes every bind throw
      // with that id's name.
      ProgressBar bottomProgress = (ProgressBar) s_2.i(id, rootView);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.castBtn;
      FrameLayout castBtn = (FrameLayout) s_2.i(id, rootView);
      if (castBtn == null) {
        break missingId;
      }

      id = R.id.castBtnGrey;
      ImageView castBtnGrey = (ImageView) s_2.i(id, rootView);
      if (castBtnGrey == null) {
        break missingId;
      }

      id = R.id.memberCastBtn;
      ImageView memberCastBtn = (ImageView) s_2.i(id, rootView);
      if (memberCastBtn == null) {
        break missingId;
      }

      id = R.id.clReplay;
      ConstraintLayout clReplay = (ConstraintLayout) s_2.i(id, rootView);
      if (clReplay == null) {
        break missingId;
      }

      id = R.id.ct_ad_movie;
      ConstraintLayout ctAdMovie = (ConstraintLayout) s_2.i(id, rootView);
      if (ctAdMovie == null) {
        break missingId;
      }

      id = R.id.ctEndTime;
      ConstraintLayout ctEndTime = (ConstraintLayout) s_2.i(id, rootView);
      if (ctEndTime == null) {
        break missingId;
      }

      id = R.id.ct_movie;
      ConstraintLayout ctMovie = (ConstraintLayout) s_2.i(id, rootView);
      if (ctMovie == null) {
        break missingId;
      }

      id = R.id.ctNetBuffer;
      ConstraintLayout ctNetBuffer = (ConstraintLayout) s_2.i(id, rootView);
      if (ctNetBuffer == null) {
        break missingId;
      }

      id = R.id.ct_normal_flow_data;
      ConstraintLayout ctNormalFlowData = (ConstraintLayout) s_2.i(id, rootView);
      if (ctNormalFlowData == null) {
        break missingId;
      }

      id = R.id.ctPlayerRoot;
      ConstraintLayout ctPlayerRoot = (ConstraintLayout) s_2.i(id, rootView);
      if (ctPlayerRoot == null) {
        break missingId;
      }

      id = R.id.ct_pre_tag;
      ConstraintLayout ctPreTag = (ConstraintLayout) s_2.i(id, rootView);
      if (ctPreTag == null) {
        break missingId;
      }

      id = R.id.ctPreviewBottomAd;
      ConstraintLayout ctPreviewBottomAd = (ConstraintLayout) s_2.i(id, rootView);
      if (ctPreviewBottomAd == null) {
        break missingId;
      }

      id = R.id.ctRecommendMovie;
      ConstraintLayout ctRecommendMovie = (ConstraintLayout) s_2.i(id, rootView);
      if (ctRecommendMovie == null) {
        break missingId;
      }

      id = R.id.ctRecommendTime;
      ConstraintLayout ctRecommendTime = (ConstraintLayout) s_2.i(id, rootView);
      if (ctRecommendTime == null) {
        break missingId;
      }

      id = R.id.ctStartTime;
      ConstraintLayout ctStartTime = (ConstraintLayout) s_2.i(id, rootView);
      if (ctStartTime == null) {
        break missingId;
      }

      id = R.id.ct_time_event;
      ConstraintLayout ctTimeEvent = (ConstraintLayout) s_2.i(id, rootView);
      if (ctTimeEvent == null) {
        break missingId;
      }

      id = R.id.ctVipPurchase;
      ConstraintLayout ctVipPurchase = (ConstraintLayout) s_2.i(id, rootView);
      if (ctVipPurchase == null) {
        break missingId;
      }

      id = R.id.ctVipStartTime;
      ConstraintLayout ctVipStartTime = (ConstraintLayout) s_2.i(id, rootView);
      if (ctVipStartTime == null) {
        break missingId;
      }

      id = R.id.ctVipTag;
      ConstraintLayout ctVipTag = (ConstraintLayout) s_2.i(id, rootView);
      if (ctVipTag == null) {
        break missingId;
      }

      id = R.id.ctVipTime;
      ConstraintLayout ctVipTime = (ConstraintLayout) s_2.i(id, rootView);
      if (ctVipTime == null) {
        break missingId;
      }

      id = R.id.ctVipTimeChange;
      ConstraintLayout ctVipTimeChange = (ConstraintLayout) s_2.i(id, rootView);
      if (ctVipTimeChange == null) {
        break missingId;
      }

      id = R.id.fast_forward;
      ImageView fastForward = (ImageView) s_2.i(id, rootView);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.film_share;
      ImageView filmShare = (ImageView) s_2.i(id, rootView);
      if (filmShare == null) {
        break missingId;
      }

      id = R.id.fore_view_black;
      // No cast, so any view class under fore_view_black satisfies this check.
      View foreViewBlack = s_2.i(id, rootView);
      if (foreViewBlack == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = (ImageView) s_2.i(id, rootView);
      if (fullscreen == null) {
        break missingId;
      }

      // The included layout is checked like any other id before it is wrapped.
      id = R.id.id_layout_player_renew;
      View playerRenewLayout = s_2.i(id, rootView);
      if (playerRenewLayout == null) {
        break missingId;
      }
      // Any exception thrown by PlayerRenewBinding.bind is not caught here. It leaves this method
      // directly, without the missing-view message that names an id in this layout.
      PlayerRenewBinding binding_playerRenewLayout = PlayerRenewBinding.bind(playerRenewLayout);

      id = R.id.imgAttention;
      ImageView imgAttention = (ImageView) s_2.i(id, rootView);
      if (imgAttention == null) {
        break missingId;
      }

      id = R.id.liveIcon;
      ImageView liveIcon = (ImageView) s_2.i(id, rootView);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.imgBufferClose;
      ImageView imgBufferClose = (ImageView) s_2.i(id, rootView);
      if (imgBufferClose == null) {
        break missingId;
      }

      id = R.id.imgBufferVipRow;
      ImageView imgBufferVipRow = (ImageView) s_2.i(id, rootView);
      if (imgBufferVipRow == null) {
        break missingId;
      }

      id = R.id.img_change;
      ImageView imgChange = (ImageView) s_2.i(id, rootView);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) s_2.i(id, rootView);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgEndTimeClose;
      ImageView imgEndTimeClose = (ImageView) s_2.i(id, rootView);
      if (imgEndTimeClose == null) {
        break missingId;
      }

      id = R.id.img_movie;
      ImageView imgMovie = (ImageView) s_2.i(id, rootView);
      if (imgMovie == null) {
        break missingId;
      }

      id = R.id.imgPreAdClose;
      ImageView imgPreAdClose = (ImageView) s_2.i(id, rootView);
      if (imgPreAdClose == null) {
        break missingId;
      }

      id = R.id.img_pre_tag;
      ImageView imgPreTag = (ImageView) s_2.i(id, rootView);
      if (imgPreTag == null) {
        break missingId;
      }

      id = R.id.imgRecommendClose;
      ImageView imgRecommendClose = (ImageView) s_2.i(id, rootView);
      if (imgRecommendClose == null) {
        break missingId;
      }

      id = R.id.imgStartTimeClose;
      ImageView imgStartTimeClose = (ImageView) s_2.i(id, rootView);
      if (imgStartTimeClose == null) {
        break missingId;
      }

      id = R.id.img_time_event;
      ImageView imgTimeEvent = (ImageView) s_2.i(id, rootView);
      if (imgTimeEvent == null) {
        break missingId;
      }

      id = R.id.img_time_event_close;
      ImageView imgTimeEventClose = (ImageView) s_2.i(id, rootView);
      if (imgTimeEventClose == null) {
        break missingId;
      }

      id = R.id.imgVip;
      ImageView imgVip = (ImageView) s_2.i(id, rootView);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.imgVip1;
      ImageView imgVip1 = (ImageView) s_2.i(id, rootView);
      if (imgVip1 == null) {
        break missingId;
      }

      id = R.id.imgVipArrow;
      ImageView imgVipArrow = (ImageView) s_2.i(id, rootView);
      if (imgVipArrow == null) {
        break missingId;
      }

      id = R.id.imgVipPurchase;
      ImageView imgVipPurchase = (ImageView) s_2.i(id, rootView);
      if (imgVipPurchase == null) {
        break missingId;
      }

      id = R.id.imgVipPurchaseClose;
      ImageView imgVipPurchaseClose = (ImageView) s_2.i(id, rootView);
      if (imgVipPurchaseClose == null) {
        break missingId;
      }

      id = R.id.imgVipTitle;
      ImageView imgVipTitle = (ImageView) s_2.i(id, rootView);
      if (imgVipTitle == null) {
        break missingId;
      }

      id = R.id.ivLightIcon;
      ImageView ivLightIcon = (ImageView) s_2.i(id, rootView);
      if (ivLightIcon == null) {
        break missingId;
      }

      id = R.id.ivPlayerExpand;
      ImageView ivPlayerExpand = (ImageView) s_2.i(id, rootView);
      if (ivPlayerExpand == null) {
        break missingId;
      }

      id = R.id.ivPlayerMute;
      AudioImageView ivPlayerMute = (AudioImageView) s_2.i(id, rootView);
      if (ivPlayerMute == null) {
        break missingId;
      }

      id = R.id.ivPlayerMute1;
      AudioImageView ivPlayerMute1 = (AudioImageView) s_2.i(id, rootView);
      if (ivPlayerMute1 == null) {
        break missingId;
      }

      id = R.id.ivVolumeIcon;
      ImageView ivVolumeIcon = (ImageView) s_2.i(id, rootView);
      if (ivVolumeIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // layout_bottom, layout_top, loading, poster and similar lookups near here serve only as
      // presence checks; their results are dropped after the null test.
      LinearLayout layoutBottom = (LinearLayout) s_2.i(id, rootView);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_full_screen;
      LinearLayout layoutBottomFullScreen = (LinearLayout) s_2.i(id, rootView);
      if (layoutBottomFullScreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom_normal_screen;
      RelativeLayout layoutBottomNormalScreen = (RelativeLayout) s_2.i(id, rootView);
      if (layoutBottomNormalScreen == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = (ConstraintLayout) s_2.i(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llLightProgressContainer;
      LinearLayout llLightProgressContainer = (LinearLayout) s_2.i(id, rootView);
      if (llLightProgressContainer == null) {
        break missingId;
      }

      id = R.id.llTopFunctionButtons;
      LinearLayout llTopFunctionButtons = (LinearLayout) s_2.i(id, rootView);
      if (llTopFunctionButtons == null) {
        break missingId;
      }

      id = R.id.llVipTopToast;
      LinearLayout llVipTopToast = (LinearLayout) s_2.i(id, rootView);
      if (llVipTopToast == null) {
        break missingId;
      }

      id = R.id.llVolumeProgressContainer;
      LinearLayout llVolumeProgressContainer = (LinearLayout) s_2.i(id, rootView);
      if (llVolumeProgressContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) s_2.i(id, rootView);
      if (loading == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = (MediaRouteButton) s_2.i(id, rootView);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = (ImageView) s_2.i(id, rootView);
      if (poster == null) {
        break missingId;
      }

      id = R.id.quick_retreat;
      ImageView quickRetreat = (ImageView) s_2.i(id, rootView);
      if (quickRetreat == null) {
        break missingId;
      }

      id = R.id.rlBottomLockView;
      RelativeLayout rlBottomLockView = (RelativeLayout) s_2.i(id, rootView);
      if (rlBottomLockView == null) {
        break missingId;
      }

      id = R.id.rvLine;
      RecyclerView rvLine = (RecyclerView) s_2.i(id, rootView);
      if (rvLine == null) {
        break missingId;
      }

      id = R.id.rlvRecommend;
      RecyclerView rlvRecommend = (RecyclerView) s_2.i(id, rootView);
      if (rlvRecommend == null) {
        break missingId;
      }

      id = R.id.rlvSeasons;
      RecyclerView rlvSeasons = (RecyclerView) s_2.i(id, rootView);
      if (rlvSeasons == null) {
        break missingId;
      }

      id = R.id.roulette2;
      ImageView roulette2 = (ImageView) s_2.i(id, rootView);
      if (roulette2 == null) {
        break missingId;
      }

      id = R.id.rouletteLinearLayout;
      LinearLayoutCompat rouletteLinearLayout = (LinearLayoutCompat) s_2.i(id, rootView);
      if (rouletteLinearLayout == null) {
        break missingId;
      }

      id = R.id.sbLightProgress;
      SeekBar sbLightProgress = (SeekBar) s_2.i(id, rootView);
      if (sbLightProgress == null) {
        break missingId;
      }

      id = R.id.sbVolumeProgress;
      SeekBar sbVolumeProgress = (SeekBar) s_2.i(id, rootView);
      if (sbVolumeProgress == null) {
        break missingId;
      }

      id = R.id.screen;
      ImageView screen = (ImageView) s_2.i(id, rootView);
      if (screen == null) {
        break missingId;
      }

      id = R.id.speedView;
      TextView speedView = (TextView) s_2.i(id, rootView);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = (ImageView) s_2.i(id, rootView);
      if (start == null) {
        break missingId;
      }

      id = R.id.playingHiddenView;
      // The cast to View always succeeds; only the null test can reject this id.
      View playingHiddenView = (View) s_2.i(id, rootView);
      if (playingHiddenView == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) s_2.i(id, rootView);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bottom_flow_data;
      TextView tvBottomFlowData = (TextView) s_2.i(id, rootView);
      if (tvBottomFlowData == null) {
        break missingId;
      }

      id = R.id.tvBufferChange;
      TextView tvBufferChange = (TextView) s_2.i(id, rootView);
      if (tvBufferChange == null) {
        break missingId;
      }

      id = R.id.tvBufferTip;
      TextView tvBufferTip = (TextView) s_2.i(id, rootView);
      if (tvBufferTip == null) {
        break missingId;
      }

      id = R.id.tvEndTimeChange;
      TextView tvEndTimeChange = (TextView) s_2.i(id, rootView);
      if (tvEndTimeChange == null) {
        break missingId;
      }

      id = R.id.tvEndTimeTip;
      TextView tvEndTimeTip = (TextView) s_2.i(id, rootView);
      if (tvEndTimeTip == null) {
        break missingId;
      }

      id = R.id.tvFastForward;
      TextView tvFastForward = (TextView) s_2.i(id, rootView);
      if (tvFastForward == null) {
        break missingId;
      }

      id = R.id.tvGoLive;
      TextView tvGoLive = (TextView) s_2.i(id, rootView);
      if (tvGoLive == null) {
        break missingId;
      }

      id = R.id.tv_movie_name;
      TextView tvMovieName = (TextView) s_2.i(id, rootView);
      if (tvMovieName == null) {
        break missingId;
      }

      id = R.id.tv_movie_tags;
      TextView tvMovieTags = (TextView) s_2.i(id, rootView);
      if (tvMovieTags == null) {
        break missingId;
      }

      id = R.id.tv_movie_title;
      TextView tvMovieTitle = (TextView) s_2.i(id, rootView);
      if (tvMovieTitle == null) {
        break missingId;
      }

      id = R.id.tv_pre_tag;
      // Found late in the walk but passed sixteenth to the constructor, directly after ctPreTag,
      // matching the field order rather than the lookup order.
      TextView tvPreTag = (TextView) s_2.i(id, rootView);
      if (tvPreTag == null) {
        break missingId;
      }

      id = R.id.tvRecommendMovieTitle;
      TextView tvRecommendMovieTitle = (TextView) s_2.i(id, rootView);
      if (tvRecommendMovieTitle == null) {
        break missingId;
      }

      id = R.id.tvRecommendTime;
      TextView tvRecommendTime = (TextView) s_2.i(id, rootView);
      if (tvRecommendTime == null) {
        break missingId;
      }

      id = R.id.tvReplayText;
      TextView tvReplayText = (TextView) s_2.i(id, rootView);
      if (tvReplayText == null) {
        break missingId;
      }

      id = R.id.tvStartTimeChange;
      TextView tvStartTimeChange = (TextView) s_2.i(id, rootView);
      if (tvStartTimeChange == null) {
        break missingId;
      }

      id = R.id.tvStartTimeTip;
      TextView tvStartTimeTip = (TextView) s_2.i(id, rootView);
      if (tvStartTimeTip == null) {
        break missingId;
      }

      id = R.id.tvTitleNor;
      TextView tvTitleNor = (TextView) s_2.i(id, rootView);
      if (tvTitleNor == null) {
        break missingId;
      }

      id = R.id.llPlayerToast;
      LinearLayout llPlayerToast = (LinearLayout) s_2.i(id, rootView);
      if (llPlayerToast == null) {
        break missingId;
      }

      id = R.id.tvToastContent;
      TextView tvToastContent = (TextView) s_2.i(id, rootView);
      if (tvToastContent == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = (TextView) s_2.i(id, rootView);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tvVideoType;
      TextView tvVideoType = (TextView) s_2.i(id, rootView);
      if (tvVideoType == null) {
        break missingId;
      }

      id = R.id.tvVipStartTime;
      TextView tvVipStartTime = (TextView) s_2.i(id, rootView);
      if (tvVipStartTime == null) {
        break missingId;
      }

      id = R.id.tvVipTag;
      TextView tvVipTag = (TextView) s_2.i(id, rootView);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.tvVipTimeChange;
      GradientTextView tvVipTimeChange = (GradientTextView) s_2.i(id, rootView);
      if (tvVipTimeChange == null) {
        break missingId;
      }

      id = R.id.tv_vip_time_content;
      TextView tvVipTimeContent = (TextView) s_2.i(id, rootView);
      if (tvVipTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_time_no;
      TextView tvVipTimeNo = (TextView) s_2.i(id, rootView);
      if (tvVipTimeNo == null) {
        break missingId;
      }

      id = R.id.tv_vip_time_yes;
      TextView tvVipTimeYes = (TextView) s_2.i(id, rootView);
      if (tvVipTimeYes == null) {
        break missingId;
      }

      id = R.id.tvVipTopToast;
      TextView tvVipTopToast = (TextView) s_2.i(id, rootView);
      if (tvVipTopToast == null) {
        break missingId;
      }

      id = R.id.vPlayerControllersBg;
      View vPlayerControllersBg = s_2.i(id, rootView);
      if (vPlayerControllersBg == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = s_2.i(id, rootView);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = s_2.i(id, rootView);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.vipButtonContainer;
      LinearLayout vipButtonContainer = (LinearLayout) s_2.i(id, rootView);
      if (vipButtonContainer == null) {
        break missingId;
      }

      id = R.id.vsBackView;
      // These six ids are cast to ViewStub, so bind expects each stub still uninflated. After a
      // ViewStub inflates, it is replaced in its parent, so binding the same root again can fail
      // on these ids.
      ViewStub vsBackView = (ViewStub) s_2.i(id, rootView);
      if (vsBackView == null) {
        break missingId;
      }

      id = R.id.vsBottomFullScreen;
      ViewStub vsBottomFullScreen = (ViewStub) s_2.i(id, rootView);
      if (vsBottomFullScreen == null) {
        break missingId;
      }

      id = R.id.vsBrandsVideoViewStub;
      ViewStub vsBrandsVideoViewStub = (ViewStub) s_2.i(id, rootView);
      if (vsBrandsVideoViewStub == null) {
        break missingId;
      }

      id = R.id.vsCastScreen;
      ViewStub vsCastScreen = (ViewStub) s_2.i(id, rootView);
      if (vsCastScreen == null) {
        break missingId;
      }

      id = R.id.vsFrontView;
      ViewStub vsFrontView = (ViewStub) s_2.i(id, rootView);
      if (vsFrontView == null) {
        break missingId;
      }

      id = R.id.vsSeekBar;
      ViewStub vsSeekBar = (ViewStub) s_2.i(id, rootView);
      if (vsSeekBar == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so construction either gets all views
      // or never happens. The root cast to ConstraintLayout happens here, after all the lookups.
      return new NormalPlayerBinding((ConstraintLayout) rootView, adPlayerPreAd, back, bgView,
          castBtn, castBtnGrey, memberCastBtn, clReplay, ctAdMovie, ctEndTime, ctMovie, ctNetBuffer,
          ctNormalFlowData, ctPlayerRoot, ctPreTag, tvPreTag, ctPreviewBottomAd, ctRecommendMovie,
          ctStartTime, ctTimeEvent, ctVipPurchase, ctVipStartTime, ctVipTag, ctVipTime,
          ctVipTimeChange, foreViewBlack, fullscreen, binding_playerRenewLayout, imgAttention, liveIcon,
          imgBufferClose, imgBufferVipRow, imgChange, imgClose, imgEndTimeClose, imgMovie,
          imgPreAdClose, imgRecommendClose, imgStartTimeClose, imgTimeEvent, imgTimeEventClose,
          imgVipArrow, imgVipPurchase, imgVipPurchaseClose, imgVipTitle, ivLightIcon,
          ivPlayerExpand, ivPlayerMute, ivPlayerMute1, ivVolumeIcon, layoutBottomFullScreen,
          layoutBottomNormalScreen, llLightProgressContainer, llTopFunctionButtons, llVipTopToast,
          llVolumeProgressContainer, mediaRouteButton, rvLine, rlvRecommend, rlvSeasons,
          rouletteLinearLayout, sbLightProgress, sbVolumeProgress, screen, speedView, start, playingHiddenView, title,
          tvBottomFlowData, tvBufferChange, tvBufferTip, tvEndTimeChange, tvMovieName,
          tvRecommendMovieTitle, tvRecommendTime, tvReplayText, tvStartTimeChange, tvTitleNor,
          llPlayerToast, tvToastContent, tvTopTip, tvVideoType, tvVipStartTime, tvVipTag,
          tvVipTimeChange, tvVipTimeContent, tvVipTimeNo, tvVipTimeYes, tvVipTopToast,
          vPlayerControllersBg, viewBottom, viewRight, vipButtonContainer);
    }
    // id still holds the value written just before the failing lookup. getResourceName turns it
    // into the package:type/entry form, for example a name ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException whose message is the fixed prefix followed by that
    // resource name. Only the first missing id in walk order is reported, even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
