/*
 * Builds and checks a skeleton placeholder from layout_skeleton_view_filt whose root is a
 * LinearLayout. bind looks up eighteen child ids in three rows of six, prefixed v, vv and vvv, and
 * each row runs 1, 11, 2, 22, 3, 33. Unlike the other bindings here, every child found is kept as
 * a field, and each is typed as plain View, so no child cast can fail. inflate builds the tree,
 * optionally attaches it, and calls bind. The first null lookup makes bind throw
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * it was built with.
 */
public final class SkeletonViewFiltBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The v row starts here. Each field holds the view found under the id of the same name minus the
   * View suffix, for example v1View from R.id.v1.
   */
  @NonNull
  public final View v1View;

  @NonNull
  public final View v11View;

  @NonNull
  public final View v2View;

  @NonNull
  public final View v22View;

  @NonNull
  public final View v3View;

  @NonNull
  public final View v33View;

  /**
   * The vv row follows the same 1, 11, 2, 22, 3, 33 order as the v row. The field order, the
   * constructor's parameter order and the lookup order in bind all agree.
   */
  @NonNull
  public final View vv1View;

  @NonNull
  public final View vv11View;

  @NonNull
  public final View vv2View;

  @NonNull
  public final View vv22View;

  @NonNull
  public final View vv3View;

  @NonNull
  public final View vv33View;

  /**
   * The vvv row completes the eighteen child fields in the same order.
   */
  @NonNull
  public final View vvv1View;

  @NonNull
  public final View vvv11View;

  @NonNull
  public final View vvv2View;

  @NonNull
  public final View vvv22View;

  @NonNull
  public final View vvv3View;

  @NonNull
  public final View vvv33View;

  /**
   * All eighteen child parameters share the type View, so swapping two arguments still compiles
   * but stores a view in the wrong field. Keep the argument list in step with the call in bind.
   */
  public SkeletonViewFiltBinding(@NonNull LinearLayout rootView, @NonNull View v1View,
      @NonNull View v11View, @NonNull View v2View, @NonNull View v22View, @NonNull View v3View,
      @NonNull View v33View, @NonNull View vv1View, @NonNull View vv11View, @NonNull View vv2View,
      @NonNull View vv22View, @NonNull View vv3View, @NonNull View vv33View,
      @NonNull View vvv1View, @NonNull View vvv11View, @NonNull View vvv2View,
      @NonNull View vvv22View, @NonNull View vvv3View, @NonNull View vvv33View) {
    this.rootView = rootView;
    this.v1View = v1View;
    this.v11View = v11View;
    this.v2View = v2View;
    this.v22View = v22View;
    this.v3View = v3View;
    this.v33View = v33View;
    this.vv1View = vv1View;
    this.vv11View = vv11View;
    this.vv2View = vv2View;
    this.vv22View = vv22View;
    this.vv3View = vv3View;
    this.vv33View = vv33View;
    this.vvv1View = vvv1View;
    this.vvv11View = vvv11View;
    this.vvv2View = vvv2View;
    this.vvv22View = vvv22View;
    this.vvv3View = vvv3View;
    this.vvv33View = vvv33View;
  }

  @NonNull
  public static SkeletonViewFiltBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run row by row. For example, if every id through vv3 resolves and vv33 gives null,
    // id equals R.id.vv33 at the break and the message names vv33.
    missingId: {
      id = R.id.v1;
      View v1View = s_2.i(id, rootView);
      if (v1View == null) {
        break missingId;
      }

      id = R.id.v11;
      View v11View = s_2.i(id, rootView);
      if (v11View == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2View = s_2.i(id, rootView);
      if (v2View == null) {
        break missingId;
      }

      id = R.id.v22;
      View v22View = s_2.i(id, rootView);
      if (v22View == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3View = s_2.i(id, rootView);
      if (v3View == null) {
        break missingId;
      }

      id = R.id.v33;
      View v33View = s_2.i(id, rootView);
      if (v33View == null) {
        break missingId;
      }

      // The second row begins, in the same 1, 11, 2, 22, 3, 33 order as the first.
      id = R.id.vv1;
      View vv1View = s_2.i(id, rootView);
      if (vv1View == null) {
        break missingId;
      }

      id = R.id.vv11;
      View vv11View = s_2.i(id, rootView);
      if (vv11View == null) {
        break missingId;
      }

      id = R.id.vv2;
      View vv2View = s_2.i(id, rootView);
      if (vv2View == null) {
        break missingId;
      }

      id = R.id.vv22;
      View vv22View = s_2.i(id, rootView);
      if (vv22View == null) {
        break missingId;
      }

      id = R.id.vv3;
      View vv3View = s_2.i(id, rootView);
      if (vv3View == null) {
        break missingId;
      }

      id = R.id.vv33;
      View vv33View = s_2.i(id, rootView);
      if (vv33View == null) {
        break missingId;
      }

      // The third and last row begins, with the same order.
      id = R.id.vvv1;
      View vvv1View = s_2.i(id, rootView);
      if (vvv1View == null) {
        break missingId;
      }

      id = R.id.vvv11;
      View vvv11View = s_2.i(id, rootView);
      if (vvv11View == null) {
        break missingId;
      }

      id = R.id.vvv2;
      View vvv2View = s_2.i(id, rootView);
      if (vvv2View == null) {
        break missingId;
      }

      id = R.id.vvv22;
      View vvv22View = s_2.i(id, rootView);
      if (vvv22View == null) {
        break missingId;
      }

      id = R.id.vvv3;
      View vvv3View = s_2.i(id, rootView);
      if (vvv3View == null) {
        break missingId;
      }

      id = R.id.vvv33;
      View vvv33View = s_2.i(id, rootView);
      if (vvv33View == null) {
        break missingId;
      }

      // The argument order here must match the constructor parameters exactly. The root cast
      // throws ClassCastException only after all eighteen children were found.
      return new SkeletonViewFiltBinding((LinearLayout) rootView, v1View, v11View, v2View, v22View,
          v3View, v33View, vv1View, vv11View, vv2View, vv22View, vv3View, vv33View, vvv1View,
          vvv11View, vvv2View, vvv22View, vvv3View, vvv33View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SkeletonViewFiltBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflater cannot turn the layout root's layout attributes
    // into params, and the view is never attached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonViewFiltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here. Attaching is done below and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_skeleton_view_filt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
