/*
 * Wraps layout_detail_player_back_full_screen, whose root is a ConstraintLayout. bind requires the
 * svSubtitleView id to yield a non-null view, otherwise it throws a NullPointerException naming
 * that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.SubtitleView;

import com.hugewaves.vidiwave.R;

public final class LayoutDetailPlayerBackFullScreenBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public LayoutDetailPlayerBackFullScreenBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDetailPlayerBackFullScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDetailPlayerBackFullScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_detail_player_back_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDetailPlayerBackFullScreenBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.svSubtitleView;
      // The subtitle view is only checked for presence; the binding keeps just the root.
      SubtitleView svSubtitleView = (SubtitleView) m6.s_2.i(id, rootView);
      if (svSubtitleView == null) {
        break missingId;
      }

      // The cast comes after the check, so a missing svSubtitleView is reported before a wrong
      // root type could throw ClassCastException.
      return new LayoutDetailPlayerBackFullScreenBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
