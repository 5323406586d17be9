/*
 * Checks that an item_cricket_score_competition_info layout has its name and value text views, in
 * that order, and exposes only the LinearLayoutCompat root. A null lookup makes bind throw a
 * NullPointerException with the missing id's resource name.
 */
package app.binding;

import com.hugewaves.vidiwave.R;

public final class CricketScoreCompetitionInfoBinding implements androidx.viewbinding.ViewBinding {

  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  public CricketScoreCompetitionInfoBinding(androidx.appcompat.widget.LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  public final android.view.View getRoot() {
    return rootView;
  }

  public static CricketScoreCompetitionInfoBinding bind(android.view.View rootView) {
    // Required children are checked in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.name;
      android.widget.TextView name = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (name == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException after name is found and before
      // value is looked up.
      androidx.appcompat.widget.LinearLayoutCompat root = (androidx.appcompat.widget.LinearLayoutCompat) rootView;

      id = R.id.value;
      android.widget.TextView value = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (value == null) {
        break missingId;
      }

      return new CricketScoreCompetitionInfoBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied until
   * the caller adds it to a container.
   */
  public static CricketScoreCompetitionInfoBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CricketScoreCompetitionInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.item_cricket_score_competition_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
