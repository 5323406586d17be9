/*
 * Wraps the ConstraintLayout root of the rlv_film_comment_child_item layout. The one-argument
 * inflate delegates to the three-argument inflate, which inflates the view, attaches it if asked,
 * and hands it to bind. bind requires six children, from the reply avatar to the user name, and
 * throws on the first one that is absent.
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

public final class FilmCommentChildItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FilmCommentChildItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCommentChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCommentChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the addView below is the only step that attaches the view. If the
    // parent is null and attachToParent is true, that call throws NullPointerException.
    @NonNull View root = inflater.inflate(R.layout.rlv_film_comment_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCommentChildItemBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // The checks run in a fixed order, with ivReplyUserAvatar first and tvUserName last. When
    // several children are absent, the error names the earliest one in this sequence.
    missingId: {
      id = R.id.ivReplyUserAvatar;
      ImageView ivReplyUserAvatar = (ImageView) s_2.i(id, rootView);
      if (ivReplyUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = (TextView) s_2.i(id, rootView);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = (TextView) s_2.i(id, rootView);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_reply_user;
      TextView tvReplyUser = (TextView) s_2.i(id, rootView);
      if (tvReplyUser == null) {
        break missingId;
      }

      id = R.id.tvReplyUserHeadDefault;
      TextView tvReplyUserHeadDefault = (TextView) s_2.i(id, rootView);
      if (tvReplyUserHeadDefault == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) s_2.i(id, rootView);
      if (tvUserName == null) {
        break missingId;
      }

      return new FilmCommentChildItemBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example,
    // the name ends in id/tvReplyTime when that child was the one found null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
