/*
 * Binds the item_cricket_score_batsman layout: an avatar, a name, a post label and five score
 * columns under a LinearLayoutCompat root. bind requires all eight children but keeps only the
 * root, so callers read the columns from getRoot. Both inflate overloads validate the new tree
 * through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.nornelix.daqiandy.widgets.CricketCircularImageView;
import com.hugewaves.vidiwave.R;

import layoutbinding.LayoutBinding;
import util.ViewLookup;

public final class ItemCricketScoreBatsmanBinding implements LayoutBinding {
  public final LinearLayoutCompat root;

  public ItemCricketScoreBatsmanBinding(LinearLayoutCompat root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The scan checks b_m_score first and stops at the first missing id. For example, if r_o_score
   * is absent, the exception names r_o_score and the later checks do not run.
   */
  public static ItemCricketScoreBatsmanBinding bind(View rootView) {
    int id;
    missingId: {
      TextView bMScore = (TextView) ViewLookup.findChildViewById(R.id.b_m_score, rootView);
      if (bMScore == null) {
        id = R.id.b_m_score;
        break missingId;
      }

      TextView rOScore = (TextView) ViewLookup.findChildViewById(R.id.r_o_score, rootView);
      if (rOScore == null) {
        id = R.id.r_o_score;
        break missingId;
      }

      // The root is cast after only two children have been checked. A root that is not a
      // LinearLayoutCompat throws ClassCastException before s4_r_score and the later ids are
      // examined.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      TextView s4RScore = (TextView) ViewLookup.findChildViewById(R.id.s4_r_score, rootView);
      if (s4RScore == null) {
        id = R.id.s4_r_score;
        break missingId;
      }

      TextView s6WScore = (TextView) ViewLookup.findChildViewById(R.id.s6_w_score, rootView);
      if (s6WScore == null) {
        id = R.id.s6_w_score;
        break missingId;
      }

      TextView srEconScore = (TextView) ViewLookup.findChildViewById(R.id.sr_econ_score, rootView);
      if (srEconScore == null) {
        id = R.id.sr_econ_score;
        break missingId;
      }

      // The avatar must be a CricketCircularImageView; any other view type with this id throws
      // ClassCastException.
      CricketCircularImageView userAvatar =
          (CricketCircularImageView) ViewLookup.findChildViewById(R.id.user_avatar, rootView);
      if (userAvatar == null) {
        id = R.id.user_avatar;
        break missingId;
      }

      TextView userName = (TextView) ViewLookup.findChildViewById(R.id.user_name, rootView);
      if (userName == null) {
        id = R.id.user_name;
        break missingId;
      }

      TextView userPost = (TextView) ViewLookup.findChildViewById(R.id.user_post, rootView);
      if (userPost == null) {
        id = R.id.user_post;
        break missingId;
      }

      // None of the eight checked children is passed on; the binding holds only the root.
      return new ItemCricketScoreBatsmanBinding(rootLayout);
    }
    // This throw is reached only by a break, and it reports the failed id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemCricketScoreBatsmanBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ItemCricketScoreBatsmanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cricket_score_batsman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
