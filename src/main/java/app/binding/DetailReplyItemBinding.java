/*
 * Binds the item_detail_reply layout and exposes only its root ConstraintLayout through getRoot.
 * inflate builds the tree and passes it to bind, which checks ivUserAvatar, tvCommentContent,
 * tvReplyTime, tvUserHeadDefault and tvUserName in turn. A null result from ViewFinder.findChild
 * for any of them ends in a NullPointerException naming that ID; when all five are present, the
 * binding wraps the root alone.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.LayoutBinding;

// 回复项的视图绑定类
public final class DetailReplyItemBinding implements LayoutBinding {

  public final ConstraintLayout root;

  public DetailReplyItemBinding(ConstraintLayout rootView) {
    this.root = rootView;
  }

  // 获取根视图
  @Override
  public View getRoot() {
    return this.root;
  }

  // 静态方法，用于加载布局并返回绑定对象
  public static DetailReplyItemBinding inflate(LayoutInflater inflate) {
    return DetailReplyItemBinding.inflate(inflate, (ViewGroup) null, false);
  }

  // 静态方法，用于加载布局并返回绑定对象，并指定父容器
  public static DetailReplyItemBinding inflate(LayoutInflater inflate, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching happens below,
    // and requires parent to be non-null when attachToParent is true.
    View root = inflate.inflate(R.layout.item_detail_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DetailReplyItemBinding.bind(root);
  }

  // 静态方法，用于绑定视图并返回绑定对象
  public static DetailReplyItemBinding bind(View root) {
    // id is updated before each lookup; the nested ifs fall through with it unchanged on the first
    // null, which is how the thrown message names that view.
    int id = R.id.ivUserAvatar;
    ImageView ivUserAvatar = (ImageView) ViewFinder.findChild(R.id.ivUserAvatar, root);
    if (ivUserAvatar != null) {
      id = R.id.tvCommentContent;
      TextView tvCommentContent = (TextView) ViewFinder.findChild(R.id.tvCommentContent, root);
      if (tvCommentContent != null) {
        id = R.id.tvReplyTime;
        TextView tvReplyTime = (TextView) ViewFinder.findChild(R.id.tvReplyTime, root);
        if (tvReplyTime != null) {
          id = R.id.tvUserHeadDefault;
          TextView tvUserHeadDefault = (TextView) ViewFinder.findChild(R.id.tvUserHeadDefault, root);
          if (tvUserHeadDefault != null) {
            id = R.id.tvUserName;
            TextView tvUserName = (TextView) ViewFinder.findChild(R.id.tvUserName, root);
            if (tvUserName != null) {
              // The five checked children are not kept, so their presence is the only thing bind
              // enforces about them.
              return new DetailReplyItemBinding((ConstraintLayout) root);
            }
          }
        }
      }
    }
    // getResourceName expands the ID to its package:type/entry name, e.g. id/tvReplyTime when the
    // reply-time view is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
