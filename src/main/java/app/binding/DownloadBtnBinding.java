/*
 * Binds the layout_download_btn layout and exposes only its ConstraintLayout root. bind requires
 * img_download, ll_download and tv_txt, checked in that order, but keeps no reference to them.
 * Code that needs those children must reach them from getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class DownloadBtnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DownloadBtnBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root receive the parent's layout
    // params. Attaching, when requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_download_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_download;
      ImageView imgDownload = (ImageView) m6.s_2.i(R.id.img_download, rootView);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = (LinearLayout) m6.s_2.i(R.id.ll_download, rootView);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = (TextView) m6.s_2.i(R.id.tv_txt, rootView);
      if (tvTxt == null) {
        break missingId;
      }

      return new DownloadBtnBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
