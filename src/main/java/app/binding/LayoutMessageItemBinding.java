/*
 * Inflates R.layout.layout_message_item and binds its root as a ConstraintLayout, keeping no other
 * view reference. bind checks ten ids in a fixed order, and one null result is enough to stop the
 * build. If several views are missing, the exception names only the first failure in that order.
 * inflate and bind share this single validation path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class LayoutMessageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root is the only state, so every child view has to be looked up again from the root by
   * whoever needs it.
   */
  public LayoutMessageItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following addView, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the code after this block with id set to the id that failed.
    missingId: {
      // group_type1 and group_type2 are cast to the ConstraintLayout Group helper, so views of
      // another class under these ids fail at the cast, not at the null check.
      id = R.id.group_type1;
      Group groupType1 = (Group) m6.s_2.i(id, rootView);
      if (groupType1 == null) {
        break missingId;
      }

      id = R.id.group_type2;
      Group groupType2 = (Group) m6.s_2.i(id, rootView);
      if (groupType2 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) m6.s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) m6.s_2.i(id, rootView);
      if (imgArrow == null) {
        break missingId;
      }

      // The six text views from tv_num to tv_type2_name must all resolve; none of them is passed
      // on, so the checks only decide between success and the exception.
      id = R.id.tv_num;
      TextView tvNum = (TextView) m6.s_2.i(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = (TextView) m6.s_2.i(id, rootView);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_sub_des;
      TextView tvSubDes = (TextView) m6.s_2.i(id, rootView);
      if (tvSubDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) m6.s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type1_name;
      TextView tvType1Name = (TextView) m6.s_2.i(id, rootView);
      if (tvType1Name == null) {
        break missingId;
      }

      id = R.id.tv_type2_name;
      TextView tvType2Name = (TextView) m6.s_2.i(id, rootView);
      if (tvType2Name == null) {
        break missingId;
      }

      // Reached only when all ten checks passed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutMessageItemBinding((ConstraintLayout) rootView);
    }
    // Converts the numeric id to its full resource name, so a missing tv_time gives a message
    // ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
