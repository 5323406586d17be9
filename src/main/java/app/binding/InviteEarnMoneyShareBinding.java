/*
 * Holds the ConstraintLayout root of the invite share panel. bind builds it only after finding the
 * type list and the cancel text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class InviteEarnMoneyShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public InviteEarnMoneyShareBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static InviteEarnMoneyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteEarnMoneyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the panel root itself, which bind requires. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_invite_user_earn_money_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteEarnMoneyShareBinding bind(@NonNull View rootView) {
    // id follows each lookup. If rlv_type is found but tv_cancel is not, the break leaves id at
    // R.id.tv_cancel and the exception names tv_cancel.
    int id;
    missingId: {
      id = R.id.rlv_type;
      RecyclerView rlvType = (RecyclerView) ViewBindings.findChildViewById(R.id.rlv_type, rootView);
      if (rlvType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(R.id.tv_cancel, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      // The panel's top-level view must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new InviteEarnMoneyShareBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
