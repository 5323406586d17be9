/*
 * Binds the activity_history layout: a FrameLayout root with a selection row, a
 * SmartRefreshLayout, the rlv_history RecyclerView, a tv_delete TextView and a title bar. bind
 * checks the views in a fixed order and hands the view with id title to DownloadTitleBinding.bind,
 * so the title bar's own five views are checked as part of this binding. The result holds the
 * nested DownloadTitleBinding in titleBar rather than the raw title view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import m6.s_2;

public final class HistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSelectClick;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvHistory;

  /**
   * Built by DownloadTitleBinding.bind from the view with id title, so its fields point into this
   * same view tree.
   */
  @NonNull
  public final DownloadTitleBinding titleBar;

  @NonNull
  public final TextView tvDelete;

  public HistoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSelect,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llSelectClick,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvHistory,
      @NonNull DownloadTitleBinding titleBar, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.llSelect = llSelect;
    this.llSelectClick = llSelectClick;
    this.refreshLayout = refreshLayout;
    this.rlvHistory = rlvHistory;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is kept apart from inflation so that bind receives the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order, with textView2 and title placed between rlv_history and
    // tv_delete. A missing tv_delete is reported only after every earlier view, including the
    // title bar's children, has been found.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = (ImageView) s_2.i(id, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) s_2.i(id, rootView);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_select_click;
      LinearLayout llSelectClick = (LinearLayout) s_2.i(id, rootView);
      if (llSelectClick == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) s_2.i(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_history;
      RecyclerView rlvHistory = (RecyclerView) s_2.i(id, rootView);
      if (rlvHistory == null) {
        break missingId;
      }

      // textView2 must be present for bind to succeed. It is not passed to the constructor, so the
      // binding has no field for it.
      id = R.id.textView2;
      TextView textView2 = (TextView) s_2.i(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }
      // If the title view lacks one of its own children, the NullPointerException comes from
      // DownloadTitleBinding.bind and names that child, for example ll_back, not title.
      DownloadTitleBinding binding_title = DownloadTitleBinding.bind(title);

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) s_2.i(id, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new HistoryBinding((FrameLayout) rootView, imgSelect, llSelect, llSelectClick,
          refreshLayout, rlvHistory, binding_title, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
