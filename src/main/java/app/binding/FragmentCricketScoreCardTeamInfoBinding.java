/*
 * Binds the fragment_cricket_score_card_team_info layout. inflate creates the tree and passes its
 * root to bind, which checks six child IDs in order and keeps four of them along with the root
 * LinearLayout. text1 and text2 must exist for bind to succeed but are not exposed as fields.
 * Missing any checked ID makes bind throw a NullPointerException carrying that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FragmentCricketScoreCardTeamInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Every public view field is assigned from a lookup bind has already null-checked, so a binding
   * returned by bind has none of them null.
   */
  public final RecyclerView batsmanRecyclerview;

  public final RecyclerView bowlerRecyclerview;

  public final TextView estra;

  public final TextView total;

  public FragmentCricketScoreCardTeamInfoBinding(LinearLayout rootView,
      RecyclerView batsmanRecyclerview, RecyclerView bowlerRecyclerview,
      TextView estra, TextView total) {
    this.rootView = rootView;
    this.batsmanRecyclerview = batsmanRecyclerview;
    this.bowlerRecyclerview = bowlerRecyclerview;
    this.estra = estra;
    this.total = total;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentCricketScoreCardTeamInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCricketScoreCardTeamInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent set layout params without adding the view; the
    // addView call below attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_cricket_score_card_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCricketScoreCardTeamInfoBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.batsman_recyclerview;
      RecyclerView batsmanRecyclerview = s_2.i(id, rootView);
      if (batsmanRecyclerview == null) {
        break missingId;
      }

      id = R.id.bowler_recyclerview;
      RecyclerView bowlerRecyclerview = s_2.i(id, rootView);
      if (bowlerRecyclerview == null) {
        break missingId;
      }

      id = R.id.estra;
      TextView estra = s_2.i(id, rootView);
      if (estra == null) {
        break missingId;
      }

      // text1 and text2 are presence checks only; a layout without text1 fails here even though no
      // field holds it.
      id = R.id.text1;
      TextView text1 = s_2.i(id, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = s_2.i(id, rootView);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = s_2.i(id, rootView);
      if (total == null) {
        break missingId;
      }

      return new FragmentCricketScoreCardTeamInfoBinding((LinearLayout) rootView,
          batsmanRecyclerview, bowlerRecyclerview, estra, total);
    }
    // Reached only by a break, with id holding the ID that failed; a missing total gives a message
    // ending in :id/total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
