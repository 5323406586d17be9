/*
 * Wraps the fragment_home_category_option layout around its ConstraintLayout root. inflate
 * produces the view tree and passes it to bind, which requires five child IDs in a fixed order and
 * stores every one of them. Each public field therefore matches one checked ID. Any absent ID
 * stops bind with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FragmentHomeCategoryOptionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout ctHide;

  public final ConstraintLayout ctSave;

  public final ConstraintLayout ctShare;

  public final ImageView ivSave;

  /**
   * Typed as plain View, so any view class under the top ID satisfies bind.
   */
  public final View top;

  public FragmentHomeCategoryOptionBinding(ConstraintLayout rootView,
      ConstraintLayout ctHide, ConstraintLayout ctSave,
      ConstraintLayout ctShare, ImageView ivSave, View top) {
    this.rootView = rootView;
    this.ctHide = ctHide;
    this.ctSave = ctSave;
    this.ctShare = ctShare;
    this.ivSave = ivSave;
    this.top = top;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentHomeCategoryOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeCategoryOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; the inflater gets false so it only borrows the
    // parent for layout params.
    View root = inflater.inflate(R.layout.fragment_home_category_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeCategoryOptionBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ct_hide;
      ConstraintLayout ctHide = s_2.i(id, rootView);
      if (ctHide == null) {
        break missingId;
      }

      id = R.id.ct_save;
      ConstraintLayout ctSave = s_2.i(id, rootView);
      if (ctSave == null) {
        break missingId;
      }

      id = R.id.ct_share;
      ConstraintLayout ctShare = s_2.i(id, rootView);
      if (ctShare == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = s_2.i(id, rootView);
      if (ivSave == null) {
        break missingId;
      }

      // Last check; if both iv_save and top are missing, iv_save is the one reported.
      id = R.id.top;
      View top = s_2.i(id, rootView);
      if (top == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the checks above.
      return new FragmentHomeCategoryOptionBinding((ConstraintLayout) rootView, ctHide, ctSave,
          ctShare, ivSave, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
