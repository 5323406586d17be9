/*
 * Binds the layout_live_tv_cricket_empty layout and keeps only its ConstraintLayout root. bind
 * requires img_empty, tv_confirm and tv_tip, in that order. The references are discarded after the
 * check, so the binding validates and wraps the inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class LiveTvCricketEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LiveTvCricketEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvCricketEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the result is a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvCricketEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_tv_cricket_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvCricketEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The first of the three IDs whose lookup yields null is recorded in id and reported; the IDs
    // after it are not checked.
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = (ImageView) m6.s_2.i(R.id.img_empty, rootView);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) m6.s_2.i(R.id.tv_confirm, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) m6.s_2.i(R.id.tv_tip, rootView);
      if (tvTip == null) {
        break missingId;
      }

      // The cast happens only after all three children are confirmed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new LiveTvCricketEmptyBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
