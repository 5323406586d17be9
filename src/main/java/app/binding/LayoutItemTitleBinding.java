/*
 * Wraps the layout_item_title layout: a FrameLayout root with a title TextView, a label view and a
 * "more" row built from a LinearLayout and an ImageView. inflate passes the root to bind, which
 * looks up the four views in order and throws a NullPointerException naming the first id that
 * comes back null. The binding keeps all four views and the root, which it returns through two
 * getters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class LayoutItemTitleBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView ivClassificationMore;

  public final LinearLayout llClassificationMore;

  public final TextView tvLabelTitle;

  public final View vLabel;

  public LayoutItemTitleBinding(FrameLayout rootView,
      ImageView ivClassificationMore,
      LinearLayout llClassificationMore, TextView tvLabelTitle,
      View vLabel) {
    this.rootView = rootView;
    this.ivClassificationMore = ivClassificationMore;
    this.llClassificationMore = llClassificationMore;
    this.tvLabelTitle = tvLabelTitle;
    this.vLabel = vLabel;
  }

  /**
   * Returns the same object as getRoot, but typed as FrameLayout, so callers need no cast.
   */
  public final FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutItemTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutItemTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; the addView below attaches when asked,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutItemTitleBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClassificationMore;
      ImageView ivClassificationMore = (ImageView) s_2.i(id, rootView);
      if (ivClassificationMore == null) {
        break missingId;
      }

      id = R.id.llClassificationMore;
      LinearLayout llClassificationMore = (LinearLayout) s_2.i(id, rootView);
      if (llClassificationMore == null) {
        break missingId;
      }

      id = R.id.tvLabelTitle;
      TextView tvLabelTitle = (TextView) s_2.i(id, rootView);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.vLabel;
      // Kept as a plain View, so the label may be any view type.
      View vLabel = s_2.i(id, rootView);
      if (vLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups succeed.
      return new LayoutItemTitleBinding((FrameLayout) rootView, ivClassificationMore,
          llClassificationMore, tvLabelTitle, vLabel);
    }
    // For example, if the image and the row are found but tvLabelTitle is null, id holds
    // R.id.tvLabelTitle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
