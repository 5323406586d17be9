/*
 * Binds view_home_guide, whose FrameLayout root must contain an arrow image, a FrameLayout, a
 * content row and a message text. bind tests these four ids in order. It returns a binding around
 * the root alone, or throws for the first id whose lookup is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

public final class HomeGuideBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public HomeGuideBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent after inflation; the inflater's own
    // attach flag stays false.
    View root = inflater.inflate(R.layout.view_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivGuideArrow;
      ImageView ivGuideArrow = (ImageView) m6.s_2.i(id, rootView);
      if (ivGuideArrow == null) {
        break missingId;
      }

      // The view at ivGuideClose must be a FrameLayout. A non-null view of another type makes this
      // cast throw before the null test runs.
      id = R.id.ivGuideClose;
      FrameLayout ivGuideClose = (FrameLayout) m6.s_2.i(id, rootView);
      if (ivGuideClose == null) {
        break missingId;
      }

      id = R.id.llGuideContent;
      LinearLayout llGuideContent = (LinearLayout) m6.s_2.i(id, rootView);
      if (llGuideContent == null) {
        break missingId;
      }

      id = R.id.tvGuideMessage;
      TextView tvGuideMessage = (TextView) m6.s_2.i(id, rootView);
      if (tvGuideMessage == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. This is the only exit that returns normally, and it
      // is reached once all four checks pass.
      return new HomeGuideBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
