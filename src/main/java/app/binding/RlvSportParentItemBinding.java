/*
 * Inflates R.layout.rlv_sport_parent_item and binds its ConstraintLayout root, keeping no child
 * references. bind checks fourteen camel-case ids in a fixed order through m6.s_2.i. A null at any
 * step jumps to the exception, which names that id. Both inflate overloads go through bind, so a
 * tree from either path meets the same checks.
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

public final class RlvSportParentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RlvSportParentItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RlvSportParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvSportParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; adding the root to it is a separate
    // step below.
    View root = inflater.inflate(R.layout.rlv_sport_parent_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvSportParentItemBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id at the value of the failed lookup, and that value selects the name in
    // the exception.
    missingId: {
      // ImgReport, with its capital I, is checked before flComment and the lowercase ids. A tree
      // lacking both ImgReport and img therefore reports ImgReport.
      id = R.id.ImgReport;
      ImageView ImgReport = (ImageView) m6.s_2.i(id, rootView);
      if (ImgReport == null) {
        break missingId;
      }

      // flComment, llLike, llMsg and llReport are all cast to LinearLayout, so any other container
      // class under these ids throws ClassCastException.
      id = R.id.flComment;
      LinearLayout flComment = (LinearLayout) m6.s_2.i(id, rootView);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) m6.s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgLike;
      ImageView imgLike = (ImageView) m6.s_2.i(id, rootView);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.imgMsg;
      ImageView imgMsg = (ImageView) m6.s_2.i(id, rootView);
      if (imgMsg == null) {
        break missingId;
      }

      // ivUserAvatar is the fourth ImageView checked, after ImgReport, img, imgLike and imgMsg.
      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) m6.s_2.i(id, rootView);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = (LinearLayout) m6.s_2.i(id, rootView);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = (LinearLayout) m6.s_2.i(id, rootView);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = (LinearLayout) m6.s_2.i(id, rootView);
      if (llReport == null) {
        break missingId;
      }

      // The five TextViews from tvCommentContent to tvUserName finish the sequence; tvUserName is
      // last, so it is reported only when everything before it resolved.
      id = R.id.tvCommentContent;
      TextView tvCommentContent = (TextView) m6.s_2.i(id, rootView);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = (TextView) m6.s_2.i(id, rootView);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) m6.s_2.i(id, rootView);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = (TextView) m6.s_2.i(id, rootView);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) m6.s_2.i(id, rootView);
      if (tvUserName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even after all
      // fourteen checks passed.
      return new RlvSportParentItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
