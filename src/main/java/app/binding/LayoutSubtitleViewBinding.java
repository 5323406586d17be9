/*
 * Wraps layout_subtitle_view, whose root is itself a SubtitleView, so bind has no child ids to
 * check and only casts the given view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.SubtitleView;

import com.hugewaves.vidiwave.R;

public final class LayoutSubtitleViewBinding implements androidx.viewbinding.ViewBinding {
  public final SubtitleView root;

  public LayoutSubtitleViewBinding(SubtitleView root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutSubtitleViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSubtitleViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_subtitle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSubtitleViewBinding bind(View rootView) {
    // Null is rejected with a message naming the parameter; a view that is not a SubtitleView
    // instead throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SubtitleView view = (SubtitleView) rootView;
    return new LayoutSubtitleViewBinding(view);
  }
}
