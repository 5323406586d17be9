/*
 * Inflates the cricket line item layout and checks that it holds three required children: a Lottie
 * view, a ConstraintLayout and a TextView. bind looks each one up by ID in turn and stops at the
 * first that is absent, throwing a NullPointerException that names that ID. None of the found
 * children is kept, so the binding exposes only the LinearLayout root.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class CricketLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public CricketLineItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CricketLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // that parent. Attaching happens in the next step instead, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rlv_cricket_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketLineItemBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.img_play;
      LottieAnimationView imgPlay = ViewBindings.findChildViewById(id, rootView);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.ll_line;
      ConstraintLayout llLine = ViewBindings.findChildViewById(id, rootView);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      return new CricketLineItemBinding((LinearLayout) rootView);
    }
    // getResourceName turns the int ID into a name of the form package:id/tv_name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
