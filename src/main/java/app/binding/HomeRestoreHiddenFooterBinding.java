/*
 * Builds and checks the footer that offers to restore hidden items, from
 * layout_home_restore_hidden_footer. bind requires three ids: a LinearLayout, then two TextViews.
 * It returns a binding holding only the ConstraintLayout root, or throws NullPointerException
 * naming the first id that gave null. inflate builds the tree, optionally attaches it, and then
 * calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class HomeRestoreHiddenFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeRestoreHiddenFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static HomeRestoreHiddenFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in the order ll_restore_hidden, tv_hidden_count, tv_restore. If the first two
    // resolve but tv_restore does not, the message names tv_restore.
    missingId: {
      id = R.id.ll_restore_hidden;
      LinearLayout llRestoreHidden = (LinearLayout) s_2.i(id, rootView);
      if (llRestoreHidden == null) {
        break missingId;
      }

      id = R.id.tv_hidden_count;
      TextView tvHiddenCount = (TextView) s_2.i(id, rootView);
      if (tvHiddenCount == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = (TextView) s_2.i(id, rootView);
      if (tvRestore == null) {
        break missingId;
      }

      // The root is cast last, so it throws ClassCastException only when all three children exist
      // but the root is not a ConstraintLayout.
      return new HomeRestoreHiddenFooterBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeRestoreHiddenFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRestoreHiddenFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is built with params from parent but left unattached. attachToParent being
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_home_restore_hidden_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
