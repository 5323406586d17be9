/*
 * Binds the activity_edit_comment layout, whose root is a RelativeLayout. bind checks four ids in
 * a fixed order and keeps every one of them as a public field: the DeletableLinearLayout, the
 * title EditText, the close ImageView and the publish TextView. Callers reach views through these
 * fields instead of searching again. The two inflate overloads differ only in whether a parent is
 * given; both end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornelix.daqiandy.widgets.DeletableLinearLayout;
import com.hugewaves.vidiwave.R;

public final class EditCommentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DeletableLinearLayout dllEditContent;

  @NonNull
  public final EditText etEditTitle;

  @NonNull
  public final ImageView ivCloseEdit;

  @NonNull
  public final TextView tvPublishBtn;

  public EditCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull DeletableLinearLayout dllEditContent, @NonNull EditText etEditTitle,
      @NonNull ImageView ivCloseEdit, @NonNull TextView tvPublishBtn) {
    this.rootView = rootView;
    this.dllEditContent = dllEditContent;
    this.etEditTitle = etEditTitle;
    this.ivCloseEdit = ivCloseEdit;
    this.tvPublishBtn = tvPublishBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView when asked gives the same tree as inflating
    // attached, and keeps bind working on the inflated root itself; a true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the error below.
    int id;
    // id always holds the most recently checked id, so breaking out reports the view that failed.
    // For example, if dllEditContent is found but etEditTitle is null, id equals R.id.etEditTitle
    // and the message names that entry.
    missingId: {
      id = R.id.dllEditContent;
      DeletableLinearLayout dllEditContent = (DeletableLinearLayout) m6.s_2.i(id, rootView);
      if (dllEditContent == null) {
        break missingId;
      }

      id = R.id.etEditTitle;
      EditText etEditTitle = (EditText) m6.s_2.i(id, rootView);
      if (etEditTitle == null) {
        break missingId;
      }

      id = R.id.ivCloseEdit;
      ImageView ivCloseEdit = (ImageView) m6.s_2.i(id, rootView);
      if (ivCloseEdit == null) {
        break missingId;
      }

      id = R.id.tvPublishBtn;
      TextView tvPublishBtn = (TextView) m6.s_2.i(id, rootView);
      if (tvPublishBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four views are found, so a root of another
      // type fails with ClassCastException only when every id is present.
      return new EditCommentBinding((RelativeLayout) rootView, dllEditContent, etEditTitle,
          ivCloseEdit, tvPublishBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
