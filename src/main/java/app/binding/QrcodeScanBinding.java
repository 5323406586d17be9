/*
 * Builds and checks the QR code scan screen from activity_qrcode_scan. bind requires five ids
 * under a FrameLayout root: flImg, ivFlashlight, previewView, title and viewfinderView, in that
 * order. The title view is also handed to TitleBinding.bind. The binding keeps only the root, and
 * the first null lookup ends bind with NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.king.view.viewfinderview.ViewfinderView;
import m6.s_2;

public final class QrcodeScanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public QrcodeScanBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static QrcodeScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flImg;
      // The cast requires flImg to be a FrameLayout, the same class as the root.
      FrameLayout flImg = (FrameLayout) s_2.i(id, rootView);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      ImageView ivFlashlight = (ImageView) s_2.i(id, rootView);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.previewView;
      // The element must be a CameraX PreviewView or a subclass, or the cast throws
      // ClassCastException.
      PreviewView previewView = (PreviewView) s_2.i(id, rootView);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }
      // Runs before viewfinderView is checked, so anything TitleBinding.bind throws surfaces ahead
      // of a missing viewfinderView. Its return value is not kept.
      TitleBinding.bind(title);

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = (ViewfinderView) s_2.i(id, rootView);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root cast is the last step, so a non-FrameLayout root is only reported once every
      // child check has passed.
      return new QrcodeScanBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
