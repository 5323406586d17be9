/*
 * Binds the player toast popup layout, a LinearLayout root that must contain tvToastContent. If
 * that single lookup is null, bind throws a NullPointerException naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class PopWindowPlayerToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public PopWindowPlayerToastBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PopWindowPlayerToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowPlayerToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the toast's own LinearLayout, which bind casts, rather
    // than the parent.
    View root = inflater.inflate(R.layout.pop_window_player_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowPlayerToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is set, so a root that is not a LinearLayout fails with
      // ClassCastException before the content check.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvToastContent;
      TextView tvToastContent = (TextView) s_2.i(id, rootView);
      if (tvToastContent == null) {
        break missingId;
      }

      return new PopWindowPlayerToastBinding(root);
    }
    // With one check, this path is reached only when tvToastContent is missing, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
