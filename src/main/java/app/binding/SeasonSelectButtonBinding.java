/*
 * Wraps the LinearLayout root of layout_season_select_button and requires its tvSeasonNumber child
 * to be present. The inflate overloads build the view and defer to bind for that check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import m6.s_2;

public final class SeasonSelectButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SeasonSelectButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonSelectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonSelectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, so attachToParent as true needs a non-null
    // parent for addView.
    @NonNull View root = inflater.inflate(R.layout.layout_season_select_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonSelectButtonBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // There is a single check, so the only path to the throw is a null tvSeasonNumber, and id
    // always equals R.id.tvSeasonNumber there.
    missingId: {
      id = R.id.tvSeasonNumber;
      TextView tvSeasonNumber = (TextView) s_2.i(id, rootView);
      if (tvSeasonNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SeasonSelectButtonBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
