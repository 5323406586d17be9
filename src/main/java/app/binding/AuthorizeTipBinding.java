/*
 * Binds the fragment_authorize_other_device_tip1 layout, whose LinearLayout root must hold
 * TextViews with ids content and next. inflate builds the tree and bind resolves both, storing
 * them as tvContent and tvNext. If either is absent, bind throws a NullPointerException naming the
 * first one not found.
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

public final class AuthorizeTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNext;

  public AuthorizeTipBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvContent,
      @NonNull TextView tvNext) {
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AuthorizeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. The manual addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_authorize_other_device_tip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizeTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.content;
      TextView tvContent = (TextView) m6.s_2.i(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.next;
      TextView tvNext = (TextView) m6.s_2.i(id, rootView);
      if (tvNext == null) {
        break missingId;
      }

      // The ids content and next map to the fields tvContent and tvNext; the root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new AuthorizeTipBinding((LinearLayout) rootView, tvContent, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
