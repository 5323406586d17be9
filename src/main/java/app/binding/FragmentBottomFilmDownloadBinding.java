/*
 * Binds fragment_bottom_film_download, whose root is a LinearLayout and is the only view the
 * binding keeps. inflate creates the view without attaching it, optionally adds it to the parent,
 * then defers to bind. bind walks five ids, img_download through rlv_download, and throws
 * NullPointerException naming the first one that yields null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class FragmentBottomFilmDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentBottomFilmDownloadBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentBottomFilmDownloadBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent and false, so the view has no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomFilmDownloadBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes the layout params; if attachToParent is true, parent must be non-null
    // or addView throws.
    final View root = inflater.inflate(R.layout.fragment_bottom_film_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomFilmDownloadBinding bind(@NonNull final View rootView) {
    int id;
    // Setting id before each lookup means an early break reports exactly that id; e.g. a null at
    // remain_time leaves R.id.remain_time for the message.
    missingId: {
      id = R.id.img_download;
      ImageView imgDownload = (ImageView) s_2.i(id, rootView);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = (LinearLayout) s_2.i(id, rootView);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.remain_layout;
      LinearLayout remainLayout = (LinearLayout) s_2.i(id, rootView);
      if (remainLayout == null) {
        break missingId;
      }

      id = R.id.remain_time;
      TextView remainTime = (TextView) s_2.i(id, rootView);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.rlv_download;
      RecyclerView rlvDownload = (RecyclerView) s_2.i(id, rootView);
      if (rlvDownload == null) {
        break missingId;
      }

      // The cast happens only after all five checks pass, so a missing id is reported before a
      // wrong root type could surface as ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;
      return new FragmentBottomFilmDownloadBinding(llRoot);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
