/*
 * Binds the layout_ali_subtitle_view layout by inflating it or by taking an already inflated view.
 * It checks that the svSubtitleViewAli SubtitleView is present and wraps the root as a
 * ConstraintLayout, which is the only view the binding keeps.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import m6.s_2;

public final class AliSubtitleViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AliSubtitleViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AliSubtitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliSubtitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout parameters apply to the root, but attachment is done
    // separately, so the inflater returns the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.layout_ali_subtitle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliSubtitleViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out past the return with id still naming the failing view. For example,
    // a layout without svSubtitleViewAli reaches the throw with that id.
    missingId: {
      id = R.id.svSubtitleViewAli;
      SubtitleView svSubtitleViewAli = (SubtitleView) s_2.i(id, rootView);
      if (svSubtitleViewAli == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AliSubtitleViewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
