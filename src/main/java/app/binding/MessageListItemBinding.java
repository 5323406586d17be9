/*
 * Binds rlv_message_list_item, a LinearLayout row whose one required child is a MessageItemView at
 * miv_type. bind returns a binding that wraps the root, or throws naming miv_type when that lookup
 * is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornelix.daqiandy.widgets.MessageItemView;
import com.hugewaves.vidiwave.R;

public final class MessageListItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MessageListItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rlv_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Here the root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException even when miv_type exists.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.miv_type;
      // The lookup uses the uncast rootView; the cast copy is kept for the constructor.
      MessageItemView mivType = (MessageItemView) m6.s_2.i(id, rootView);
      if (mivType == null) {
        break missingId;
      }

      return new MessageListItemBinding(rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
