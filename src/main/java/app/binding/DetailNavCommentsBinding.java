/*
 * Binds the comments panel, exposing the reply input, its container, the refresh wrapper, the
 * content layout, the comment list, the hot and new tabs and a keyboard view. Control enters
 * through either inflate overload, which delegates to bind. bind resolves ten child ids in a fixed
 * order and builds the binding only if every one is found; otherwise it throws, naming the first
 * missing id. All fields are final, so a binding always refers to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class DetailNavCommentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText replyEdit;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView hotTab;

  @NonNull
  public final TextView newTab;

  @NonNull
  public final View keyboardView;

  /**
   * hotTab and newTab share the TextView type, as do several layout parameters. Swapping arguments
   * compiles without error, so the order must match the call in bind.
   */
  public DetailNavCommentsBinding(@NonNull RelativeLayout rootView, @NonNull EditText replyEdit,
      @NonNull LinearLayout inputLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView commentList,
      @NonNull TextView hotTab, @NonNull TextView newTab, @NonNull View keyboardView) {
    this.root = rootView;
    this.replyEdit = replyEdit;
    this.inputLayout = inputLayout;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.commentList = commentList;
    this.hotTab = hotTab;
    this.newTab = newTab;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DetailNavCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailNavCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent, which bind requires. A supplied
    // parent still contributes layout params.
    View root = inflater.inflate(R.layout.fragment_detail_nav_comments, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailNavCommentsBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. For example, if btn_send and edt_reply resolve but
    // llCommentsTitleBar does not, the break leaves id at R.id.llCommentsTitleBar and the message
    // names it.
    int id;
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = (TextView) ViewBindings.findChildViewById(R.id.btn_send, rootView);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_reply;
      EditText replyEdit = (EditText) ViewBindings.findChildViewById(R.id.edt_reply, rootView);
      if (replyEdit == null) {
        break missingId;
      }

      id = R.id.llCommentsTitleBar;
      LinearLayout llCommentsTitleBar = (LinearLayout) ViewBindings.findChildViewById(R.id.llCommentsTitleBar, rootView);
      if (llCommentsTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_input, rootView);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(R.id.refreshLayout, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_root;
      // contentLayout is the child with id rl_root. It is a separate view from rootView, which is
      // what the root field holds.
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(R.id.rl_root, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rvCommentList;
      RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(R.id.rvCommentList, rootView);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.tvCommentHot;
      TextView hotTab = (TextView) ViewBindings.findChildViewById(R.id.tvCommentHot, rootView);
      if (hotTab == null) {
        break missingId;
      }

      id = R.id.tvCommentNew;
      TextView newTab = (TextView) ViewBindings.findChildViewById(R.id.tvCommentNew, rootView);
      if (newTab == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      View keyboardView = ViewBindings.findChildViewById(R.id.view_keyboard, rootView);
      if (keyboardView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new DetailNavCommentsBinding((RelativeLayout) rootView, replyEdit, inputLayout,
          refreshLayout, contentLayout, commentList, hotTab, newTab, keyboardView);
    }
    // The numeric id is converted to its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
