/*
 * Wraps the download-cache screen layout in a typed holder for its child views. Both inflate
 * methods end in bind, and bind can also be called directly on an existing view. bind checks each
 * required child ID and then passes the views it found to the constructor, which only stores them.
 * Some checked children, such as cl_storage, img_empty, ll_layout, textView2, tv1 and
 * tv_empty_tip2, must be present but are not kept as fields. Every field is final, so a binding
 * never changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

public final class DownloadCacheBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NativeAdsView adsView;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout ctEmpty;

  @NonNull
  public final TextView freeSapce;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSelectClick;

  @NonNull
  public final TextView openDeviceStorageManager;

  @NonNull
  public final RecyclerView rlvDownload;

  @NonNull
  public final Switch switchNotification;

  /**
   * Holds a nested binding built from the included title view rather than the raw view, so the
   * title's own children are reached through this object.
   */
  @NonNull
  public final DownloadTitleBinding title;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView viewDownloadRanking;

  public DownloadCacheBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdsView adsView,
      @NonNull ConstraintLayout clNotification, @NonNull ConstraintLayout ctEmpty,
      @NonNull TextView freeSapce, @NonNull ImageView imgSelect, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llSelectClick, @NonNull TextView openDeviceStorageManager,
      @NonNull RecyclerView rlvDownload, @NonNull Switch switchNotification,
      @NonNull DownloadTitleBinding title, @NonNull TextView tvDelete,
      @NonNull TextView viewDownloadRanking) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.clNotification = clNotification;
    this.ctEmpty = ctEmpty;
    this.freeSapce = freeSapce;
    this.imgSelect = imgSelect;
    this.llSelect = llSelect;
    this.llSelectClick = llSelectClick;
    this.openDeviceStorageManager = openDeviceStorageManager;
    this.rlvDownload = rlvDownload;
    this.switchNotification = switchNotification;
    this.title = title;
    this.tvDelete = tvDelete;
    this.viewDownloadRanking = viewDownloadRanking;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and no parent supplies layout
   * parameters for it.
   */
  @NonNull
  public static DownloadCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated view itself rather
    // than the parent. Attaching is done separately below, which keeps bind receiving the layout
    // root in both cases.
    View root = inflater.inflate(R.layout.activity_download_cache, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadCacheBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed check breaks out of this labelled block and skips the return at its end. id still
    // holds the ID whose check failed, and the code after the block turns it into a resource name.
    missingId: {
      // IDs are checked in the order written here. If both ct_empty and tv_delete were absent, the
      // error would name ct_empty, because its check comes first.
      id = R.id.adsView;
      // Each result is cast to the expected widget type. A view with this ID but of another class
      // fails with ClassCastException instead of the missing-view error.
      NativeAdsView adsView = (NativeAdsView) m6.s_2.i(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.cl_storage;
      ConstraintLayout clStorage = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (clStorage == null) {
        break missingId;
      }

      id = R.id.ct_empty;
      ConstraintLayout ctEmpty = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (ctEmpty == null) {
        break missingId;
      }

      id = R.id.free_sapce;
      TextView freeSapce = (TextView) m6.s_2.i(id, rootView);
      if (freeSapce == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = (ImageView) m6.s_2.i(id, rootView);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = (ImageView) m6.s_2.i(id, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) m6.s_2.i(id, rootView);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_select_click;
      LinearLayout llSelectClick = (LinearLayout) m6.s_2.i(id, rootView);
      if (llSelectClick == null) {
        break missingId;
      }

      id = R.id.open_device_storage_manager;
      TextView openDeviceStorageManager = (TextView) m6.s_2.i(id, rootView);
      if (openDeviceStorageManager == null) {
        break missingId;
      }

      id = R.id.rlv_download;
      RecyclerView rlvDownload = (RecyclerView) m6.s_2.i(id, rootView);
      if (rlvDownload == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      Switch switchNotification = (Switch) m6.s_2.i(id, rootView);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) m6.s_2.i(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View because it is handed to the nested title binding rather than cast to
      // a widget.
      View title = m6.s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }
      DownloadTitleBinding bindingTitle = DownloadTitleBinding.bind(title);

      id = R.id.tv1;
      TextView tv1 = (TextView) m6.s_2.i(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) m6.s_2.i(id, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip2;
      TextView tvEmptyTip2 = (TextView) m6.s_2.i(id, rootView);
      if (tvEmptyTip2 == null) {
        break missingId;
      }

      id = R.id.view_download_ranking;
      TextView viewDownloadRanking = (TextView) m6.s_2.i(id, rootView);
      if (viewDownloadRanking == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of any other type fails here, even
      // after every child was found.
      return new DownloadCacheBinding((ConstraintLayout) rootView, adsView, clNotification, ctEmpty,
          freeSapce, imgSelect, llSelect, llSelectClick, openDeviceStorageManager, rlvDownload,
          switchNotification, bindingTitle, tvDelete, viewDownloadRanking);
    }
    // If the layout lacked rlv_download, id would equal R.id.rlv_download at this point. The
    // message would then end with that ID's full name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
