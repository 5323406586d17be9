/*
 * Binds the bottom-tag ad layout, whose root must be a ConstraintLayout, to a typed holder.
 * inflate builds the view tree from layout_ad_bottom_tag and hands it to bind, which checks that
 * both required child views exist before wrapping the root. Only the root is kept as a field, so
 * callers reach the children through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;

public final class AdBottomTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public AdBottomTagBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AdBottomTagBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being checked, so after a failed check it names the first
    // missing one. With ct_bottom present but tv_tip absent, the message names tv_tip.
    missingId: {
      id = R.id.ct_bottom;
      ConstraintLayout ctBottom = (ConstraintLayout) ViewLookup.findChild(R.id.ct_bottom, rootView);
      if (ctBottom != null) {
        id = R.id.tv_tip;
        TextView tvTip = (TextView) ViewLookup.findChild(R.id.tv_tip, rootView);
        if (tvTip != null) {
          return new AdBottomTagBinding((ConstraintLayout) rootView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdBottomTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBottomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_bottom_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
