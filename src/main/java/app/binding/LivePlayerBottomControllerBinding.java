/*
 * Binds the bottom controller bar of the live player. It requires clarity, tv_bottom_lock,
 * tv_go_live and tv_more_channel to resolve before it returns a binding that holds just the root
 * ConstraintLayout. A null lookup ends the checks with a NullPointerException naming the failing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class LivePlayerBottomControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public LivePlayerBottomControllerBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LivePlayerBottomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerBottomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_player_bottom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerBottomControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a root of the wrong type throws
      // ClassCastException before any lookup runs. id needs no value on that path because the
      // throw skips the message code.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.clarity;
      TextView clarity = (TextView) s_2.i(id, rootView);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.tv_bottom_lock;
      TextView tvBottomLock = (TextView) s_2.i(id, rootView);
      if (tvBottomLock == null) {
        break missingId;
      }

      id = R.id.tv_go_live;
      TextView tvGoLive = (TextView) s_2.i(id, rootView);
      if (tvGoLive == null) {
        break missingId;
      }

      id = R.id.tv_more_channel;
      TextView tvMoreChannel = (TextView) s_2.i(id, rootView);
      if (tvMoreChannel == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new LivePlayerBottomControllerBinding(root);
    }
    // Example: a layout lacking tv_go_live passes two checks and breaks on the third, and the
    // message carries the resource name for R.id.tv_go_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
