/*
 * Wraps layout_player_lock_view without checking any children: bind rejects a null root and casts
 * the rest to RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import viewbinding2.RootBinding;

public final class PlayerLockViewBinding implements RootBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PlayerLockViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by LayoutInflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_player_lock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLockViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check turns one into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a RelativeLayout fails here with ClassCastException.
    return new PlayerLockViewBinding((RelativeLayout) rootView);
  }
}
