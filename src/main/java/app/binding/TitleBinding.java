/*
 * Binds layout_title, rooted in a ConstraintLayout. bind looks up a LinearLayout under
 * R.id.ll_back and a TextView under R.id.tv_title, requires both to be non-null, and exposes them
 * with the root as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

// View binding for R.layout.layout_title
public final class TitleBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds the view from R.id.ll_back, so the layout element with that id must be a LinearLayout.
   */
  public final LinearLayout llBack;

  public final TextView tvTitle;

  public TitleBinding(ConstraintLayout rootView, LinearLayout llBack,
      TextView tvTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked case: if ll_back yields a view but tv_title yields null, id holds R.id.tv_title at the
   * break, so the message ends with that id's resource name.
   */
  public static TitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) m6.s_2.i(id, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new TitleBinding((ConstraintLayout) rootView, llBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
