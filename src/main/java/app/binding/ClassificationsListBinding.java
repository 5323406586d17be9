/*
 * Binds layout_classifications_list. inflate creates the view tree, optionally attaches it to a
 * parent, and passes it to bind, which checks six child ids in a fixed order before wrapping the
 * root. The binding exposes only the root ConstraintLayout and the vLabel view. The image, layout,
 * list and title children must exist but are not kept, so callers that need them must look them up
 * again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ClassificationsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View vLabel;

  public ClassificationsListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View vLabel) {
    this.rootView = rootView;
    this.vLabel = vLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationsListBinding inflate(@NonNull final LayoutInflater inflater) {
    return ClassificationsListBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ClassificationsListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The parent is given to the inflater only for layout parameters. With attachToRoot true the
    // view is added by hand, which fails if root is null.
    final View view = inflater.inflate(R.layout.layout_classifications_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return ClassificationsListBinding.bind(view);
  }

  @NonNull
  public static ClassificationsListBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Ids are checked top to bottom, so when several are missing the exception names the first in
    // this order, e.g. iv_category_option before vLabel.
    missingId: {
      id = R.id.iv_category_option;
      final ImageView ivCategoryOption = (ImageView) s_2.i(id, rootView);
      if (ivCategoryOption == null) {
        break missingId;
      }

      id = R.id.ivClassificationMore;
      final ImageView ivClassificationMore = (ImageView) s_2.i(id, rootView);
      if (ivClassificationMore == null) {
        break missingId;
      }

      id = R.id.llClassificationMore;
      final LinearLayout llClassificationMore = (LinearLayout) s_2.i(id, rootView);
      if (llClassificationMore == null) {
        break missingId;
      }

      id = R.id.rvClassification;
      final RecyclerView rvClassification = (RecyclerView) s_2.i(id, rootView);
      if (rvClassification == null) {
        break missingId;
      }

      id = R.id.tvLabelTitle;
      final TextView tvLabelTitle = (TextView) s_2.i(id, rootView);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.vLabel;
      final View vLabel = s_2.i(id, rootView);
      if (vLabel == null) {
        break missingId;
      }

      // The root cast comes after all children are found. A layout whose root is not a
      // ConstraintLayout passes every presence check and then throws ClassCastException.
      return new ClassificationsListBinding((ConstraintLayout) rootView, vLabel);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
