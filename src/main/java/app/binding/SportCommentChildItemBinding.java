/*
 * Wraps the ConstraintLayout root of rlv_sport_comment_child_item. Inflation flows through the
 * three-argument inflate into bind, which requires thirteen children. These are three ImageViews
 * for report, like and message, three LinearLayouts, the tvLike and tvMsg texts, the reply avatar,
 * comment content, reply time, reply user and user name. Only the root is stored, and the first
 * absent child aborts with NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import m6.s_2;

public final class SportCommentChildItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SportCommentChildItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportCommentChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportCommentChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only for layout params. A true attachToParent
    // with a null parent throws at addView.
    @NonNull View root = inflater.inflate(R.layout.rlv_sport_comment_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportCommentChildItemBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // The order of checks decides the error. IDs are tested as listed, starting at ImgReport, so a
    // layout missing both llMsg and tvMsg reports llMsg.
    missingId: {
      id = R.id.ImgReport;
      ImageView imgReport = (ImageView) s_2.i(id, rootView);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.imgLike;
      ImageView imgLike = (ImageView) s_2.i(id, rootView);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.imgMsg;
      ImageView imgMsg = (ImageView) s_2.i(id, rootView);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.ivReplyUserAvatar;
      ImageView ivReplyUserAvatar = (ImageView) s_2.i(id, rootView);
      if (ivReplyUserAvatar == null) {
        break missingId;
      }

      id = R.id.llLike;
      // These three checks cast to LinearLayout. A child with the right ID but another widget type
      // throws ClassCastException before the null test, not the missing-view error.
      LinearLayout llLike = (LinearLayout) s_2.i(id, rootView);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = (LinearLayout) s_2.i(id, rootView);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = (LinearLayout) s_2.i(id, rootView);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = (TextView) s_2.i(id, rootView);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = (TextView) s_2.i(id, rootView);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) s_2.i(id, rootView);
      if (tvMsg == null) {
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

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) s_2.i(id, rootView);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new SportCommentChildItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
