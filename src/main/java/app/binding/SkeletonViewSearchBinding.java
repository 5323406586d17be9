/*
 * Binds layout_skeleton_view_search, a LinearLayout-rooted layout, and exposes eighteen View
 * children, v1 through vvv33, as final fields. bind looks up each id in the same order the
 * constructor takes its arguments. It stops at the first missing id with a NullPointerException
 * naming it. Otherwise it casts the root to LinearLayout and builds the binding. Every child is
 * typed only as View, so nothing here depends on the kind of view behind each id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.RootBinding;

public final class SkeletonViewSearchBinding implements RootBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The eighteen View fields form three groups of six, v*, vv* and vvv*, and each group runs in
   * the order 1, 11, 2, 22, 3, 33.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v11;

  @NonNull
  public final View v2;

  @NonNull
  public final View v22;

  @NonNull
  public final View v3;

  @NonNull
  public final View v33;

  @NonNull
  public final View vv1;

  @NonNull
  public final View vv11;

  @NonNull
  public final View vv2;

  @NonNull
  public final View vv22;

  @NonNull
  public final View vv3;

  @NonNull
  public final View vv33;

  @NonNull
  public final View vvv1;

  @NonNull
  public final View vvv11;

  @NonNull
  public final View vvv2;

  @NonNull
  public final View vvv22;

  @NonNull
  public final View vvv3;

  @NonNull
  public final View vvv33;

  /**
   * Every child parameter has the type View, so the compiler cannot catch two swapped arguments.
   * The parameter order must match both the assignments below and the argument list at the end of
   * bind.
   */
  public SkeletonViewSearchBinding(@NonNull LinearLayout rootView, @NonNull View v1,
      @NonNull View v11, @NonNull View v2, @NonNull View v22, @NonNull View v3, @NonNull View v33,
      @NonNull View vv1, @NonNull View vv11, @NonNull View vv2, @NonNull View vv22,
      @NonNull View vv3, @NonNull View vv33, @NonNull View vvv1, @NonNull View vvv11,
      @NonNull View vvv2, @NonNull View vvv22, @NonNull View vvv3, @NonNull View vvv33) {
    this.rootView = rootView;
    this.v1 = v1;
    this.v11 = v11;
    this.v2 = v2;
    this.v22 = v22;
    this.v3 = v3;
    this.v33 = v33;
    this.vv1 = vv1;
    this.vv11 = vv11;
    this.vv2 = vv2;
    this.vv22 = vv22;
    this.vv3 = vv3;
    this.vv33 = vv33;
    this.vvv1 = vvv1;
    this.vvv11 = vvv11;
    this.vvv2 = vvv2;
    this.vvv22 = vvv22;
    this.vvv3 = vvv3;
    this.vvv33 = vvv33;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root stored by the constructor, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static SkeletonViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the optional addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_skeleton_view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonViewSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` names the first one that is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. For example, if both vv2 and vvv1 are
      // absent, the check for vv2 runs first, so the message names vv2.
      id = R.id.v1;
      View v1 = ViewFinder.findChildViewById(id, rootView);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v11;
      View v11 = ViewFinder.findChildViewById(id, rootView);
      if (v11 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewFinder.findChildViewById(id, rootView);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v22;
      View v22 = ViewFinder.findChildViewById(id, rootView);
      if (v22 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewFinder.findChildViewById(id, rootView);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v33;
      View v33 = ViewFinder.findChildViewById(id, rootView);
      if (v33 == null) {
        break missingId;
      }

      id = R.id.vv1;
      View vv1 = ViewFinder.findChildViewById(id, rootView);
      if (vv1 == null) {
        break missingId;
      }

      id = R.id.vv11;
      View vv11 = ViewFinder.findChildViewById(id, rootView);
      if (vv11 == null) {
        break missingId;
      }

      id = R.id.vv2;
      View vv2 = ViewFinder.findChildViewById(id, rootView);
      if (vv2 == null) {
        break missingId;
      }

      id = R.id.vv22;
      View vv22 = ViewFinder.findChildViewById(id, rootView);
      if (vv22 == null) {
        break missingId;
      }

      id = R.id.vv3;
      View vv3 = ViewFinder.findChildViewById(id, rootView);
      if (vv3 == null) {
        break missingId;
      }

      id = R.id.vv33;
      View vv33 = ViewFinder.findChildViewById(id, rootView);
      if (vv33 == null) {
        break missingId;
      }

      id = R.id.vvv1;
      View vvv1 = ViewFinder.findChildViewById(id, rootView);
      if (vvv1 == null) {
        break missingId;
      }

      id = R.id.vvv11;
      View vvv11 = ViewFinder.findChildViewById(id, rootView);
      if (vvv11 == null) {
        break missingId;
      }

      id = R.id.vvv2;
      View vvv2 = ViewFinder.findChildViewById(id, rootView);
      if (vvv2 == null) {
        break missingId;
      }

      id = R.id.vvv22;
      View vvv22 = ViewFinder.findChildViewById(id, rootView);
      if (vvv22 == null) {
        break missingId;
      }

      id = R.id.vvv3;
      View vvv3 = ViewFinder.findChildViewById(id, rootView);
      if (vvv3 == null) {
        break missingId;
      }

      id = R.id.vvv33;
      View vvv33 = ViewFinder.findChildViewById(id, rootView);
      if (vvv33 == null) {
        break missingId;
      }

      // Arguments are passed by position in the per-group order 1, 11, 2, 22, 3, 33. The cast to
      // LinearLayout happens only after all eighteen lookups succeed.
      return new SkeletonViewSearchBinding((LinearLayout) rootView, v1, v11, v2, v22, v3, v33, vv1,
          vv11, vv2, vv22, vv3, vv33, vvv1, vvv11, vvv2, vvv22, vvv3, vvv33);
    }
    // getResourceName converts the id left by the last assignment into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
