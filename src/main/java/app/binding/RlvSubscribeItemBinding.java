/*
 * Binds the rlv_subscribe_item layout. inflate builds the tree and passes its root to bind. bind
 * requires twenty-three child ids in the order written and throws a NullPointerException naming
 * the first one missing. The binding keeps the ConstraintLayout root and the line view, both final
 * and set once in the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;
import ui.LayoutBinding;
import util.ViewLookup;

public final class RlvSubscribeItemBinding implements LayoutBinding {
  /**
   * bind gets this by casting its argument after all lookups, so the layout's top element must be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so the layout may use any view class for the line id without a
   * cast failing in bind.
   */
  @NonNull
  public final View line;

  public RlvSubscribeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RlvSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the layout file are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root for bind, and parent only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.rlv_subscribe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvSubscribeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break jumps to the throw after this block, and the return at its end, reached only when
    // all lookups succeeded, is the sole path to a binding. Example: with ct_item and end_layout
    // present but fl_subs absent, id holds R.id.fl_subs at the break.
    missingId: {
      id = R.id.ct_item;
      // If a view is found under this id but has a class other than the cast expects, this line
      // throws ClassCastException rather than taking the missing-id path. The same holds for each
      // typed lookup below.
      ConstraintLayout ctItem = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (ctItem == null) {
        break missingId;
      }

      id = R.id.end_layout;
      FrameLayout endLayout = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.fl_subs;
      FrameLayout flSubs = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
      if (flSubs == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_sub;
      ImageView imgSub = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.lav_sub;
      LottieAnimationView lavSub = (LottieAnimationView) ViewLookup.findChildViewById(id, rootView);
      if (lavSub == null) {
        break missingId;
      }

      id = R.id.line;
      // There is no cast here, so only absence can fail this lookup. The result is the one child
      // view passed to the constructor.
      View line = ViewLookup.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_upcoming;
      LinearLayout llUpcoming = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llUpcoming == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_left_bout;
      TextView tvLeftBout = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvLeftBout == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_score;
      TextView tvLeftScore = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = R.id.tv_right_bout;
      TextView tvRightBout = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvRightBout == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_right_score;
      TextView tvRightScore = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvRightScore == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_subs_count;
      TextView tvSubsCount = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvSubsCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vs;
      TextView tvVs = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvVs == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so any missing id is reported before a root that is
      // not a ConstraintLayout would throw ClassCastException.
      return new RlvSubscribeItemBinding((ConstraintLayout) rootView, line);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/tv_vs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
