/*
 * Checks a layout_mine_item view for its item_img, item_num and item_txt children, in that order,
 * and exposes only the ConstraintLayout root. bind throws a NullPointerException naming the first
 * child whose lookup returns null, and inflate feeds a freshly inflated, unattached root into
 * bind.
 */
package app.binding;

import com.hugewaves.vidiwave.R;

public final class MineItemBinding implements androidx.viewbinding.ViewBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public MineItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final android.view.View getRoot() {
    return rootView;
  }

  public static MineItemBinding bind(android.view.View rootView) {
    // Required children are checked in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.item_img;
      android.widget.ImageView itemImg = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_num;
      android.widget.TextView itemNum = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (itemNum == null) {
        break missingId;
      }

      id = R.id.item_txt;
      android.widget.TextView itemTxt = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (itemTxt == null) {
        break missingId;
      }

      // Because the cast happens here, a root of another type fails only after all three children
      // are found.
      return new MineItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MineItemBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; addView places the root after parent's
   * existing children.
   */
  public static MineItemBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.layout_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
