/*
 * Binds the layout_cricket_bottom layout: inflate creates it, and bind requires one LinearLayout
 * child, ll_cricket_all, before wrapping the ConstraintLayout root, which is the only view the
 * binding holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class CricketBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public CricketBottomBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CricketBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below when asked, and it then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cricket_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketBottomBinding bind(@NonNull View rootView) {
    // The layout must contain its required child, else the missing id is reported below.
    int id;
    missingId: {
      id = R.id.ll_cricket_all;
      LinearLayout llCricketAll = (LinearLayout) m6.s_2.i(id, rootView);
      if (llCricketAll == null) {
        break missingId;
      }

      return new CricketBottomBinding((ConstraintLayout) rootView);
    }
    // Reached only through the break, so id is ll_cricket_all, and the message carries its full
    // resource name, of the form package:id/ll_cricket_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
