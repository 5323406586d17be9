/*
 * Binds the fragment_bottom_select_list layout, a LinearLayout root holding a RecyclerView and a
 * TextView, so callers reach both children through fields. inflate creates the view tree,
 * optionally attaches it, and delegates to bind. bind resolves rlv_list and title in that order
 * and throws, naming the first id not found, if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import util.ViewLookup;
import viewbinding2.LayoutBinding;

public final class BottomSelectListBinding implements LayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.rlv_list in bind, so this field name and its view id differ.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  public BottomSelectListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_select_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the last one tried for the error message.
    int id;
    missingId: {
      id = R.id.rlv_list;
      RecyclerView list = ViewLookup.findChildView(id, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewLookup.findChildView(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The constructor arguments are positional and follow the lookup order. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new BottomSelectListBinding((LinearLayout) rootView, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
