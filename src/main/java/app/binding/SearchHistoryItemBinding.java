/*
 * Wraps the rlv_search_history_item layout: inflate creates the tree, and bind checks that
 * tv_history is present before wrapping the ConstraintLayout root, the only view kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class SearchHistoryItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public SearchHistoryItemBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static SearchHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.rlv_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchHistoryItemBinding bind(View rootView) {
    int id;
    // With a single check, the break path can only report tv_history.
    missingId: {
      id = R.id.tv_history;
      TextView tvHistory = s_2.i(id, rootView);
      if (tvHistory == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after tv_history was
      // found.
      return new SearchHistoryItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
