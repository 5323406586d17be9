/*
 * Binds item_detail_comment_new, a LinearLayout root, and exposes only that root. callers must
 * look up any child themselves. bind requires thirteen ids to be present: imgReport, imgTop,
 * ivPraiseBtn, ll_out_comment, recycler_reply, tvCommentContent, tv_comment_reply,
 * tv_comment_time, tvCommentTitle, tv_delete, tvHeadDefault, tvPraiseNum and tvUserName. Each
 * child must also match the declared type of its local. Inflation always goes through bind, which
 * stops at the first missing id and throws with its resource name.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import util.ViewLookup;
import viewbinding2.LayoutBinding;

public final class ItemDetailCommentBinding2 implements LayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemDetailCommentBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCommentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCommentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached against parent for layout params only. Attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_comment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCommentBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the last one tried for the error message.
    int id;
    missingId: {
      id = R.id.imgReport;
      ImageView imgReport = ViewLookup.findChildView(id, rootView);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewLookup.findChildView(id, rootView);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.ivPraiseBtn;
      ImageView ivPraiseBtn = ViewLookup.findChildView(id, rootView);
      if (ivPraiseBtn == null) {
        break missingId;
      }

      // The cast comes after the first three lookups. With a non-LinearLayout root, a missing
      // imgReport, imgTop or ivPraiseBtn is still reported as a missing view; otherwise
      // ClassCastException is thrown here and the later ids are never checked.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = R.id.ll_out_comment;
      LinearLayout llOutComment = ViewLookup.findChildView(id, rootView);
      if (llOutComment == null) {
        break missingId;
      }

      id = R.id.recycler_reply;
      // Must be a RecyclerView or a subclass, because the generic lookup result is cast to the
      // local's declared type.
      RecyclerView recyclerReply = ViewLookup.findChildView(id, rootView);
      if (recyclerReply == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewLookup.findChildView(id, rootView);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      TextView tvCommentReply = ViewLookup.findChildView(id, rootView);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewLookup.findChildView(id, rootView);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewLookup.findChildView(id, rootView);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewLookup.findChildView(id, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      // tvHeadDefault is declared as an ImageView. The view under that id must therefore be an
      // ImageView or a subclass, and a TextView there fails with ClassCastException instead of the
      // missing-view message.
      id = R.id.tvHeadDefault;
      ImageView tvHeadDefault = ViewLookup.findChildView(id, rootView);
      if (tvHeadDefault == null) {
        break missingId;
      }

      id = R.id.tvPraiseNum;
      TextView tvPraiseNum = ViewLookup.findChildView(id, rootView);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewLookup.findChildView(id, rootView);
      if (tvUserName == null) {
        break missingId;
      }

      // Only the root reaches the binding. The thirteen lookups act purely as presence and type
      // checks.
      return new ItemDetailCommentBinding2(rootView2);
    }
    // Example: if tv_delete is the first id not found, the ten earlier checks have passed, id
    // equals R.id.tv_delete, and the message ends with that id's package:id/tv_delete name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
