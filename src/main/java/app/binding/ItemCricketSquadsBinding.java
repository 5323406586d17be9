/*
 * Wraps the cricket squads list item layout and checks that its bench and match sections, two
 * post-type labels, two team images and two user-name labels are all present. Only the
 * LinearLayout root is kept; the children are verified but not stored, so callers reach them
 * through the root. Both inflate overloads lead into bind, which throws with the resource name of
 * the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.CricketCircularImageView;
import com.hugewaves.vidiwave.R;

import ui.RootBinding;
import util.ViewFinder;

public final class ItemCricketSquadsBinding implements RootBinding {
  /**
   * The only view the binding holds; getRoot returns it.
   */
  public final LinearLayout rootView;

  public ItemCricketSquadsBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemCricketSquadsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCricketSquadsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always gets the item root; attaching, when
    // requested, is done by hand on the next step.
    View root = inflater.inflate(R.layout.item_cricket_squads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eight lookups in order. If, say, the team images are present but user_name1 is not, the
   * block is left with id on user_name1 and the exception names it.
   */
  public static ItemCricketSquadsBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bench_constraint;
      ConstraintLayout benchConstraint = (ConstraintLayout) ViewFinder.findChildViewById(R.id.bench_constraint, rootView);
      if (benchConstraint == null) {
        break missingId;
      }

      id = R.id.match_constraint;
      ConstraintLayout matchConstraint = (ConstraintLayout) ViewFinder.findChildViewById(R.id.match_constraint, rootView);
      if (matchConstraint == null) {
        break missingId;
      }

      id = R.id.post_type1;
      TextView postType1 = (TextView) ViewFinder.findChildViewById(R.id.post_type1, rootView);
      if (postType1 == null) {
        break missingId;
      }

      id = R.id.post_type2;
      TextView postType2 = (TextView) ViewFinder.findChildViewById(R.id.post_type2, rootView);
      if (postType2 == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException before the team and user-name views are checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.team1_image;
      CricketCircularImageView team1Image = (CricketCircularImageView) ViewFinder.findChildViewById(R.id.team1_image, rootView);
      if (team1Image == null) {
        break missingId;
      }

      id = R.id.team2_image;
      CricketCircularImageView team2Image = (CricketCircularImageView) ViewFinder.findChildViewById(R.id.team2_image, rootView);
      if (team2Image == null) {
        break missingId;
      }

      id = R.id.user_name1;
      TextView userName1 = (TextView) ViewFinder.findChildViewById(R.id.user_name1, rootView);
      if (userName1 == null) {
        break missingId;
      }

      id = R.id.user_name2;
      TextView userName2 = (TextView) ViewFinder.findChildViewById(R.id.user_name2, rootView);
      if (userName2 == null) {
        break missingId;
      }

      // Reached only when all eight ids resolved.
      return new ItemCricketSquadsBinding(rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
