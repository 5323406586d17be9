/*
 * Binds fragment_bottom_select_definition, whose LinearLayout root holds one required
 * RecyclerView, rlvDownload. inflate builds the layout and calls bind, which throws a
 * NullPointerException naming rlv_download when no view has that id.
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

import util.ViewLookup;
import viewbinding2.RootViewBinding;

public final class FragmentBottomSelectDefinitionBinding implements RootViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rlvDownload;

  public FragmentBottomSelectDefinitionBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rlvDownload) {
    this.root = root;
    this.rlvDownload = rlvDownload;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBottomSelectDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSelectDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only provides layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bottom_select_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSelectDefinitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv_download;
      RecyclerView rlvDownload = ViewLookup.findChildViewById(id, rootView);
      if (rlvDownload == null) {
        break missingId;
      }

      // Single lookup, so a successful bind needs only rlv_download present and a LinearLayout
      // root; any other root type throws ClassCastException.
      return new FragmentBottomSelectDefinitionBinding((LinearLayout) rootView, rlvDownload);
    }
    // id can only be rlv_download here, giving a message ending in <package>:id/rlv_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
