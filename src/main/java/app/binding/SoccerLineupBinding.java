/*
 * Binds the soccer_lineup_view layout, whose root is a NestedScrollView, and exposes team logos,
 * bench lists, the lineup view group and text views as fields. bind looks up twelve IDs in order
 * and throws a NullPointerException naming the first one that comes back null. iv_venue and
 * ll_venue are required but not stored, and the root fills both rootView and scrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.LineupViewGroup;
import com.hugewaves.vidiwave.R;

public final class SoccerLineupBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final ImageView ivReferees;

  @NonNull
  public final RecyclerView rvAwayBenchList;

  @NonNull
  public final RecyclerView rvHomeBenchList;

  @NonNull
  public final LineupViewGroup soccerView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child ID.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvReferees;

  @NonNull
  public final TextView tvVenue;

  /**
   * Twelve positional arguments, with runs of three ImageView, two RecyclerView and four TextView.
   * Arguments within a run can be swapped without a compile error, so keep them in the order bind
   * passes them.
   */
  public SoccerLineupBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAwayTeamLogo,
      @NonNull ImageView ivHomeTeamLogo, @NonNull ImageView ivReferees,
      @NonNull RecyclerView rvAwayBenchList, @NonNull RecyclerView rvHomeBenchList,
      @NonNull LineupViewGroup soccerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAwayTeamName, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvReferees, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.ivReferees = ivReferees;
    this.rvAwayBenchList = rvAwayBenchList;
    this.rvHomeBenchList = rvHomeBenchList;
    this.soccerView = soccerView;
    this.scrollView = scrollView;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvReferees = tvReferees;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SoccerLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoccerLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the scroll view root, not parent.
    View root = inflater.inflate(R.layout.soccer_lineup_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoccerLineupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so the throw below reports the first
    // missing one. With both venue views absent, the message names iv_venue because it is checked
    // first.
    missingId: {
      id = R.id.iv_away_team_logo;
      ImageView ivAwayTeamLogo = (ImageView) m6.s_2.i(R.id.iv_away_team_logo, rootView);
      if (ivAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_team_logo;
      ImageView ivHomeTeamLogo = (ImageView) m6.s_2.i(R.id.iv_home_team_logo, rootView);
      if (ivHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_referees;
      ImageView ivReferees = (ImageView) m6.s_2.i(R.id.iv_referees, rootView);
      if (ivReferees == null) {
        break missingId;
      }

      // iv_venue and ll_venue only have to exist; no field keeps them.
      id = R.id.iv_venue;
      ImageView ivVenue = (ImageView) m6.s_2.i(R.id.iv_venue, rootView);
      if (ivVenue == null) {
        break missingId;
      }

      id = R.id.ll_venue;
      LinearLayout llVenue = (LinearLayout) m6.s_2.i(R.id.ll_venue, rootView);
      if (llVenue == null) {
        break missingId;
      }

      id = R.id.rv_away_bench_list;
      RecyclerView rvAwayBenchList = (RecyclerView) m6.s_2.i(R.id.rv_away_bench_list, rootView);
      if (rvAwayBenchList == null) {
        break missingId;
      }

      id = R.id.rv_home_bench_list;
      RecyclerView rvHomeBenchList = (RecyclerView) m6.s_2.i(R.id.rv_home_bench_list, rootView);
      if (rvHomeBenchList == null) {
        break missingId;
      }

      id = R.id.soccerView;
      LineupViewGroup soccerView = (LineupViewGroup) m6.s_2.i(R.id.soccerView, rootView);
      if (soccerView == null) {
        break missingId;
      }

      // Casting here, between the soccerView check and the text view checks, has a consequence for
      // a root that is not a NestedScrollView. Once the first eight IDs are found, it throws
      // ClassCastException before tv_away_team_name and the rest are looked at.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_away_team_name;
      TextView tvAwayTeamName = (TextView) m6.s_2.i(R.id.tv_away_team_name, rootView);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      TextView tvHomeTeamName = (TextView) m6.s_2.i(R.id.tv_home_team_name, rootView);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_referees;
      TextView tvReferees = (TextView) m6.s_2.i(R.id.tv_referees, rootView);
      if (tvReferees == null) {
        break missingId;
      }

      id = R.id.tv_venue;
      TextView tvVenue = (TextView) m6.s_2.i(R.id.tv_venue, rootView);
      if (tvVenue == null) {
        break missingId;
      }

      // rootView gets a second cast of the same root, which cannot fail once the cast for
      // scrollView has passed.
      return new SoccerLineupBinding((NestedScrollView) rootView, ivAwayTeamLogo, ivHomeTeamLogo,
          ivReferees, rvAwayBenchList, rvHomeBenchList, soccerView, scrollView, tvAwayTeamName,
          tvHomeTeamName, tvReferees, tvVenue);
    }
    // Turns the int ID into its package:type/entry name. For example, a missing tv_venue, the
    // twelfth and last lookup, yields a message ending in id/tv_venue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
