/*
 * Checks that an item_detail_comment view holds two parallel sets of comment widgets, one with ids
 * ending in Top and one without. Each set has an avatar, a user name, a default head text, a
 * comment title, content and tag, three comment images, a praise button and a praise count.
 * Alongside these are the ctCommon and ctTop containers, imgOperate and imgOperateTop, and imgTop.
 * bind looks up all 27 ids in a fixed order and throws a NullPointerException naming the first one
 * missing. On success the binding keeps only the ConstraintLayout root.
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
import viewbinding2.RootBinding;

public final class ItemDetailCommentBinding implements RootBinding {
  public final ConstraintLayout root;

  public ItemDetailCommentBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ItemDetailCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDetailCommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDetailCommentBinding bind(View rootView) {
    // The id of the view looked up last is reported when a required view is missing.
    int id;
    // Lookups stop at the first null, so the earliest missing id in this order is reported. For
    // example, with ivCommentImage1 and tvUserName both absent, the message names ivCommentImage1.
    missingId: {
      id = R.id.ctCommon;
      ConstraintLayout ctCommon = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (ctCommon == null) {
        break missingId;
      }

      id = R.id.ctTop;
      ConstraintLayout ctTop = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (ctTop == null) {
        break missingId;
      }

      id = R.id.imgOperate;
      ImageView imgOperate = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgOperate == null) {
        break missingId;
      }

      id = R.id.imgOperateTop;
      ImageView imgOperateTop = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgOperateTop == null) {
        break missingId;
      }

      // imgTop has no counterpart without the Top suffix, unlike the pairs around it.
      id = R.id.imgTop;
      ImageView imgTop = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgTop == null) {
        break missingId;
      }

      // Image slots 0, 1 and 2 are all required in both the plain and the Top set; none is
      // optional.
      id = R.id.ivCommentImage0;
      ImageView ivCommentImage0 = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCommentImage0 == null) {
        break missingId;
      }

      // Each Top view is checked right after its plain twin, so a missing Top view is reported
      // only when its plain twin is present.
      id = R.id.ivCommentImage0Top;
      ImageView ivCommentImage0Top = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCommentImage0Top == null) {
        break missingId;
      }

      id = R.id.ivCommentImage1;
      ImageView ivCommentImage1 = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCommentImage1 == null) {
        break missingId;
      }

      id = R.id.ivCommentImage1Top;
      ImageView ivCommentImage1Top = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCommentImage1Top == null) {
        break missingId;
      }

      id = R.id.ivCommentImage2;
      ImageView ivCommentImage2 = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCommentImage2 == null) {
        break missingId;
      }

      id = R.id.ivCommentImage2Top;
      ImageView ivCommentImage2Top = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCommentImage2Top == null) {
        break missingId;
      }

      id = R.id.ivPraiseBtn;
      ImageView ivPraiseBtn = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivPraiseBtn == null) {
        break missingId;
      }

      id = R.id.ivPraiseBtnTop;
      ImageView ivPraiseBtnTop = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivPraiseBtnTop == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatarTop;
      ImageView ivUserAvatarTop = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivUserAvatarTop == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentContentTop;
      TextView tvCommentContentTop = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCommentContentTop == null) {
        break missingId;
      }

      id = R.id.tvCommentTag;
      TextView tvCommentTag = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCommentTag == null) {
        break missingId;
      }

      id = R.id.tvCommentTagTop;
      TextView tvCommentTagTop = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCommentTagTop == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentTitleTop;
      TextView tvCommentTitleTop = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCommentTitleTop == null) {
        break missingId;
      }

      // The default head texts are required in both sets, just like the avatars checked above.
      id = R.id.tvHeadDefault;
      TextView tvHeadDefault = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvHeadDefault == null) {
        break missingId;
      }

      id = R.id.tvHeadDefaultTop;
      TextView tvHeadDefaultTop = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvHeadDefaultTop == null) {
        break missingId;
      }

      id = R.id.tvPraiseNum;
      TextView tvPraiseNum = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tvPraiseNumTop;
      TextView tvPraiseNumTop = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPraiseNumTop == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNameTop;
      TextView tvUserNameTop = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvUserNameTop == null) {
        break missingId;
      }

      // None of the views found above is passed on. The binding holds only the root, and that root
      // must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemDetailCommentBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break, with id still naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
