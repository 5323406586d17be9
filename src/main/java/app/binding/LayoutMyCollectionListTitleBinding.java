/*
 * Wraps the collection list title layout: a FrameLayout root with a label title text, a label
 * image, and a "more" row with its icon. bind requires all four children but keeps only the root
 * and the title text. The inflate overloads create the layout and pass its root to bind, which
 * throws with the resource name of the first missing child.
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

import ui.RootBinding;
import util.ViewFinder;

public final class LayoutMyCollectionListTitleBinding implements RootBinding {
  public final FrameLayout rootView;

  public final TextView labelTitleText;

  public LayoutMyCollectionListTitleBinding(FrameLayout rootView,
      TextView labelTitleText) {
    this.rootView = rootView;
    this.labelTitleText = labelTitleText;
  }

  /**
   * Returns the same object as getRoot, but typed as FrameLayout so callers need no cast.
   */
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutMyCollectionListTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMyCollectionListTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_collection_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run ivClassificationMore, llClassificationMore, tvLabelTitle, then vLabel. If both
   * the title text and vLabel are absent, the message names tvLabelTitle because it is checked
   * first.
   */
  public static LayoutMyCollectionListTitleBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ivClassificationMore;
      ImageView ivClassificationMore = (ImageView) ViewFinder.findChildViewById(R.id.ivClassificationMore, rootView);
      if (ivClassificationMore == null) {
        break missingId;
      }

      id = R.id.llClassificationMore;
      LinearLayout llClassificationMore = (LinearLayout) ViewFinder.findChildViewById(R.id.llClassificationMore, rootView);
      if (llClassificationMore == null) {
        break missingId;
      }

      id = R.id.tvLabelTitle;
      TextView tvLabelTitle = (TextView) ViewFinder.findChildViewById(R.id.tvLabelTitle, rootView);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.vLabel;
      ImageView vLabel = (ImageView) ViewFinder.findChildViewById(R.id.vLabel, rootView);
      if (vLabel == null) {
        break missingId;
      }

      // Only the title text is carried into the holder; the three other checked views stay
      // reachable only through the root.
      return new LayoutMyCollectionListTitleBinding((FrameLayout) rootView, tvLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
