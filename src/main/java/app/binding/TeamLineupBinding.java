/*
 * Binds team_lineup_layout, whose root must be a FrameLayout. It exposes two team logos and four
 * texts: the app name, the two formations and the weather. inflate builds the layout detached,
 * optionally attaches it, then calls bind. bind casts the root first, then requires eight ids in
 * order, from iv_away_team_logo to tv_weather. It constructs the binding only when all eight pass;
 * otherwise it throws NullPointerException naming the first id that yields null.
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
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class TeamLineupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView awayTeamFormation;

  @NonNull
  public final TextView homeTeamFormation;

  @NonNull
  public final TextView weather;

  /**
   * Parameter order is away logo, home logo, then app name, away formation, home formation and
   * weather. The constructor stores them without checks.
   */
  public TeamLineupBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView awayTeamLogo, @NonNull final ImageView homeTeamLogo,
      @NonNull final TextView appName, @NonNull final TextView awayTeamFormation,
      @NonNull final TextView homeTeamFormation, @NonNull final TextView weather) {
    this.rootView = rootView;
    this.awayTeamLogo = awayTeamLogo;
    this.homeTeamLogo = homeTeamLogo;
    this.appName = appName;
    this.awayTeamFormation = awayTeamFormation;
    this.homeTeamFormation = homeTeamFormation;
    this.weather = weather;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TeamLineupBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamLineupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    final View root = inflater.inflate(R.layout.team_lineup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamLineupBinding bind(@NonNull final View rootView) {
    // This cast happens before any check, so a root that is not a FrameLayout fails with
    // ClassCastException even when every id would be present.
    final FrameLayout llLineup5V5 = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.iv_away_team_logo;
      ImageView ivAwayTeamLogo = (ImageView) s_2.i(id, rootView);
      if (ivAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_team_logo;
      ImageView ivHomeTeamLogo = (ImageView) s_2.i(id, rootView);
      if (ivHomeTeamLogo == null) {
        break missingId;
      }

      // The formation LinearLayouts ll_away_team_formation and ll_home_team_formation are required
      // as well. They are separate from the tv_ formation texts checked later.
      id = R.id.ll_away_team_formation;
      LinearLayout llAwayTeamFormation = (LinearLayout) s_2.i(id, rootView);
      if (llAwayTeamFormation == null) {
        break missingId;
      }

      id = R.id.ll_home_team_formation;
      LinearLayout llHomeTeamFormation = (LinearLayout) s_2.i(id, rootView);
      if (llHomeTeamFormation == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) s_2.i(id, rootView);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_away_team_formation;
      TextView tvAwayTeamFormation = (TextView) s_2.i(id, rootView);
      if (tvAwayTeamFormation == null) {
        break missingId;
      }

      id = R.id.tv_home_team_formation;
      TextView tvHomeTeamFormation = (TextView) s_2.i(id, rootView);
      if (tvHomeTeamFormation == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = (TextView) s_2.i(id, rootView);
      if (tvWeather == null) {
        break missingId;
      }

      // The two ImageView arguments share a type, and so do the four TextView arguments, so their
      // order here must match the constructor's to keep away and home apart.
      return new TeamLineupBinding(llLineup5V5, ivAwayTeamLogo, ivHomeTeamLogo, tvAppName, tvAwayTeamFormation, tvHomeTeamFormation, tvWeather);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
