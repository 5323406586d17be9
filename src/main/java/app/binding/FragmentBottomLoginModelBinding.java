/*
 * Binds the fragment_bottom_login_model layout and exposes a type list, a top view and a privacy
 * text under a ConstraintLayout root. bind checks the three children in order and passes them to
 * the constructor. Both inflate paths go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import layoutbinding.LayoutBinding;
import util.ViewLookup;

public final class FragmentBottomLoginModelBinding implements LayoutBinding {
  public final ConstraintLayout root;
  public final RecyclerView rlvType;
  public final View top;
  public final TextView tvPrivacy;

  /**
   * The parameter names differ from the field names: typeList fills rlvType and privacy fills
   * tvPrivacy. Arguments must follow this order.
   */
  public FragmentBottomLoginModelBinding(ConstraintLayout root, RecyclerView typeList, View top,
      TextView privacy) {
    this.root = root;
    this.rlvType = typeList;
    this.top = top;
    this.tvPrivacy = privacy;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentBottomLoginModelBinding bind(View rootView) {
    int id;
    missingId: {
      RecyclerView rlvType = (RecyclerView) ViewLookup.findChildViewById(R.id.rlv_type, rootView);
      if (rlvType == null) {
        id = R.id.rlv_type;
        break missingId;
      }

      // The top view is looked up with no cast, so any view type with this id is accepted; the
      // only requirement is that it exists.
      View top = ViewLookup.findChildViewById(R.id.top, rootView);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }

      TextView privacy = (TextView) ViewLookup.findChildViewById(R.id.tv_privacy, rootView);
      if (privacy == null) {
        id = R.id.tv_privacy;
        break missingId;
      }

      ConstraintLayout ctContent = (ConstraintLayout) rootView;

      // The root is cast here, after all three children are found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentBottomLoginModelBinding(ctContent, rlvType, top, privacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentBottomLoginModelBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static FragmentBottomLoginModelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is added to parent only on request. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_login_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
