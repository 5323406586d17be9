/*
 * Binds the popup layout pop_window_player_select_collections. bind requires a RecyclerView under
 * R.id.rvSelectCollections and a TextView under R.id.tvPopTitle, then wraps the root, which must
 * be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

// View binding for R.layout.pop_window_player_select_collections
public final class SelectCollectionsBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public SelectCollectionsBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SelectCollectionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectCollectionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_player_select_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RecyclerView is checked first. If both ids are absent, the exception names
   * rvSelectCollections.
   */
  public static SelectCollectionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvSelectCollections;
      RecyclerView rvSelectCollections = (RecyclerView) m6.s_2.i(id, rootView);
      if (rvSelectCollections == null) {
        break missingId;
      }

      id = R.id.tvPopTitle;
      TextView tvPopTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvPopTitle == null) {
        break missingId;
      }

      // Neither checked child is stored, so the binding offers only the root.
      return new SelectCollectionsBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
