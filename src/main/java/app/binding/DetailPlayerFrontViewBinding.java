/*
 * Inflates or binds the front overlay of the detail player and checks nine ids one after another,
 * from fpbViewNowProgress through tvViewNowTextView. The first lookup that returns null ends the
 * sequence and is reported by resource name in a NullPointerException. When all nine pass, a
 * binding holding just the root ConstraintLayout is returned. Callers pass either a
 * LayoutInflater, with an optional parent, or a root view that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.FlatProgressBar;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

/**
 * Holds only the root; the other views checked in bind are not kept as fields.
 */
public final class DetailPlayerFrontViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DetailPlayerFrontViewBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DetailPlayerFrontViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPlayerFrontViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets the root take layout params from
    // the parent, while bind still receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_detail_player_front_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPlayerFrontViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fpbViewNowProgress;
      FlatProgressBar fpbViewNowProgress = (FlatProgressBar) s_2.i(id, rootView);
      if (fpbViewNowProgress == null) {
        break missingId;
      }

      id = R.id.ivReplayBtn;
      ImageView ivReplayBtn = (ImageView) s_2.i(id, rootView);
      if (ivReplayBtn == null) {
        break missingId;
      }

      id = R.id.llPlayerRecommendView;
      LinearLayout llPlayerRecommendView = (LinearLayout) s_2.i(id, rootView);
      if (llPlayerRecommendView == null) {
        break missingId;
      }

      id = R.id.llViewNowOrCancel;
      // llViewNowOrCancel is cast to ConstraintLayout, so the layout must declare a
      // ConstraintLayout or subclass under that id, or the cast throws ClassCastException.
      ConstraintLayout llViewNowOrCancel = (ConstraintLayout) s_2.i(id, rootView);
      if (llViewNowOrCancel == null) {
        break missingId;
      }

      id = R.id.rlViewNow;
      RelativeLayout rlViewNow = (RelativeLayout) s_2.i(id, rootView);
      if (rlViewNow == null) {
        break missingId;
      }

      id = R.id.rvPlayerRecommend;
      RecyclerView rvPlayerRecommend = (RecyclerView) s_2.i(id, rootView);
      if (rvPlayerRecommend == null) {
        break missingId;
      }

      id = R.id.tvCancelViewNow;
      TextView tvCancelViewNow = (TextView) s_2.i(id, rootView);
      if (tvCancelViewNow == null) {
        break missingId;
      }

      id = R.id.tvReplayBtnText;
      TextView tvReplayBtnText = (TextView) s_2.i(id, rootView);
      if (tvReplayBtnText == null) {
        break missingId;
      }

      // The last of the nine checks; reaching the return below means every id resolved.
      id = R.id.tvViewNowTextView;
      TextView tvViewNowTextView = (TextView) s_2.i(id, rootView);
      if (tvViewNowTextView == null) {
        break missingId;
      }

      return new DetailPlayerFrontViewBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break, when id names the view whose lookup returned null. For
    // example, a missing rvPlayerRecommend stops the run after six lookups, and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
