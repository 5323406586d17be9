/*
 * Binds the fragment_bottom_film_audio_download_select layout: inflate builds the view tree and
 * hands it to bind, which checks six child IDs in order and then wraps the root. The resulting
 * object exposes only that root LinearLayout, and a missing ID stops binding with a
 * NullPointerException that names it.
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

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

public final class AudioDownloadSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AudioDownloadSelectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioDownloadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioDownloadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params, and it
    // makes inflate return the layout root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_bottom_film_audio_download_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioDownloadSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id on the first ID that came back
    // null. For example, if img_download is absent, the message ends with its resource name in the
    // form package:id/img_download.
    missingId: {
      id = R.id.adsView;
      NativeAdsView adsView = (NativeAdsView) m6.s_2.i(R.id.adsView, rootView);
      if (adsView == null) {
        break missingId;
      }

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

      id = R.id.remain_layout;
      LinearLayout remainLayout = (LinearLayout) m6.s_2.i(R.id.remain_layout, rootView);
      if (remainLayout == null) {
        break missingId;
      }

      id = R.id.remain_time;
      TextView remainTime = (TextView) m6.s_2.i(R.id.remain_time, rootView);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.rlv_audio;
      RecyclerView rlvAudio = (RecyclerView) m6.s_2.i(R.id.rlv_audio, rootView);
      if (rlvAudio == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root of another type passes every
      // check and then fails here with ClassCastException.
      return new AudioDownloadSelectBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
