/*
 * Builds and holds typed references to the views of the activity_sport_live_tv_new layout, so a
 * screen can reach them through fields instead of repeated lookups. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind passes each required id with the root
 * to m6.s_2.i, casts the result to the expected class and stops at the first null result by
 * throwing NullPointerException that names the resource. When every check passes, bind calls the
 * constructor, which stores the views it receives in public final fields. No field changes after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nornelix.daqiandy.widgets.CricketCircularImageView;
import com.nornelix.daqiandy.widgets.MarqueeTextView;
import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.nornelix.daqiandy.widgets.player.CricketLivePlayer;
import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot; every field is final
 * and set once in the constructor, which ties an instance to the single view tree it was built
 * from.
 */
public final class ActivitySportLiveTvNewBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Set from the view given to bind, which is cast to CoordinatorLayout, so the outermost element
   * of the layout must be of that class or bind throws ClassCastException after all the id checks
   * have passed.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Typed as AppBarLayout because bind casts its lookup result to that class; changing the element
   * type in the layout without changing this field turns a successful lookup into a
   * ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backCover;

  @NonNull
  public final ImageView backCover1;

  @NonNull
  public final ConstraintLayout ctPlay;

  @NonNull
  public final CollapsingToolbarLayout ctlCover;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references in the layout, so one call on a group changes a whole set of views together.
   */
  @NonNull
  public final Group groupFinish;

  @NonNull
  public final Group groupLeftWin;

  @NonNull
  public final Group groupLive;

  @NonNull
  public final Group groupPlay;

  @NonNull
  public final Group groupRightWin;

  @NonNull
  public final Group groupUpcomming;

  @NonNull
  public final CricketCircularImageView imgLeft;

  @NonNull
  public final CricketCircularImageView imgLeftFinish;

  @NonNull
  public final CricketCircularImageView imgLeftLive;

  @NonNull
  public final CricketCircularImageView imgLeftUpcomming;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final CricketCircularImageView imgRight;

  @NonNull
  public final CricketCircularImageView imgRightFinish;

  @NonNull
  public final CricketCircularImageView imgRightLive;

  @NonNull
  public final CricketCircularImageView imgRightUpcomming;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShare1;

  @NonNull
  public final ImageView imgShare2;

  /**
   * Bound from the snake_case id ll_back, like backCover from back_cover and team1WinBg from
   * team1_win_bg; renaming an id in the layout requires changing both the R.id reference and the
   * lookup in bind.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llEditBar;

  @NonNull
  public final MagicIndicator miDetailTitleTabs;

  @NonNull
  public final NestedScrollView nsvScrollView;

  @NonNull
  public final RecyclerView rlvLine;

  /**
   * Kept as plain View, so bind applies no cast to it and an element of any class with the
   * team1_win_bg id satisfies the lookup; team2WinBg works the same way.
   */
  @NonNull
  public final View team1WinBg;

  @NonNull
  public final View team2WinBg;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the cast in bind fails
   * if the layout declares the platform class under this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvLeftFinish;

  @NonNull
  public final TextView tvLeftLive;

  @NonNull
  public final TextView tvLeftLiveSoccer;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftSoccerFinish;

  @NonNull
  public final TextView tvLeftUpcomming;

  @NonNull
  public final TextView tvRightFinish;

  @NonNull
  public final TextView tvRightLive;

  @NonNull
  public final TextView tvRightLiveSoccer;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightSoccerFinish;

  @NonNull
  public final TextView tvRightUpcomming;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * The Upcomming spelling is shared with the resource ids such as groupUpcomming and
   * tvRightUpcomming, so it has to change in the layout and here together or the R.id references
   * no longer resolve.
   */
  @NonNull
  public final TextView tvTitleUpcomming;

  /**
   * Also kept as plain View with no cast, so any element that carries the view id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Filled from the element with id vp, so the field name differs from the id and searching the
   * layout for viewPager finds nothing.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivitySportLiveTvNewBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backCover,
      @NonNull ImageView backCover1, @NonNull ConstraintLayout ctPlay,
      @NonNull CollapsingToolbarLayout ctlCover, @NonNull Group groupFinish,
      @NonNull Group groupLeftWin, @NonNull Group groupLive, @NonNull Group groupPlay,
      @NonNull Group groupRightWin, @NonNull Group groupUpcomming,
      @NonNull CricketCircularImageView imgLeft, @NonNull CricketCircularImageView imgLeftFinish,
      @NonNull CricketCircularImageView imgLeftLive,
      @NonNull CricketCircularImageView imgLeftUpcomming, @NonNull ImageView imgPlay,
      @NonNull CricketCircularImageView imgRight, @NonNull CricketCircularImageView imgRightFinish,
      @NonNull CricketCircularImageView imgRightLive,
      @NonNull CricketCircularImageView imgRightUpcomming, @NonNull ImageView imgShare,
      @NonNull ImageView imgShare1, @NonNull ImageView imgShare2, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llEditBar, @NonNull MagicIndicator miDetailTitleTabs,
      @NonNull NestedScrollView nsvScrollView, @NonNull RecyclerView rlvLine,
      @NonNull View team1WinBg, @NonNull View team2WinBg, @NonNull Toolbar toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvDate1, @NonNull TextView tvLeftFinish,
      @NonNull TextView tvLeftLive, @NonNull TextView tvLeftLiveSoccer,
      @NonNull TextView tvLeftName, @NonNull TextView tvLeftSoccerFinish,
      @NonNull TextView tvLeftUpcomming, @NonNull TextView tvRightFinish,
      @NonNull TextView tvRightLive, @NonNull TextView tvRightLiveSoccer,
      @NonNull TextView tvRightName, @NonNull TextView tvRightSoccerFinish,
      @NonNull TextView tvRightUpcomming, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitleUpcomming, @NonNull View view, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.backCover = backCover;
    this.backCover1 = backCover1;
    this.ctPlay = ctPlay;
    this.ctlCover = ctlCover;
    this.groupFinish = groupFinish;
    this.groupLeftWin = groupLeftWin;
    this.groupLive = groupLive;
    this.groupPlay = groupPlay;
    this.groupRightWin = groupRightWin;
    this.groupUpcomming = groupUpcomming;
    this.imgLeft = imgLeft;
    this.imgLeftFinish = imgLeftFinish;
    this.imgLeftLive = imgLeftLive;
    this.imgLeftUpcomming = imgLeftUpcomming;
    this.imgPlay = imgPlay;
    this.imgRight = imgRight;
    this.imgRightFinish = imgRightFinish;
    this.imgRightLive = imgRightLive;
    this.imgRightUpcomming = imgRightUpcomming;
    this.imgShare = imgShare;
    this.imgShare1 = imgShare1;
    this.imgShare2 = imgShare2;
    this.llBack = llBack;
    this.llEditBar = llEditBar;
    this.miDetailTitleTabs = miDetailTitleTabs;
    this.nsvScrollView = nsvScrollView;
    this.rlvLine = rlvLine;
    this.team1WinBg = team1WinBg;
    this.team2WinBg = team2WinBg;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvLeftFinish = tvLeftFinish;
    this.tvLeftLive = tvLeftLive;
    this.tvLeftLiveSoccer = tvLeftLiveSoccer;
    this.tvLeftName = tvLeftName;
    this.tvLeftSoccerFinish = tvLeftSoccerFinish;
    this.tvLeftUpcomming = tvLeftUpcomming;
    this.tvRightFinish = tvRightFinish;
    this.tvRightLive = tvRightLive;
    this.tvRightLiveSoccer = tvRightLiveSoccer;
    this.tvRightName = tvRightName;
    this.tvRightSoccerFinish = tvRightSoccerFinish;
    this.tvRightUpcomming = tvRightUpcomming;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitleUpcomming = tvTitleUpcomming;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Returns the CoordinatorLayout that bind received, the same object the layout was inflated
   * into, rather than any child view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Delegates with no parent and attachToParent false, so the layout params declared on the root
   * element are ignored and the tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySportLiveTvNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called; passing
   * a null parent with true throws NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static ActivitySportLiveTvNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach: the parent, when given, only
    // supplies layout params for the root element, and attaching separately below keeps root as
    // the inflated element instead of the parent that inflater.inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_sport_live_tv_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the outermost element of activity_sport_live_tv_new: each id is checked
   * against it in a fixed order, and it is cast to CoordinatorLayout only at the end, after every
   * check has passed.
   */
  @NonNull
  public static ActivitySportLiveTvNewBinding bind(@NonNull View rootView) {
    // Holds the id of the check in progress; after a break it still names the view that was not
    // found, and the error message reports exactly that id.
    int id;
    // Labeled block used as the single failure exit: any break skips the constructor call and
    // lands on the throw after the block, so every check shares one error path.
    missingId: {
      // Assigning id before the lookup is what makes the message accurate; moving this assignment
      // below the null check would make a failure report the previous view's id instead.
      id = R.id.appBarLayout;
      // The result of m6.s_2.i is cast straight to AppBarLayout; a view with this id but another
      // class fails here with ClassCastException instead of taking the missing-view path.
      AppBarLayout appBarLayout = (AppBarLayout) m6.s_2.i(R.id.appBarLayout, rootView);
      // A null result stops the method at the first gap, and later ids are never examined, so only
      // one missing view is reported even when several are absent.
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_cover;
      ImageView backCover = (ImageView) m6.s_2.i(R.id.back_cover, rootView);
      if (backCover == null) {
        break missingId;
      }

      id = R.id.back_cover1;
      ImageView backCover1 = (ImageView) m6.s_2.i(R.id.back_cover1, rootView);
      if (backCover1 == null) {
        break missingId;
      }

      id = R.id.ctPlay;
      ConstraintLayout ctPlay = (ConstraintLayout) m6.s_2.i(R.id.ctPlay, rootView);
      if (ctPlay == null) {
        break missingId;
      }

      id = R.id.ctlCover;
      CollapsingToolbarLayout ctlCover = (CollapsingToolbarLayout) m6.s_2.i(R.id.ctlCover, rootView);
      if (ctlCover == null) {
        break missingId;
      }

      id = R.id.dpPlayer;
      CricketLivePlayer dpPlayer = (CricketLivePlayer) m6.s_2.i(R.id.dpPlayer, rootView);
      if (dpPlayer == null) {
        break missingId;
      }

      id = R.id.groupFinish;
      Group groupFinish = (Group) m6.s_2.i(R.id.groupFinish, rootView);
      if (groupFinish == null) {
        break missingId;
      }

      id = R.id.groupLeftWin;
      Group groupLeftWin = (Group) m6.s_2.i(R.id.groupLeftWin, rootView);
      if (groupLeftWin == null) {
        break missingId;
      }

      id = R.id.groupLive;
      Group groupLive = (Group) m6.s_2.i(R.id.groupLive, rootView);
      if (groupLive == null) {
        break missingId;
      }

      id = R.id.groupPlay;
      Group groupPlay = (Group) m6.s_2.i(R.id.groupPlay, rootView);
      if (groupPlay == null) {
        break missingId;
      }

      id = R.id.groupRightWin;
      Group groupRightWin = (Group) m6.s_2.i(R.id.groupRightWin, rootView);
      if (groupRightWin == null) {
        break missingId;
      }

      id = R.id.groupUpcomming;
      Group groupUpcomming = (Group) m6.s_2.i(R.id.groupUpcomming, rootView);
      if (groupUpcomming == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = (ImageView) m6.s_2.i(R.id.imgCover, rootView);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      CricketCircularImageView imgLeft = (CricketCircularImageView) m6.s_2.i(R.id.imgLeft, rootView);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgLeftFinish;
      CricketCircularImageView imgLeftFinish = (CricketCircularImageView) m6.s_2.i(R.id.imgLeftFinish, rootView);
      if (imgLeftFinish == null) {
        break missingId;
      }

      id = R.id.imgLeftLive;
      CricketCircularImageView imgLeftLive = (CricketCircularImageView) m6.s_2.i(R.id.imgLeftLive, rootView);
      if (imgLeftLive == null) {
        break missingId;
      }

      id = R.id.imgLeftUpcomming;
      CricketCircularImageView imgLeftUpcomming = (CricketCircularImageView) m6.s_2.i(R.id.imgLeftUpcomming, rootView);
      if (imgLeftUpcomming == null) {
        break missingId;
      }

      id = R.id.imgLive1;
      LottieAnimationView imgLive1 = (LottieAnimationView) m6.s_2.i(R.id.imgLive1, rootView);
      if (imgLive1 == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = (ImageView) m6.s_2.i(R.id.imgPlay, rootView);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgRight;
      CricketCircularImageView imgRight = (CricketCircularImageView) m6.s_2.i(R.id.imgRight, rootView);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.imgRightFinish;
      CricketCircularImageView imgRightFinish = (CricketCircularImageView) m6.s_2.i(R.id.imgRightFinish, rootView);
      if (imgRightFinish == null) {
        break missingId;
      }

      id = R.id.imgRightLive;
      CricketCircularImageView imgRightLive = (CricketCircularImageView) m6.s_2.i(R.id.imgRightLive, rootView);
      if (imgRightLive == null) {
        break missingId;
      }

      id = R.id.imgRightUpcomming;
      CricketCircularImageView imgRightUpcomming = (CricketCircularImageView) m6.s_2.i(R.id.imgRightUpcomming, rootView);
      if (imgRightUpcomming == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = (ImageView) m6.s_2.i(R.id.imgShare, rootView);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgShare1;
      ImageView imgShare1 = (ImageView) m6.s_2.i(R.id.imgShare1, rootView);
      if (imgShare1 == null) {
        break missingId;
      }

      id = R.id.imgShare2;
      ImageView imgShare2 = (ImageView) m6.s_2.i(R.id.imgShare2, rootView);
      if (imgShare2 == null) {
        break missingId;
      }

      id = R.id.img_win1;
      ImageView imgWin1 = (ImageView) m6.s_2.i(R.id.img_win1, rootView);
      if (imgWin1 == null) {
        break missingId;
      }

      id = R.id.img_win2;
      ImageView imgWin2 = (ImageView) m6.s_2.i(R.id.img_win2, rootView);
      if (imgWin2 == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) m6.s_2.i(R.id.ll_back, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = (LinearLayout) m6.s_2.i(R.id.llComment, rootView);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llEditBar;
      LinearLayout llEditBar = (LinearLayout) m6.s_2.i(R.id.llEditBar, rootView);
      if (llEditBar == null) {
        break missingId;
      }

      id = R.id.llLive;
      LinearLayout llLive = (LinearLayout) m6.s_2.i(R.id.llLive, rootView);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.miDetailTitleTabs;
      MagicIndicator miDetailTitleTabs = (MagicIndicator) m6.s_2.i(R.id.miDetailTitleTabs, rootView);
      if (miDetailTitleTabs == null) {
        break missingId;
      }

      id = R.id.nsvScrollView;
      NestedScrollView nsvScrollView = (NestedScrollView) m6.s_2.i(R.id.nsvScrollView, rootView);
      if (nsvScrollView == null) {
        break missingId;
      }

      id = R.id.playerContainer1;
      RoundRelativeLayout playerContainer1 = (RoundRelativeLayout) m6.s_2.i(R.id.playerContainer1, rootView);
      if (playerContainer1 == null) {
        break missingId;
      }

      id = R.id.rlvLine;
      RecyclerView rlvLine = (RecyclerView) m6.s_2.i(R.id.rlvLine, rootView);
      if (rlvLine == null) {
        break missingId;
      }

      id = R.id.sdvDetailCover;
      ImageView sdvDetailCover = (ImageView) m6.s_2.i(R.id.sdvDetailCover, rootView);
      if (sdvDetailCover == null) {
        break missingId;
      }

      id = R.id.sdvDetailCover1;
      ImageView sdvDetailCover1 = (ImageView) m6.s_2.i(R.id.sdvDetailCover1, rootView);
      if (sdvDetailCover1 == null) {
        break missingId;
      }

      id = R.id.sdvDetailCoverFinish;
      ImageView sdvDetailCoverFinish = (ImageView) m6.s_2.i(R.id.sdvDetailCoverFinish, rootView);
      if (sdvDetailCoverFinish == null) {
        break missingId;
      }

      id = R.id.sdvDetailCoverLive;
      ImageView sdvDetailCoverLive = (ImageView) m6.s_2.i(R.id.sdvDetailCoverLive, rootView);
      if (sdvDetailCoverLive == null) {
        break missingId;
      }

      id = R.id.sdvDetailCoverUpcomming;
      ImageView sdvDetailCoverUpcomming = (ImageView) m6.s_2.i(R.id.sdvDetailCoverUpcomming, rootView);
      if (sdvDetailCoverUpcomming == null) {
        break missingId;
      }

      id = R.id.team1_win_bg;
      View team1WinBg = m6.s_2.i(R.id.team1_win_bg, rootView);
      if (team1WinBg == null) {
        break missingId;
      }

      id = R.id.team2_win_bg;
      View team2WinBg = m6.s_2.i(R.id.team2_win_bg, rootView);
      if (team2WinBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) m6.s_2.i(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) m6.s_2.i(R.id.tvDate, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDate1;
      TextView tvDate1 = (TextView) m6.s_2.i(R.id.tvDate1, rootView);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = (TextView) m6.s_2.i(R.id.tvFinish, rootView);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvFinishScore;
      TextView tvFinishScore = (TextView) m6.s_2.i(R.id.tvFinishScore, rootView);
      if (tvFinishScore == null) {
        break missingId;
      }

      id = R.id.tvLeftFinish;
      TextView tvLeftFinish = (TextView) m6.s_2.i(R.id.tvLeftFinish, rootView);
      if (tvLeftFinish == null) {
        break missingId;
      }

      id = R.id.tvLeftLive;
      TextView tvLeftLive = (TextView) m6.s_2.i(R.id.tvLeftLive, rootView);
      if (tvLeftLive == null) {
        break missingId;
      }

      id = R.id.tvLeftLiveSoccer;
      TextView tvLeftLiveSoccer = (TextView) m6.s_2.i(R.id.tvLeftLiveSoccer, rootView);
      if (tvLeftLiveSoccer == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      TextView tvLeftName = (TextView) m6.s_2.i(R.id.tvLeftName, rootView);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvLeftSoccerFinish;
      TextView tvLeftSoccerFinish = (TextView) m6.s_2.i(R.id.tvLeftSoccerFinish, rootView);
      if (tvLeftSoccerFinish == null) {
        break missingId;
      }

      id = R.id.tvLeftUpcomming;
      TextView tvLeftUpcomming = (TextView) m6.s_2.i(R.id.tvLeftUpcomming, rootView);
      if (tvLeftUpcomming == null) {
        break missingId;
      }

      id = R.id.tvLive;
      MarqueeTextView tvLive = (MarqueeTextView) m6.s_2.i(R.id.tvLive, rootView);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvLiveSoccer;
      TextView tvLiveSoccer = (TextView) m6.s_2.i(R.id.tvLiveSoccer, rootView);
      if (tvLiveSoccer == null) {
        break missingId;
      }

      id = R.id.tvRightFinish;
      TextView tvRightFinish = (TextView) m6.s_2.i(R.id.tvRightFinish, rootView);
      if (tvRightFinish == null) {
        break missingId;
      }

      id = R.id.tvRightLive;
      TextView tvRightLive = (TextView) m6.s_2.i(R.id.tvRightLive, rootView);
      if (tvRightLive == null) {
        break missingId;
      }

      id = R.id.tvRightLiveSoccer;
      TextView tvRightLiveSoccer = (TextView) m6.s_2.i(R.id.tvRightLiveSoccer, rootView);
      if (tvRightLiveSoccer == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = (TextView) m6.s_2.i(R.id.tvRightName, rootView);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tvRightSoccerFinish;
      TextView tvRightSoccerFinish = (TextView) m6.s_2.i(R.id.tvRightSoccerFinish, rootView);
      if (tvRightSoccerFinish == null) {
        break missingId;
      }

      id = R.id.tvRightUpcomming;
      TextView tvRightUpcomming = (TextView) m6.s_2.i(R.id.tvRightUpcomming, rootView);
      if (tvRightUpcomming == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) m6.s_2.i(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = (TextView) m6.s_2.i(R.id.tvTitle1, rootView);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitleUpcomming;
      TextView tvTitleUpcomming = (TextView) m6.s_2.i(R.id.tvTitleUpcomming, rootView);
      if (tvTitleUpcomming == null) {
        break missingId;
      }

      id = R.id.tvUpcomming;
      TextView tvUpcomming = (TextView) m6.s_2.i(R.id.tvUpcomming, rootView);
      if (tvUpcomming == null) {
        break missingId;
      }

      id = R.id.view;
      View view = m6.s_2.i(R.id.view, rootView);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp;
      // This is the final check; reaching the return below means each listed id produced a
      // non-null view that passed its cast.
      ViewPager2 vp = (ViewPager2) m6.s_2.i(R.id.vp, rootView);
      if (vp == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours share a
      // type, such as the TextView and CricketCircularImageView runs, so a swap still compiles but
      // binds a field to the wrong view. vp is passed as the viewPager argument.
      return new ActivitySportLiveTvNewBinding((CoordinatorLayout) rootView, appBarLayout,
          backCover, backCover1, ctPlay, ctlCover, groupFinish, groupLeftWin, groupLive, groupPlay,
          groupRightWin, groupUpcomming, imgLeft, imgLeftFinish, imgLeftLive, imgLeftUpcomming,
          imgPlay, imgRight, imgRightFinish, imgRightLive, imgRightUpcomming, imgShare, imgShare1,
          imgShare2, llBack, llEditBar, miDetailTitleTabs, nsvScrollView, rlvLine, team1WinBg,
          team2WinBg, toolbar, tvDate, tvDate1, tvLeftFinish, tvLeftLive, tvLeftLiveSoccer,
          tvLeftName, tvLeftSoccerFinish, tvLeftUpcomming, tvRightFinish, tvRightLive,
          tvRightLiveSoccer, tvRightName, tvRightSoccerFinish, tvRightUpcomming, tvTitle, tvTitle1,
          tvTitleUpcomming, view, vp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of the form package:type/entry, so a layout without back_cover produces a message
    // ending in id/back_cover.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never need to
    // check the result, and a layout that does not match this class fails when it is bound rather
    // than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
