/*
 * Wraps a layout whose root is itself a TextView, so bind does no child lookups: it throws a
 * NullPointerException with message "rootView" on null, then casts the view and stores it. The
 * inflate overloads just feed the inflated view to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;

public final class VideoLevelAudioItemBinding implements ViewBinding {

  public final TextView root;

  public VideoLevelAudioItemBinding(TextView root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static VideoLevelAudioItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoLevelAudioItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.adapter_video_level_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static VideoLevelAudioItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A layout whose root is not a TextView fails here with ClassCastException.
    TextView root = (TextView) rootView;
    return new VideoLevelAudioItemBinding(root);
  }
}
