/*
 * Binds the landscape no-Wi-Fi prompt layout, whose root is a LinearLayout. bind first confirms
 * the reminder button and icon, then the cancel, choose-quality, continue and reminder-text views.
 * It throws NullPointerException naming the first id it does not find, and the binding it returns
 * keeps only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding for {@code R.layout.layout_player_center_info_no_wifi_land} layout resources. */
public final class PlayerCenterNoWifiLandBinding implements ViewBinding {

  @NotNull public final LinearLayout rootView;

  @Override
  @NotNull public final View getRoot() {
    return rootView;
  }

  public PlayerCenterNoWifiLandBinding(@NotNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NotNull
  public static PlayerCenterNoWifiLandBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static PlayerCenterNoWifiLandBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; the prompt is added to parent only when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_player_center_info_no_wifi_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static PlayerCenterNoWifiLandBinding bind(@NotNull View rootView) {
    // id follows each lookup in turn, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.ivNoWifiRemindedButton;
      // The view with this id must be a LinearLayout, not an ImageView, or the cast throws
      // ClassCastException.
      LinearLayout ivNoWifiRemindedButton = (LinearLayout) s_2.i(id, rootView);
      if (ivNoWifiRemindedButton == null) {
        break missingId;
      }

      id = R.id.ivNoWifiRemindedIcon;
      ImageView ivNoWifiRemindedIcon = (ImageView) s_2.i(id, rootView);
      if (ivNoWifiRemindedIcon == null) {
        break missingId;
      }

      // The root is cast after the first two lookups, so a wrong root type surfaces here as
      // ClassCastException before the four text views are checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tvNoWifiCancel;
      TextView tvNoWifiCancel = (TextView) s_2.i(id, rootView);
      if (tvNoWifiCancel == null) {
        break missingId;
      }

      id = R.id.tvNoWifiChooseQuality;
      TextView tvNoWifiChooseQuality = (TextView) s_2.i(id, rootView);
      if (tvNoWifiChooseQuality == null) {
        break missingId;
      }

      // The view found for tvNoWifiContinue must be a TextView or a subclass, like the other
      // tvNoWifi views.
      id = R.id.tvNoWifiContinue;
      TextView tvNoWifiContinue = (TextView) s_2.i(id, rootView);
      if (tvNoWifiContinue == null) {
        break missingId;
      }

      id = R.id.tvNoWifiRemindedText;
      TextView tvNoWifiRemindedText = (TextView) s_2.i(id, rootView);
      if (tvNoWifiRemindedText == null) {
        break missingId;
      }

      return new PlayerCenterNoWifiLandBinding(linearLayout);
    }
    // The id left from the failed step is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
