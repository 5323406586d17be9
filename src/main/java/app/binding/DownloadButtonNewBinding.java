/*
 * Holds the ConstraintLayout root of the new download button layout. bind creates the binding only
 * after confirming that the icon, the container and the label children all exist, and throws
 * naming the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class DownloadButtonNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DownloadButtonNewBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DownloadButtonNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadButtonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the button's own root, which bind needs. A given parent still
    // sets its layout params.
    View root = inflater.inflate(R.layout.layout_download_btn_new, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadButtonNewBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress. If img_download resolves but ll_download_new does
    // not, the break leaves id at R.id.ll_download_new and the exception reports that name.
    int id;
    missingId: {
      id = R.id.img_download;
      ImageView imgDownload = (ImageView) ViewBindings.findChildViewById(R.id.img_download, rootView);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.ll_download_new;
      LinearLayout llDownloadNew = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_download_new, rootView);
      if (llDownloadNew == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) ViewBindings.findChildViewById(R.id.tv_download, rootView);
      if (tvDownload == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DownloadButtonNewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
