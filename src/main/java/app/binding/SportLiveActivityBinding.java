/*
 * Gathers typed references to the live-sport screen's views so callers avoid repeated lookups.
 * Both inflate overloads hand the new tree to bind. bind checks thirty-six ids in the order
 * written and throws a NullPointerException naming the first id whose result is null. The binding
 * is built only when every check passes, with the root cast to NestedScrollView. Nine of the
 * checked views are required but not stored, so removing any of them from the layout breaks bind
 * even though no field refers to them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.nornelix.daqiandy.widgets.player.LivePlayer;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

/**
 * Holds twenty-eight final references with no field named root; scrollView plays that part.
 */
public final class SportLiveActivityBinding implements ViewBinding {

  /**
   * The layout's root: getRoot returns it, and bind takes it by casting the view it was given, not
   * through an id lookup.
   */
  public final NestedScrollView scrollView;

  public final ConstraintLayout newsLayout;

  public final ConstraintLayout playerLayout;

  public final ConstraintLayout popularLayout;

  public final ConstraintLayout showScoreLayout;

  public final ConstraintLayout webLayout;

  public final ImageView awayImage;

  public final ImageView homeImage;

  public final ImageView shareImage;

  public final ImageView newsMoreImage;

  public final LinearLayout llBack;

  public final ProgressBar progressBar;

  public final RecyclerView newsList;

  public final RecyclerView popularList;

  public final TextView awayName;

  public final TextView awayScore;

  public final TextView awayScore1;

  public final TextView homeName;

  public final TextView homeScore;

  public final TextView homeScore1;

  public final TextView leagueName;

  public final TextView moreText;

  public final TextView newsLabelTitle;

  public final TextView numText;

  public final TextView teamName;

  /**
   * Typed as plain View because bind keeps whatever s_2.i returns for vNewsLabel and vPopularLabel
   * without casting; popularLabelView below is typed the same way.
   */
  public final View newsLabelView;

  public final View popularLabelView;

  public final FrameLayout webContainer;

  /**
   * All twenty-eight parameters must follow the order of bind's call; many share a type (eleven
   * TextViews, five ConstraintLayouts, four ImageViews), so swapping two of one type compiles yet
   * binds the wrong views.
   */
  public SportLiveActivityBinding(
      NestedScrollView scrollView, ConstraintLayout newsLayout, ConstraintLayout playerLayout,
      ConstraintLayout popularLayout, ConstraintLayout showScoreLayout, ConstraintLayout webLayout,
      ImageView awayImage, ImageView homeImage, ImageView shareImage,
      ImageView newsMoreImage, LinearLayout llBack, ProgressBar progressBar,
      RecyclerView newsList, RecyclerView popularList, TextView awayName, TextView awayScore,
      TextView awayScore1, TextView homeName, TextView homeScore, TextView homeScore1,
      TextView leagueName, TextView moreText, TextView newsLabelTitle, TextView numText,
      TextView teamName, View newsLabelView, View popularLabelView, FrameLayout webContainer) {
    this.scrollView = scrollView;
    this.newsLayout = newsLayout;
    this.playerLayout = playerLayout;
    this.popularLayout = popularLayout;
    this.showScoreLayout = showScoreLayout;
    this.webLayout = webLayout;
    this.awayImage = awayImage;
    this.homeImage = homeImage;
    this.shareImage = shareImage;
    this.newsMoreImage = newsMoreImage;
    this.llBack = llBack;
    this.progressBar = progressBar;
    this.newsList = newsList;
    this.popularList = popularList;
    this.awayName = awayName;
    this.awayScore = awayScore;
    this.awayScore1 = awayScore1;
    this.homeName = homeName;
    this.homeScore = homeScore;
    this.homeScore1 = homeScore1;
    this.leagueName = leagueName;
    this.moreText = moreText;
    this.newsLabelTitle = newsLabelTitle;
    this.numText = numText;
    this.teamName = teamName;
    this.newsLabelView = newsLabelView;
    this.popularLabelView = popularLabelView;
    this.webContainer = webContainer;
  }

  /**
   * Returns the NestedScrollView cast from the view given to bind, so callers attach or measure
   * the whole screen through it.
   */
  @Override
  public final View getRoot() {
    return scrollView;
  }

