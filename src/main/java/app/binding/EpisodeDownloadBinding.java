/*
 * Binds the episode download screen layout to typed fields for its selection controls, download
 * list, start button, delete label and nested title binding. bind works through ten required ids
 * in a fixed order and stops at the first one that s_2.i does not return, throwing
 * NullPointerException with that id's resource name. The title child is handed to
 * DownloadTitleBinding.bind, so a nested binding is built as part of this one. The bottom-bar
 * getters are not checked during bind; each call looks its view up again from rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import m6.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding for {@code R.layout.activity_episode_download} layout resources. */
public final class EpisodeDownloadBinding implements ViewBinding {

  @NotNull public final LinearLayout rootView;

  @NotNull public final ImageView imgSelect;

  @NotNull public final ImageView imgStart;

  @NotNull public final LinearLayout llDetailInfo;

  @NotNull public final LinearLayout llSelect;

  @NotNull public final LinearLayout llSelectClick;

  @NotNull public final RecyclerView rlvDownload;

  @NotNull public final TextView startBtn;

  /**
   * Nested binding for the title view, created inside this class's bind from the view found under
   * R.id.title.
   */
  @NotNull public final DownloadTitleBinding title;

  @NotNull public final TextView tvDelete;

  public EpisodeDownloadBinding(
      @NotNull LinearLayout rootView,
      @NotNull ImageView imgSelect,
      @NotNull ImageView imgStart,
      @NotNull LinearLayout llDetailInfo,
      @NotNull LinearLayout llSelect,
      @NotNull LinearLayout llSelectClick,
      @NotNull RecyclerView rlvDownload,
      @NotNull TextView startBtn,
      @NotNull DownloadTitleBinding title,
      @NotNull TextView tvDelete) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.imgStart = imgStart;
    this.llDetailInfo = llDetailInfo;
    this.llSelect = llSelect;
    this.llSelectClick = llSelectClick;
    this.rlvDownload = rlvDownload;
    this.startBtn = startBtn;
    this.title = title;
    this.tvDelete = tvDelete;
  }

  /** The bottom bar: select-all label, selected size and delete icon, looked up in the root. */
  @NotNull public LinearLayout getLlBottom() {
    return rootView.findViewById(R.id.ll_bottom);
  }

  @NotNull public TextView getTvSelect() {
    // Like the other bottom-bar getters, this runs findViewById on the root on every call instead
    // of storing the view, so it reflects the current view tree.
    return rootView.findViewById(R.id.tv_select);
  }

  @NotNull public TextView getTvSize() {
    return rootView.findViewById(R.id.tv_size);
  }

  @NotNull public ImageView getIvDelete() {
    return rootView.findViewById(R.id.iv_delete);
  }

  @Override
  @NotNull public final View getRoot() {
    return rootView;
  }

  @NotNull
  public static EpisodeDownloadBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static EpisodeDownloadBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added to parent only when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_episode_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static EpisodeDownloadBinding bind(@NotNull View rootView) {
    // id is reassigned before each lookup, so on any break it holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = (ImageView) s_2.i(id, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ImageView imgStart = (ImageView) s_2.i(id, rootView);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.llDetailInfo;
      LinearLayout llDetailInfo = (LinearLayout) s_2.i(id, rootView);
      if (llDetailInfo == null) {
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

      id = R.id.rlv_download;
      RecyclerView rlvDownload = (RecyclerView) s_2.i(id, rootView);
      if (rlvDownload == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = (TextView) s_2.i(id, rootView);
      if (startBtn == null) {
        break missingId;
      }

      // textView2 has no field in the binding, but its absence still aborts binding with the
      // missing-id error.
      id = R.id.textView2;
      TextView textView2 = (TextView) s_2.i(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      // title is kept as a plain View and passed to DownloadTitleBinding.bind; any exception
      // thrown there propagates out of this method before tv_delete is checked.
      View title = s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }
      DownloadTitleBinding binding_title = DownloadTitleBinding.bind(title);

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) s_2.i(id, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      // This runs only after every lookup has succeeded; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new EpisodeDownloadBinding((LinearLayout) rootView, imgSelect, imgStart, llDetailInfo,
          llSelect, llSelectClick, rlvDownload, startBtn, binding_title, tvDelete);
    }
    // The id left from the failed step is converted to its resource name, so the message names the
    // exact view, for example the rlv_download entry if the list was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
