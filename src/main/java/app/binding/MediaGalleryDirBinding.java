/*
 * Wraps layout_meida_ppw_container_gallery_dir, whose root bind casts to RecyclerView. There are
 * no child ids to check, so bind only rejects a null root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

public final class MediaGalleryDirBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public MediaGalleryDirBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGalleryDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaGalleryDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_meida_ppw_container_gallery_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaGalleryDirBinding bind(@NonNull View rootView) {
    // There are no lookups to fail here, so a null rootView is caught explicitly and reported with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView.
    return new MediaGalleryDirBinding((RecyclerView) rootView);
  }
}
