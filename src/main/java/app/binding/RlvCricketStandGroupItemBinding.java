/*
 * Inflates a list-item layout whose root is a LinearLayout and binds it, exposing only that root.
 * Both inflate overloads end in bind. bind requires eight children, checked in the order written:
 * a team LinearLayout, a team RecyclerView and six text views. The first absent child stops the
 * walk and is named in the error. None of the eight is stored in the binding, and the root is cast
 * only after all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class RlvCricketStandGroupItemBinding implements RootBinding {
  @NonNull
  public final LinearLayout root;

  public RlvCricketStandGroupItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RlvCricketStandGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvCricketStandGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with a non-null parent only supplying layout params.
    // addView attaches it when attachToParent is true, so that call needs a non-null parent.
    View root = inflater.inflate(R.layout.rlv_cricket_stand_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvCricketStandGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_team;
      // Each cast applies only to a view that was found. A child with the right id but another
      // class therefore fails with ClassCastException, not with the missing-view error.
      LinearLayout llTeam = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.rlv_team;
      RecyclerView rlvTeam = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
      if (rlvTeam == null) {
        break missingId;
      }

      // The six text views follow in this order. For example, if tv_p and tv_w are both absent, id
      // is R.id.tv_p when the break fires, so only tv_p is named.
      id = R.id.tv_l;
      TextView tvL = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_nrr;
      TextView tvNrr = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvNrr == null) {
        break missingId;
      }

      id = R.id.tv_p;
      TextView tvP = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tv_pts;
      TextView tvPts = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvPts == null) {
        break missingId;
      }

      id = R.id.tv_t;
      TextView tvT = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvT == null) {
        break missingId;
      }

      id = R.id.tv_w;
      TextView tvW = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvW == null) {
        break missingId;
      }

      return new RlvCricketStandGroupItemBinding((LinearLayout) rootView);
    }
    // Reached only by a break, when id still holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
