/*
 * Binds the rlv_search_condition_select_parent_item layout: bind requires the single child
 * rlv_select to give a non-null RecyclerView from ViewFinder.bannerLiveData and then wraps the
 * root as a ConstraintLayout. inflate builds the layout and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;

public final class SearchConditionSelectParentItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public SearchConditionSelectParentItemBinding(ConstraintLayout root) {
    this.root = root;
  }

  public static SearchConditionSelectParentItemBinding bind(View rootView) {
    // Set before the one lookup so the error path after the block can name rlv_select if it is
    // missing.
    int id;
    missingId: {
      id = R.id.rlv_select;
      RecyclerView rlvSelect = ViewFinder.bannerLiveData(R.id.rlv_select, rootView);
      if (rlvSelect == null) {
        break missingId;
      }

      // The cast happens only after rlv_select was found; a root of another type throws
      // ClassCastException.
      return new SearchConditionSelectParentItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchConditionSelectParentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchConditionSelectParentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it only when
    // attachToParent is true, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.rlv_search_condition_select_parent_item, parent, false);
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
