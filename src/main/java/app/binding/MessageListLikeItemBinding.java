/*
 * Wraps the ConstraintLayout root of rlv_message_list_like_item together with the child whose ID
 * is view. Callers inflate or bind. bind checks nine children in turn, keeps the root and the view
 * child, and throws NullPointerException naming the first child that is missing.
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

public final class MessageListLikeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the child that bind finds under R.id.view. Unlike the other checked children it is kept,
   * and the constructor stores it as given.
   */
  @NonNull
  public final View view;

  public MessageListLikeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only shapes layout params, and a true
    // attachToParent with a null parent throws at addView.
    @NonNull View root = inflater.inflate(R.layout.rlv_message_list_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListLikeItemBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // Nine checks run in this order, from ct_root through view. If tv_name and tv_time are both
      // absent, the tv_name check breaks first and the message names tv_name.
      id = R.id.ct_root;
      ConstraintLayout ctRoot = (ConstraintLayout) s_2.i(id, rootView);
      if (ctRoot == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = (ImageView) s_2.i(id, rootView);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tvHeadDefault;
      TextView tvHeadDefault = (TextView) s_2.i(id, rootView);
      if (tvHeadDefault == null) {
        break missingId;
      }

      id = R.id.tv_like_txt;
      TextView tvLikeTxt = (TextView) s_2.i(id, rootView);
      if (tvLikeTxt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = (TextView) s_2.i(id, rootView);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // There is no cast here, so a child of any View type satisfies this check, and it is the one
      // child passed to the constructor.
      View view = s_2.i(id, rootView);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new MessageListLikeItemBinding((ConstraintLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
