/*
 * Builds and checks the no-Wi-Fi prompt shown in the player centre, from
 * layout_player_center_info_no_wifi. bind requires six ids: a LinearLayout, an ImageView and four
 * TextViews, checked in the order written. It returns a binding that keeps only the LinearLayout
 * root. A null lookup makes bind throw NullPointerException with that id's resource name. inflate
 * builds the tree, optionally attaches it to a parent, and then calls bind.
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
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class PlayerCenterInfoNoWifiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PlayerCenterInfoNoWifiBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static PlayerCenterInfoNoWifiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivNoWifiRemindedButton;
      // The cast requires the element under ivNoWifiRemindedButton to be a LinearLayout, not an
      // image view.
      LinearLayout ivNoWifiRemindedButton = (LinearLayout) s_2.i(id, rootView);
      if (ivNoWifiRemindedButton == null) {
        break missingId;
      }

      id = R.id.ivNoWifiRemindedIcon;
      ImageView ivNoWifiRemindedIcon = (ImageView) s_2.i(id, rootView);
      if (ivNoWifiRemindedIcon == null) {
        break missingId;
      }

      // The root cast sits between the second and third checks. A missing ivNoWifiRemindedButton
      // or ivNoWifiRemindedIcon is reported as NullPointerException before a wrong root type can
      // raise ClassCastException. A missing id among the four texts is reported only after the
      // root cast has succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvNoWifiCancel;
      TextView tvNoWifiCancel = (TextView) s_2.i(id, rootView);
      if (tvNoWifiCancel == null) {
        break missingId;
      }

      // For example, if tvNoWifiCancel resolves and tvNoWifiContinue does not, id holds
      // R.id.tvNoWifiContinue at the break and the message names it.
      id = R.id.tvNoWifiContinue;
      TextView tvNoWifiContinue = (TextView) s_2.i(id, rootView);
      if (tvNoWifiContinue == null) {
        break missingId;
      }

      id = R.id.tvNoWifiNoRemindedText;
      TextView tvNoWifiNoRemindedText = (TextView) s_2.i(id, rootView);
      if (tvNoWifiNoRemindedText == null) {
        break missingId;
      }

      id = R.id.tvNoWifiRemindedText;
      TextView tvNoWifiRemindedText = (TextView) s_2.i(id, rootView);
      if (tvNoWifiRemindedText == null) {
        break missingId;
      }

      // Hands on the root that was cast above, not a second cast of rootView.
      return new PlayerCenterInfoNoWifiBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerCenterInfoNoWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCenterInfoNoWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_player_center_info_no_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
