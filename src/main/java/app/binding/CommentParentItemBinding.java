/*
 * Builds and checks the view tree for one parent comment row. inflate creates the tree from
 * rlv_comment_parent_item, attaches it to a parent if asked, and passes the root to bind. bind
 * looks up five child ids in a fixed order. It then either returns a binding that holds only the
 * ConstraintLayout root, or throws NullPointerException naming the first id that did not resolve.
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
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

public final class CommentParentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CommentParentItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static CommentParentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The return at the end of this block is the only way past it without throwing. For example,
    // if img_head resolves but tv_author gives null, id still holds R.id.tv_author at the break,
    // so the message names tv_author.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = (ImageView) s_2.i(id, rootView);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) s_2.i(id, rootView);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) s_2.i(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) s_2.i(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new CommentParentItemBinding((ConstraintLayout) rootView);
    }
    // getResourceName gives the full package:id/entry form, so the message shows the exact layout
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommentParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null, or addView is
    // called on null.
    View root = inflater.inflate(R.layout.rlv_comment_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
