/*
 * Binds the search-condition parent row, whose root is a LinearLayout holding a type icon, a
 * nested RecyclerView and a type-name label. bind checks those three ids in order and wraps only
 * the root. A missing id produces a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding for {@code R.layout.rlv_search_condition_hide_parent_item} layout resources. */
public final class SearchConditionHideParentItemBinding implements ViewBinding {

  @NotNull public final LinearLayout rootView;

  @Override
  @NotNull public final View getRoot() {
    return rootView;
  }

  public SearchConditionHideParentItemBinding(@NotNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NotNull
  public static SearchConditionHideParentItemBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SearchConditionHideParentItemBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated detached and added to parent only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.rlv_search_condition_hide_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SearchConditionHideParentItemBinding bind(@NotNull View rootView) {
    // id holds the id currently being looked up, so the code after the block can report which view
    // was absent.
    int id;
    missingId: {
      id = R.id.img_type;
      ImageView imgType = (ImageView) s_2.i(id, rootView);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.rlv_condition;
      // The view with id rlv_condition must be a RecyclerView or a subclass, or the cast throws
      // ClassCastException.
      RecyclerView rlvCondition = (RecyclerView) s_2.i(id, rootView);
      if (rlvCondition == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = (TextView) s_2.i(id, rootView);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout for
      // this cast to succeed.
      return new SearchConditionHideParentItemBinding((LinearLayout) rootView);
    }
    // Resolves the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