  public static SportLiveActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SportLiveActivityBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the explicit addView below
    // needs a non-null parent whenever attachToParent is true.
    View view = inflater.inflate(R.layout.activity_sport_live, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SportLiveActivityBinding bind(View rootView) {
    // id of the view currently looked up, reported if it is missing
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the failing view; if
    // bgImg through ctShowScore succeed but ctWeb is null, id holds R.id.ctWeb when control leaves
    // the block.
    missingId: {
      // bgImg is checked only for presence: bind fails without it, yet the binding keeps no
      // reference to it.
      id = R.id.bgImg;
      ImageView bgImg = (ImageView) s_2.i(R.id.bgImg, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.ctNews;
      ConstraintLayout newsLayout = (ConstraintLayout) s_2.i(R.id.ctNews, rootView);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.ctPlayer;
      ConstraintLayout playerLayout = (ConstraintLayout) s_2.i(R.id.ctPlayer, rootView);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.ctPopular;
      ConstraintLayout popularLayout = (ConstraintLayout) s_2.i(R.id.ctPopular, rootView);
      if (popularLayout == null) {
        break missingId;
      }

      id = R.id.ctShowScore;
      ConstraintLayout showScoreLayout = (ConstraintLayout) s_2.i(R.id.ctShowScore, rootView);
      if (showScoreLayout == null) {
        break missingId;
      }

      id = R.id.ctWeb;
      ConstraintLayout webLayout = (ConstraintLayout) s_2.i(R.id.ctWeb, rootView);
      if (webLayout == null) {
        break missingId;
      }

      // dpPlayer is required but not stored. A non-null result of a class other than LivePlayer
      // throws ClassCastException here, not the missing-view exception.
      id = R.id.dpPlayer;
      LivePlayer dpPlayer = (LivePlayer) s_2.i(R.id.dpPlayer, rootView);
      if (dpPlayer == null) {
        break missingId;
      }

      // guideline2 is also checked for presence only; removing it from the layout makes bind
      // throw.
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) s_2.i(R.id.guideline2, rootView);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageAway;
      ImageView imageAway = (ImageView) s_2.i(R.id.imageAway, rootView);
      if (imageAway == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = (ImageView) s_2.i(R.id.imgHome, rootView);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = (ImageView) s_2.i(R.id.imgShare, rootView);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ivNewsMore;
      ImageView ivNewsMore = (ImageView) s_2.i(R.id.ivNewsMore, rootView);
      if (ivNewsMore == null) {
        break missingId;
      }

      // llAwayScore, llHomeScore, llNewsMore and llPopularMore are required for bind to succeed
      // but are not passed to the constructor.
      id = R.id.llAwayScore;
      LinearLayout llAwayScore = (LinearLayout) s_2.i(R.id.llAwayScore, rootView);
      if (llAwayScore == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = (LinearLayout) s_2.i(R.id.llBack, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llHomeScore;
      LinearLayout llHomeScore = (LinearLayout) s_2.i(R.id.llHomeScore, rootView);
      if (llHomeScore == null) {
        break missingId;
      }

      id = R.id.llNewsMore;
      LinearLayout llNewsMore = (LinearLayout) s_2.i(R.id.llNewsMore, rootView);
      if (llNewsMore == null) {
        break missingId;
      }

      id = R.id.llPopularMore;
      LinearLayout llPopularMore = (LinearLayout) s_2.i(R.id.llPopularMore, rootView);
      if (llPopularMore == null) {
        break missingId;
      }

      id = R.id.pbSubTitleProgressBar;
      ProgressBar pbSubTitleProgressBar = (ProgressBar) s_2.i(R.id.pbSubTitleProgressBar, rootView);
      if (pbSubTitleProgressBar == null) {
        break missingId;
      }

      // playerContainer must exist and be a RoundRelativeLayout, though only playerLayout from
      // this area is kept on the binding.
      id = R.id.playerContainer;
      RoundRelativeLayout playerContainer = (RoundRelativeLayout) s_2.i(R.id.playerContainer, rootView);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.rlvNews;
      RecyclerView rlvNews = (RecyclerView) s_2.i(R.id.rlvNews, rootView);
      if (rlvNews == null) {
        break missingId;
      }

      id = R.id.rlvPopular;
      RecyclerView rlvPopular = (RecyclerView) s_2.i(R.id.rlvPopular, rootView);
      if (rlvPopular == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = (TextView) s_2.i(R.id.tvAwayName, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = (TextView) s_2.i(R.id.tvAwayScore, rootView);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayScore1;
      TextView tvAwayScore1 = (TextView) s_2.i(R.id.tvAwayScore1, rootView);
      if (tvAwayScore1 == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) s_2.i(R.id.tvHomeName, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = (TextView) s_2.i(R.id.tvHomeScore, rootView);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvHomeScore1;
      TextView tvHomeScore1 = (TextView) s_2.i(R.id.tvHomeScore1, rootView);
      if (tvHomeScore1 == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = (TextView) s_2.i(R.id.tvLeagueName, rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) s_2.i(R.id.tvMore, rootView);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNewsLabelTitle;
      TextView tvNewsLabelTitle = (TextView) s_2.i(R.id.tvNewsLabelTitle, rootView);
      if (tvNewsLabelTitle == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) s_2.i(R.id.tvNum, rootView);
      if (tvNum == null) {
        break missingId;
      }

      // tvPopularLabelTitle is checked for presence only, unlike tvNewsLabelTitle, which is stored
      // as newsLabelTitle.
      id = R.id.tvPopularLabelTitle;
      TextView tvPopularLabelTitle = (TextView) s_2.i(R.id.tvPopularLabelTitle, rootView);
      if (tvPopularLabelTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = (TextView) s_2.i(R.id.tvTeamName, rootView);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.vNewsLabel;
      // The result is kept as a plain View with no cast, so any view class at this id satisfies
      // the check as long as it is non-null.
      View vNewsLabel = s_2.i(R.id.vNewsLabel, rootView);
      if (vNewsLabel == null) {
        break missingId;
      }

      id = R.id.vPopularLabel;
      View vPopularLabel = s_2.i(R.id.vPopularLabel, rootView);
      if (vPopularLabel == null) {
        break missingId;
      }

      id = R.id.webFl;
      FrameLayout webFl = (FrameLayout) s_2.i(R.id.webFl, rootView);
      if (webFl == null) {
        break missingId;
      }

      // Reached only after all thirty-six checks pass; the root is cast to NestedScrollView
      // without a check, and the nine presence-only views are dropped here.
      return new SportLiveActivityBinding((NestedScrollView) rootView, newsLayout,
          playerLayout, popularLayout, showScoreLayout, webLayout, imageAway,
          imgHome, imgShare, ivNewsMore, llBack, pbSubTitleProgressBar,
          rlvNews, rlvPopular, tvAwayName, tvAwayScore, tvAwayScore1, tvHomeName,
          tvHomeScore, tvHomeScore1, tvLeagueName, tvMore, tvNewsLabelTitle,
          tvNum, tvTeamName, vNewsLabel, vPopularLabel, webFl);
    }
    // getResourceName returns the full package:type/entry name, so a missing webFl yields a
    // message ending in ":id/webFl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
