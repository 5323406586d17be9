/*
 * Binds the fragment_cricket_score_card layout: a NestedScrollView root holding paired image,
 * name, score and ovText views for team1 and team2, a time_place text, an ad container with a
 * NativeAdsView, a MagicIndicator, a ViewPager2 and a RecyclerView. Callers get an instance
 * through inflate or bind and then reach each view through its public final field. bind looks up
 * twenty child ids in a fixed order. It stops at the first absent one with a NullPointerException
 * carrying that id's resource name, so an incomplete layout never yields a binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class CricketScoreCardBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NativeAdsView adsView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final RecyclerView competitionInformationRecycler;

  @NonNull
  public final ConstraintLayout ctAds;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView ovText1;

  @NonNull
  public final TextView ovText2;

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TextView scoreText1;

  @NonNull
  public final TextView scoreText2;

  @NonNull
  public final ImageView team1Image;

  @NonNull
  public final TextView team1Name;

  /**
   * Held as a plain View, because bind does not cast the team1_read lookup to any narrower type;
   * team2Read is handled the same way.
   */
  @NonNull
  public final View team1Read;

  @NonNull
  public final ImageView team2Image;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final View team2Read;

  @NonNull
  public final LinearLayout teamLinear;

  @NonNull
  public final TextView timePlace;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only assigns the fields; bind is the path that guarantees each argument is a located child of
   * rootView.
   */
  public CricketScoreCardBinding(@NonNull NestedScrollView rootView, @NonNull NativeAdsView adsView,
      @NonNull ConstraintLayout bottomConstraint,
      @NonNull RecyclerView competitionInformationRecycler, @NonNull ConstraintLayout ctAds,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView ovText1,
      @NonNull TextView ovText2, @NonNull NestedScrollView root, @NonNull TextView scoreText1,
      @NonNull TextView scoreText2, @NonNull ImageView team1Image, @NonNull TextView team1Name,
      @NonNull View team1Read, @NonNull ImageView team2Image, @NonNull TextView team2Name,
      @NonNull View team2Read, @NonNull LinearLayout teamLinear, @NonNull TextView timePlace,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.bottomConstraint = bottomConstraint;
    this.competitionInformationRecycler = competitionInformationRecycler;
    this.ctAds = ctAds;
    this.magicIndicator = magicIndicator;
    this.ovText1 = ovText1;
    this.ovText2 = ovText2;
    this.root = root;
    this.scoreText1 = scoreText1;
    this.scoreText2 = scoreText2;
    this.team1Image = team1Image;
    this.team1Name = team1Name;
    this.team1Read = team1Read;
    this.team2Image = team2Image;
    this.team2Name = team2Name;
    this.team2Read = team2Read;
    this.teamLinear = teamLinear;
    this.timePlace = timePlace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it sizes the root from the parent's layout
    // params. The manual addView below then needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_cricket_score_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketScoreCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent only the first is
      // reported. For example, with both adsView and view_pager missing, the exception names
      // adsView.
      id = R.id.adsView;
      NativeAdsView adsView = (NativeAdsView) ViewBindings.findChildViewById(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.bottom_constraint;
      ConstraintLayout bottomConstraint = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.competition_information_recycler;
      RecyclerView competitionInformationRecycler = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (competitionInformationRecycler == null) {
        break missingId;
      }

      id = R.id.ctAds;
      ConstraintLayout ctAds = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (ctAds == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.ov_text1;
      TextView ovText1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (ovText1 == null) {
        break missingId;
      }

      id = R.id.ov_text2;
      TextView ovText2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (ovText2 == null) {
        break missingId;
      }

      // The root is cast only after the first seven children are found. A missing child among
      // those is therefore reported before a wrong root type could surface as ClassCastException.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.score_text1;
      TextView scoreText1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (scoreText1 == null) {
        break missingId;
      }

      id = R.id.score_text2;
      TextView scoreText2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (scoreText2 == null) {
        break missingId;
      }

      id = R.id.team1;
      LinearLayout team1 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (team1 == null) {
        break missingId;
      }

      id = R.id.team1_image;
      ImageView team1Image = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (team1Image == null) {
        break missingId;
      }

      id = R.id.team1_name;
      TextView team1Name = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team1_read;
      View team1Read = ViewBindings.findChildViewById(id, rootView);
      if (team1Read == null) {
        break missingId;
      }

      id = R.id.team2;
      LinearLayout team2 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (team2 == null) {
        break missingId;
      }

      id = R.id.team2_image;
      ImageView team2Image = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (team2Image == null) {
        break missingId;
      }

      id = R.id.team2_name;
      TextView team2Name = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.team2_read;
      View team2Read = ViewBindings.findChildViewById(id, rootView);
      if (team2Read == null) {
        break missingId;
      }

      id = R.id.team_linear;
      LinearLayout teamLinear = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (teamLinear == null) {
        break missingId;
      }

      id = R.id.time_place;
      TextView timePlace = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timePlace == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // root fills both the rootView and root parameters, so getRoot() and the root field return
      // the same scroll view.
      return new CricketScoreCardBinding(root, adsView, bottomConstraint,
          competitionInformationRecycler, ctAds, magicIndicator, ovText1, ovText2, root, scoreText1,
          scoreText2, team1Image, team1Name, team1Read, team2Image, team2Name, team2Read, teamLinear,
          timePlace, viewPager);
    }
    // id holds the failing lookup. If everything up to team_linear is found but time_place is not,
    // the message ends with time_place's resource name in package:id/time_place form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
