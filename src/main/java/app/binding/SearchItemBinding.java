/*
 * Binds a search result row whose LinearLayout root must contain imageView3 and tv_name, checked
 * in that order. Either lookup returning null ends bind with a NullPointerException naming that
 * id. Otherwise the binding holds only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public SearchItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached, so the returned view is its own LinearLayout root; it is
    // added to the parent only when requested.
    View root = inflater.inflate(R.layout.rlv_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block is the only way to reach the throw, and id is always
    // assigned before each break.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) s_2.i(id, rootView);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      return new SearchItemBinding((LinearLayout) rootView);
    }
    // getResourceName turns the failing id into its full resource name, for example the one for
    // R.id.tv_name if only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
