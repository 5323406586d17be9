/*
 * Inflates the player renewal layout and binds four required children into fields: a
 * CountdownCircleView, two TextViews and a LinearLayout. bind finds them by ID in the same order
 * they are passed to the constructor. It throws a NullPointerException naming the first missing
 * ID. Each field is final and set once in the constructor, so callers read them directly after
 * bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.CountdownCircleView;
import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class PlayerRenewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CountdownCircleView countdownCircleView;

  /**
   * Bound from the ID layout_player_days_until_expiration.
   */
  @NonNull
  public final TextView daysUntilExpiration;

  /**
   * Bound from the ID layout_player_renew_1_month.
   */
  @NonNull
  public final TextView renewOneMonth;

  /**
   * Bound from the ID ll_content.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public PlayerRenewBinding(@NonNull ConstraintLayout root,
      @NonNull CountdownCircleView countdownCircleView,
      @NonNull TextView daysUntilExpiration, @NonNull TextView renewOneMonth,
      @NonNull LinearLayout contentLayout) {
    this.root = root;
    this.countdownCircleView = countdownCircleView;
    this.daysUntilExpiration = daysUntilExpiration;
    this.renewOneMonth = renewOneMonth;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PlayerRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_player_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRenewBinding bind(@NonNull View rootView) {
    // Left at the last assigned ID when control breaks out of the block; every path that reaches
    // the throw has assigned it first.
    int id;
    missingId: {
      id = R.id.countdownCircleView;
      CountdownCircleView countdownCircleView = ViewBindings.findChildViewById(id, rootView);
      if (countdownCircleView == null) {
        break missingId;
      }

      id = R.id.layout_player_days_until_expiration;
      TextView daysUntilExpiration = ViewBindings.findChildViewById(id, rootView);
      if (daysUntilExpiration == null) {
        break missingId;
      }

      id = R.id.layout_player_renew_1_month;
      TextView renewOneMonth = ViewBindings.findChildViewById(id, rootView);
      if (renewOneMonth == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here after all four children were found.
      return new PlayerRenewBinding((ConstraintLayout) rootView, countdownCircleView,
          daysUntilExpiration, renewOneMonth, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
