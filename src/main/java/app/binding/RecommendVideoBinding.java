/*
 * Binds layout_recommend_video, rooted in a ConstraintLayout. bind requires four children in
 * order: a plain View, two ImageViews and a FrameLayout. It keeps only the root and the plain
 * View, and the first null ends the scan with an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

// View binding for R.layout.layout_recommend_video
public final class RecommendVideoBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds the view under R.id.fore_view_black. It is typed View, so any widget class is accepted
   * for it.
   */
  public final View foreViewBlack;

  public RecommendVideoBinding(ConstraintLayout rootView,
      View foreViewBlack) {
    this.rootView = rootView;
    this.foreViewBlack = foreViewBlack;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RecommendVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecommendVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecommendVideoBinding bind(View rootView) {
    int id;
    missingId: {
      // This check runs first, so a layout missing both fore_view_black and poster reports only
      // fore_view_black.
      id = R.id.fore_view_black;
      View foreViewBlack = m6.s_2.i(id, rootView);
      if (foreViewBlack == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = (ImageView) m6.s_2.i(id, rootView);
      if (poster == null) {
        break missingId;
      }

      id = R.id.poster1;
      ImageView poster1 = (ImageView) m6.s_2.i(id, rootView);
      if (poster1 == null) {
        break missingId;
      }

      // surface_container must be a FrameLayout. It is checked but not stored, so it only makes
      // bind fail when absent.
      id = R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) m6.s_2.i(id, rootView);
      if (surfaceContainer == null) {
        break missingId;
      }

      return new RecommendVideoBinding((ConstraintLayout) rootView, foreViewBlack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
