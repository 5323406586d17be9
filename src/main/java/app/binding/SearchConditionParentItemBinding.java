/*
 * Inflates a search-condition parent row and requires its RecyclerView child with ID
 * rlv_condition. The binding keeps just the LinearLayout root, so the RecyclerView is not exposed
 * as a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class SearchConditionParentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public SearchConditionParentItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SearchConditionParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchConditionParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. A true attachToParent adds the root with addView
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rlv_search_condition_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchConditionParentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv_condition;
      RecyclerView rlvCondition = ViewBindings.findChildViewById(id, rootView);
      if (rlvCondition == null) {
        break missingId;
      }

      // Casts rootView; a root of another type throws ClassCastException.
      return new SearchConditionParentItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
