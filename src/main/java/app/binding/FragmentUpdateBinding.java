/*
 * Binds the fragment_update layout, whose root is a ConstraintLayout. bind checks eight children
 * in order (ct, ll_close, pb, rl_pb, title, tv_content, tv_update, tv_update_title) and stops with
 * a NullPointerException on the first one that is absent. Only ll_close, tv_content and tv_update
 * are kept as fields alongside the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.RootBinding;

public final class FragmentUpdateBinding implements RootBinding {
  public final ConstraintLayout root;

  public final LinearLayout llClose;

  public final TextView tvContent;

  public final TextView tvUpdate;

  /**
   * The parameter order differs from the field order, with root last, so positional callers must
   * follow this signature.
   */
  public FragmentUpdateBinding(LinearLayout llClose, TextView tvContent, TextView tvUpdate,
      ConstraintLayout root) {
    this.root = root;
    this.llClose = llClose;
    this.tvContent = tvContent;
    this.tvUpdate = tvUpdate;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FragmentUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it is attached below on request and must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUpdateBinding bind(View rootView) {
    // The id of the view looked up last is reported when a required view is missing.
    int id;
    // The first absent id in this order is the one reported. For example, if pb and tv_update are
    // both missing, pb is named.
    missingId: {
      // ct is a child ConstraintLayout looked up by id, separate from the root, which is cast from
      // rootView at the end.
      id = R.id.ct;
      ConstraintLayout ct = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (ct == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_pb;
      RelativeLayout rlPb = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlPb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the root last. A root of another type fails
      // this cast with ClassCastException.
      return new FragmentUpdateBinding(llClose, tvContent, tvUpdate, (ConstraintLayout) rootView);
    }
    // Reached only through a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
