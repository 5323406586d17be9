/*
 * Binds the rlv_cricket_stand_item layout: inflate builds the view tree and passes its root to
 * bind, which requires ten child ids to each give a non-null view from ViewFinder.bannerLiveData
 * before wrapping the root as a ConstraintLayout. The first id that gives null ends binding with a
 * NullPointerException naming that id. The binding object keeps only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;

public final class CricketStandItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public CricketStandItemBinding(ConstraintLayout root) {
    this.root = root;
  }

  public static CricketStandItemBinding bind(View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before calling
    // ViewFinder.bannerLiveData, so a break out of the labeled block leaves the failing id here.
    // For example, a null tv_nrr leaves id at R.id.tv_nrr, and the message names tv_nrr rather
    // than an earlier view.
    int id;
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = ViewFinder.bannerLiveData(R.id.img_head, rootView);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout llTeam = ViewFinder.bannerLiveData(R.id.ll_team, rootView);
      if (llTeam == null) {
        break missingId;
      }

      // The cast runs only after img_head and ll_team were found, so a root that is not a
      // ConstraintLayout throws ClassCastException only when those two checks have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_l;
      TextView tvL = ViewFinder.bannerLiveData(R.id.tv_l, rootView);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewFinder.bannerLiveData(R.id.tv_name, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nrr;
      TextView tvNrr = ViewFinder.bannerLiveData(R.id.tv_nrr, rootView);
      if (tvNrr == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewFinder.bannerLiveData(R.id.tv_num, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_p;
      TextView tvP = ViewFinder.bannerLiveData(R.id.tv_p, rootView);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tv_pts;
      TextView tvPts = ViewFinder.bannerLiveData(R.id.tv_pts, rootView);
      if (tvPts == null) {
        break missingId;
      }

      id = R.id.tv_t;
      TextView tvT = ViewFinder.bannerLiveData(R.id.tv_t, rootView);
      if (tvT == null) {
        break missingId;
      }

      id = R.id.tv_w;
      TextView tvW = ViewFinder.bannerLiveData(R.id.tv_w, rootView);
      if (tvW == null) {
        break missingId;
      }

      return new CricketStandItemBinding(root);
    }
    // getResourceName turns the integer id into its full resource name for the message; an id
    // these resources do not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CricketStandItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CricketStandItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so layout params can be built from
    // it without adding the view yet; with a null parent, as from the one-argument overload, no
    // layout params are made.
    View root = inflater.inflate(R.layout.rlv_cricket_stand_item, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
