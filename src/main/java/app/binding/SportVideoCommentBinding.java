/*
 * Wraps fragment_sport_video_commment, whose root bind casts to NestedScrollView. bind checks six
 * ids in order and keeps four: the refresh layout, the comment list and the two tab texts. The two
 * tab texts are stored under the field names tabHot and tabNew. llCommentsTitleBar and rl_root
 * only need to be present. A missing id produces a NullPointerException that names the first
 * absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SportVideoCommentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is the inflated root, cast from View in bind.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Mapped from R.layout.fragment_sport_video_commment [@+id/refreshLayout]
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Mapped from R.layout.fragment_sport_video_commment [@+id/rvCommentList]
   */
  @NonNull
  public final RecyclerView rvCommentList;

  /**
   * Mapped from R.layout.fragment_sport_video_commment [@+id/tvCommentHot]
   */
  @NonNull
  public final TextView tabHot;

  /**
   * Mapped from R.layout.fragment_sport_video_commment [@+id/tvCommentNew]
   */
  @NonNull
  public final TextView tabNew;

  /**
   * The parameter names follow the ids, while the fields are named tabHot and tabNew. tvCommentHot
   * goes to tabHot and tvCommentNew goes to tabNew. Both are TextView, so a swapped call would
   * still compile.
   */
  public SportVideoCommentBinding(@NonNull NestedScrollView rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCommentList,
      @NonNull TextView tvCommentHot, @NonNull TextView tvCommentNew) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvCommentList = rvCommentList;
    this.tabHot = tvCommentHot;
    this.tabNew = tvCommentNew;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_sport_video_commment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportVideoCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.llCommentsTitleBar;
      LinearLayout llCommentsTitleBar = (LinearLayout) m6.s_2.i(id, rootView);
      if (llCommentsTitleBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) m6.s_2.i(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_root;
      // rl_root must be a RelativeLayout for the cast to pass, though it is not kept.
      RelativeLayout rlRoot = (RelativeLayout) m6.s_2.i(id, rootView);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rvCommentList;
      RecyclerView rvCommentList = (RecyclerView) m6.s_2.i(id, rootView);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.tvCommentHot;
      TextView tvCommentHot = (TextView) m6.s_2.i(id, rootView);
      if (tvCommentHot == null) {
        break missingId;
      }

      id = R.id.tvCommentNew;
      TextView tvCommentNew = (TextView) m6.s_2.i(id, rootView);
      if (tvCommentNew == null) {
        break missingId;
      }

      // The arguments match the constructor order: root, refreshLayout, rvCommentList, then the
      // hot and new tab texts.
      return new SportVideoCommentBinding((NestedScrollView) rootView, refreshLayout, rvCommentList,
          tvCommentHot, tvCommentNew);
    }
    // This line is reached only by a break. For example, if refreshLayout is absent, rl_root and
    // the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a caller never receives a binding with any of the kept fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
