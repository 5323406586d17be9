/*
 * Wraps rlv_cricket_stand_title_item, which has a ConstraintLayout root. bind checks tv_title and
 * then view_line; only view_line is kept as a field next to the root. The first id whose check
 * yields null is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

public final class RlvCricketStandTitleItemBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final View viewLine;

  public RlvCricketStandTitleItemBinding(ConstraintLayout root, View viewLine) {
    this.root = root;
    this.viewLine = viewLine;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static RlvCricketStandTitleItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RlvCricketStandTitleItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.rlv_cricket_stand_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RlvCricketStandTitleItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is kept as a plain View with no cast, so any view type under this id is
      // accepted.
      View viewLine = m6.s_2.i(id, rootView);
      if (viewLine == null) {
        break missingId;
      }

      return new RlvCricketStandTitleItemBinding((ConstraintLayout) rootView, viewLine);
    }
    // With tv_title present and view_line absent, id is R.id.view_line here; with both absent it
    // is R.id.tv_title, because the first failure breaks out before view_line is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
