/*
 * Binds one history list row from rlv_mine_history_item and keeps only its ConstraintLayout root.
 * bind verifies six ids in order, ct_content, img, pb, tv_name, tv_time and tv_tip, and throws a
 * NullPointerException naming the first one absent, so a returned binding means the row held all
 * of them at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootViewBinding;

public final class MineHistoryItemBinding implements RootViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public MineHistoryItemBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static MineHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null; the inflater itself never attaches
    // because attach is false.
    View root = inflater.inflate(R.layout.rlv_mine_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHistoryItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves it at the failing one, for example
    // tv_time if ct_content through tv_name were found.
    int id;
    missingId: {
      id = R.id.ct_content;
      ConstraintLayout ctContent = ViewLookup.findChildViewById(id, rootView);
      if (ctContent == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewLookup.findChildViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewLookup.findChildViewById(id, rootView);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewLookup.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewLookup.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewLookup.findChildViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws after all six lookups pass.
      return new MineHistoryItemBinding((ConstraintLayout) rootView);
    }
    // Converts that id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
