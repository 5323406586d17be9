/*
 * Binding for the layout_cast_screen layout that holds only its root ConstraintLayout. inflate
 * creates the tree, attaches it when asked and delegates to bind. bind validates twelve ids in a
 * fixed order, from back_cast to tvDeviceName, casting each to the widget type written beside it.
 * The first one that yields null triggers a NullPointerException with its resource name. The
 * checked children are not kept, so callers must locate them from the root returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

public final class LayoutCastScreenBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public LayoutCastScreenBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutCastScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCastScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root matching layout params without adding
    // it. The explicit addView handles attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_cast_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCastScreenBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Order matters for reporting: if rlCastScreen and total were both absent, rlCastScreen is
    // checked first and appears in the message.
    missingId: {
      id = R.id.back_cast;
      ImageView backCast = (ImageView) m6.s_2.i(id, rootView);
      if (backCast == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      // The id must resolve to a SeekBar. A view of another type with this id is non-null, so it
      // passes the null check and then throws ClassCastException at this cast.
      SeekBar bottomSeekProgress = (SeekBar) m6.s_2.i(id, rootView);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = (TextView) m6.s_2.i(id, rootView);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = (ImageView) m6.s_2.i(id, rootView);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom_full_screen;
      ConstraintLayout layoutBottomFullScreen = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (layoutBottomFullScreen == null) {
        break missingId;
      }

      id = R.id.rlCastScreen;
      RelativeLayout rlCastScreen = (RelativeLayout) m6.s_2.i(id, rootView);
      if (rlCastScreen == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) m6.s_2.i(id, rootView);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvCastScreenQuit;
      TextView tvCastScreenQuit = (TextView) m6.s_2.i(id, rootView);
      if (tvCastScreenQuit == null) {
        break missingId;
      }

      id = R.id.tvChangeDefinition;
      TextView tvChangeDefinition = (TextView) m6.s_2.i(id, rootView);
      if (tvChangeDefinition == null) {
        break missingId;
      }

      id = R.id.tvChangeDevice;
      TextView tvChangeDevice = (TextView) m6.s_2.i(id, rootView);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tvCurrentTip;
      TextView tvCurrentTip = (TextView) m6.s_2.i(id, rootView);
      if (tvCurrentTip == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = (TextView) m6.s_2.i(id, rootView);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Every one of the twelve ids has yielded a view by this point. The root still has to be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutCastScreenBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break, with id left at the failing id, so getResourceName reports
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
