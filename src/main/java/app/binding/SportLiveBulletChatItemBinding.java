/*
 * Binds adapter_sport_live_bullet_chat_item, whose FrameLayout root must contain a TextView at
 * textView. bind returns a binding around the root when that child exists, and otherwise throws
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

public final class SportLiveBulletChatItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public SportLiveBulletChatItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportLiveBulletChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportLiveBulletChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sport_live_bullet_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportLiveBulletChatItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // This one lookup is the whole check. A null result breaks out with id still set to
      // textView, which the message then spells out as a full resource name.
      id = R.id.textView;
      TextView textView = (TextView) m6.s_2.i(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different type throws ClassCastException instead of the
      // missing-view error.
      return new SportLiveBulletChatItemBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
