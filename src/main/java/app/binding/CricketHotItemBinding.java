/*
 * Wraps an inflated rlv_cricket_hot_item layout and confirms that every expected child view exists
 * before returning an object. The two inflate methods build the view tree and pass it to bind.
 * bind walks the children in a fixed order and stops at the first absent one with a
 * NullPointerException naming that id. When every child is present, bind keeps the root and four
 * child views as final fields. bind can also be called directly on a view tree inflated elsewhere,
 * as long as its root is a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelix.daqiandy.widgets.CricketCircularImageView;
import com.nornelix.daqiandy.widgets.MarqueeTextView;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.RootBinding;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from.
 */
public final class CricketHotItemBinding implements RootBinding {
  /**
   * This is the exact view passed to bind, cast to ConstraintLayout, and getRoot hands back this
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * leftRed, rightRed, viewBottom and viewTop are the only children bind passes to the
   * constructor; the other children are checked for presence but not stored.
   */
  @NonNull
  public final View leftRed;

  @NonNull
  public final View rightRed;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Stores the given views as they are and does not check them or how they relate to rootView;
   * only bind guarantees they were found under the root.
   */
  public CricketHotItemBinding(@NonNull ConstraintLayout rootView, @NonNull View leftRed,
      @NonNull View rightRed, @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.leftRed = leftRed;
    this.rightRed = rightRed;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so LayoutInflater has no parent to resolve the
    // root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, but
    // attachToRoot is always false, so the call returns the layout root itself rather than the
    // parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.rlv_cricket_hot_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child still throws even though the view is
    // already in the parent.
    return bind(root);
  }

  /**
   * Children are checked in the order below, and the first failure ends the search, so only one
   * missing id is reported even when several are absent.
   */
  @NonNull
  public static CricketHotItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` names the first one that is missing.
    int id;
    missingId: {
      id = R.id.ct_left_name;
      ConstraintLayout ctLeftName = ViewFinder.findChildViewById(id, rootView);
      if (ctLeftName == null) {
        break missingId;
      }

      id = R.id.ct_right_name;
      ConstraintLayout ctRightName = ViewFinder.findChildViewById(id, rootView);
      if (ctRightName == null) {
        break missingId;
      }

      id = R.id.group_left_finish;
      Group groupLeftFinish = ViewFinder.findChildViewById(id, rootView);
      if (groupLeftFinish == null) {
        break missingId;
      }

      id = R.id.group_left_live;
      Group groupLeftLive = ViewFinder.findChildViewById(id, rootView);
      if (groupLeftLive == null) {
        break missingId;
      }

      id = R.id.group_right_finish;
      Group groupRightFinish = ViewFinder.findChildViewById(id, rootView);
      if (groupRightFinish == null) {
        break missingId;
      }

      id = R.id.group_right_live;
      Group groupRightLive = ViewFinder.findChildViewById(id, rootView);
      if (groupRightLive == null) {
        break missingId;
      }

      id = R.id.group_type1;
      Group groupType1 = ViewFinder.findChildViewById(id, rootView);
      if (groupType1 == null) {
        break missingId;
      }

      id = R.id.group_type2;
      Group groupType2 = ViewFinder.findChildViewById(id, rootView);
      if (groupType2 == null) {
        break missingId;
      }

      id = R.id.group_type3;
      Group groupType3 = ViewFinder.findChildViewById(id, rootView);
      if (groupType3 == null) {
        break missingId;
      }

      id = R.id.img_left;
      CricketCircularImageView imgLeft = ViewFinder.findChildViewById(id, rootView);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_live;
      LottieAnimationView imgLive = ViewFinder.findChildViewById(id, rootView);
      if (imgLive == null) {
        break missingId;
      }

      id = R.id.img_right;
      CricketCircularImageView imgRight = ViewFinder.findChildViewById(id, rootView);
      if (imgRight == null) {
        break missingId;
      }

      // This is the first lookup whose result reaches the constructor; the others are right_red,
      // view_bottom and view_top.
      id = R.id.left_red;
      View leftRed = ViewFinder.findChildViewById(id, rootView);
      if (leftRed == null) {
        break missingId;
      }

      id = R.id.ll_des;
      LinearLayout llDes = ViewFinder.findChildViewById(id, rootView);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.ll_left_name;
      LinearLayout llLeftName = ViewFinder.findChildViewById(id, rootView);
      if (llLeftName == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewFinder.findChildViewById(id, rootView);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_right_name;
      LinearLayout llRightName = ViewFinder.findChildViewById(id, rootView);
      if (llRightName == null) {
        break missingId;
      }

      id = R.id.ll_stream;
      LinearLayout llStream = ViewFinder.findChildViewById(id, rootView);
      if (llStream == null) {
        break missingId;
      }

      id = R.id.ll_stream_type;
      LinearLayout llStreamType = ViewFinder.findChildViewById(id, rootView);
      if (llStreamType == null) {
        break missingId;
      }

      id = R.id.right_red;
      View rightRed = ViewFinder.findChildViewById(id, rootView);
      if (rightRed == null) {
        break missingId;
      }

      // Example: if tv_date is absent, id already holds R.id.tv_date when the break runs, so the
      // message reads "Missing required view with ID: " followed by a name of the form
      // package:id/tv_date.
      id = R.id.tv_date;
      TextView tvDate = ViewFinder.findChildViewById(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewFinder.findChildViewById(id, rootView);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewFinder.findChildViewById(id, rootView);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_left_bout;
      TextView tvLeftBout = ViewFinder.findChildViewById(id, rootView);
      if (tvLeftBout == null) {
        break missingId;
      }

      id = R.id.tv_left_bout1;
      TextView tvLeftBout1 = ViewFinder.findChildViewById(id, rootView);
      if (tvLeftBout1 == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewFinder.findChildViewById(id, rootView);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_score;
      TextView tvLeftScore = ViewFinder.findChildViewById(id, rootView);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = R.id.tv_left_score1;
      TextView tvLeftScore1 = ViewFinder.findChildViewById(id, rootView);
      if (tvLeftScore1 == null) {
        break missingId;
      }

      id = R.id.tv_right_bout;
      TextView tvRightBout = ViewFinder.findChildViewById(id, rootView);
      if (tvRightBout == null) {
        break missingId;
      }

      id = R.id.tv_right_bout1;
      TextView tvRightBout1 = ViewFinder.findChildViewById(id, rootView);
      if (tvRightBout1 == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewFinder.findChildViewById(id, rootView);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_right_score;
      TextView tvRightScore = ViewFinder.findChildViewById(id, rootView);
      if (tvRightScore == null) {
        break missingId;
      }

      id = R.id.tv_right_score1;
      TextView tvRightScore1 = ViewFinder.findChildViewById(id, rootView);
      if (tvRightScore1 == null) {
        break missingId;
      }

      id = R.id.tv_running;
      MarqueeTextView tvRunning = ViewFinder.findChildViewById(id, rootView);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewFinder.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewFinder.findChildViewById(id, rootView);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewFinder.findChildViewById(id, rootView);
      if (viewTop == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // raises ClassCastException instead of the missing-view error.
      return new CricketHotItemBinding((ConstraintLayout) rootView, leftRed, rightRed, viewBottom,
          viewTop);
    }
    // Only a break reaches this line; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
