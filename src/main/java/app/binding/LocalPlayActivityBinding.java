/*
 * Wraps the local playback screen's root ConstraintLayout and its one required LocalPlayer view.
 * Both inflate overloads end in bind, which looks up lpPlayer and throws a NullPointerException
 * naming that id when the result is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.player.LocalPlayer;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class LocalPlayActivityBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final LocalPlayer player;

  public LocalPlayActivityBinding(ConstraintLayout root, LocalPlayer player) {
    this.root = root;
    this.player = player;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LocalPlayActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LocalPlayActivityBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is then called on it directly.
    View view = inflater.inflate(R.layout.activity_local_play, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static LocalPlayActivityBinding bind(View rootView) {
    LocalPlayer player = (LocalPlayer) s_2.i(R.id.lpPlayer, rootView);
    if (player == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.lpPlayer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout without a check; a layout with another root type fails
    // here with ClassCastException.
    return new LocalPlayActivityBinding((ConstraintLayout) rootView, player);
  }
}
