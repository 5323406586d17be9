/*
 * Inflates a selectable list item whose root is a ConstraintLayout and binds it, exposing only
 * that root. Both inflate overloads end in bind. bind checks for a selection image, an image under
 * imgVip and a name text view, in that order. It casts the root between the second and third
 * checks.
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

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class RlvSearchConditionSelectItemBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout root;

  public RlvSearchConditionSelectItemBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RlvSearchConditionSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvSearchConditionSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach the view, so a non-null parent only gives layout params.
    // The addView attaches it when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.rlv_search_condition_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvSearchConditionSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgVip;
      ImageView imgVip = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgVip == null) {
        break missingId;
      }

      // The cast sits between the lookups. A missing img_selected or imgVip is reported before a
      // root of another type can throw ClassCastException. A wrong root type, however, throws
      // before tv_name is checked.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      return new RlvSearchConditionSelectItemBinding(constraint);
    }
    // id names the child whose lookup broke out of the block. For example, it holds R.id.tv_name
    // when only the name view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
