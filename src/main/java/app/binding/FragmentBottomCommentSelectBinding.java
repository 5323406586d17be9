/*
 * Inflates a bottom selection layout with delete, reply and report rows under a ConstraintLayout
 * root, and binds it. Both inflate overloads end in bind, so newly inflated views and existing
 * views pass the same checks. bind walks ten children in a fixed order and stops at the first one
 * missing. Only the three row layouts and the top view reach the constructor. The three image
 * views and three text views are checked for presence only.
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

public final class FragmentBottomCommentSelectBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final ConstraintLayout reportLayout;

  /**
   * This field is typed as plain View because bind does not cast its lookup, so the layout may use
   * any view class under R.id.top.
   */
  @NonNull
  public final View top;

  public FragmentBottomCommentSelectBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout deleteLayout, @NonNull ConstraintLayout replyLayout,
      @NonNull ConstraintLayout reportLayout, @NonNull View top) {
    this.root = root;
    this.deleteLayout = deleteLayout;
    this.replyLayout = replyLayout;
    this.reportLayout = reportLayout;
    this.top = top;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBottomCommentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomCommentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so a non-null parent only provides layout
    // params. The explicit addView attaches it when attachToParent is true, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_comment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomCommentSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order, and the first failure decides the error. For example, with
      // ct_reply and image2 both absent, the break at ct_reply fires first and only ct_reply is
      // named.
      id = R.id.ct_delete;
      // If a child carries this id but is not a ConstraintLayout, the cast throws
      // ClassCastException rather than the missing-view NullPointerException.
      ConstraintLayout deleteLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.ct_reply;
      ConstraintLayout replyLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.ct_report;
      ConstraintLayout reportLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (reportLayout == null) {
        break missingId;
      }

      // The image views here and the text views after them are only required to exist; none of the
      // six is passed to the constructor.
      id = R.id.image;
      ImageView image = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top;
      // No cast is applied here, which matches the plain View type of the top field.
      View top = ViewLookup.findChildViewById(id, rootView);
      if (top == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is always reported
      // before a wrong root type is.
      return new FragmentBottomCommentSelectBinding((ConstraintLayout) rootView, deleteLayout,
          replyLayout, reportLayout, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
