/*
 * Turns the fragment_download layout into a binding whose public final fields give typed access to
 * its root ConstraintLayout and sixteen child views. inflate builds the view tree and, if asked,
 * attaches it to a parent, then delegates to bind. bind checks twenty-one ids in a fixed order and
 * casts each non-null result to its widget type. It then passes the kept views to the constructor
 * in parameter order. If any id yields null, bind skips the constructor and throws a
 * NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

public final class FragmentDownloadBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final NativeAdsView adsView;

  public final ConstraintLayout clNotification;

  /**
   * Filled from the view with id ct, not from an id spelled like the field name.
   */
  public final ConstraintLayout ctLayout;

  public final ConstraintLayout ctEmpty;

  public final TextView freeSapce;

  public final ImageView imgSelect;

  public final LinearLayout llChange;

  public final LinearLayout llSelect;

  public final LinearLayout llSelectClick;

  public final TextView openDeviceStorageManager;

  public final RecyclerView rlvDownload;

  public final Switch switchNotification;

  public final TextView tvDelete;

  public final TextView tvEdit;

  public final TextView tvTitle;

  public final TextView viewDownloadRanking;

  public FragmentDownloadBinding(ConstraintLayout root, NativeAdsView adsView,
      ConstraintLayout clNotification, ConstraintLayout ctLayout,
      ConstraintLayout ctEmpty, TextView freeSapce, ImageView imgSelect,
      LinearLayout llChange, LinearLayout llSelect,
      LinearLayout llSelectClick, TextView openDeviceStorageManager,
      RecyclerView rlvDownload, Switch switchNotification,
      TextView tvDelete, TextView tvEdit, TextView tvTitle,
      TextView viewDownloadRanking) {
    this.root = root;
    this.adsView = adsView;
    this.clNotification = clNotification;
    this.ctLayout = ctLayout;
    this.ctEmpty = ctEmpty;
    this.freeSapce = freeSapce;
    this.imgSelect = imgSelect;
    this.llChange = llChange;
    this.llSelect = llSelect;
    this.llSelectClick = llSelectClick;
    this.openDeviceStorageManager = openDeviceStorageManager;
    this.rlvDownload = rlvDownload;
    this.switchNotification = switchNotification;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.viewDownloadRanking = viewDownloadRanking;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentDownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDownloadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the root only takes its layout params from the parent; the
    // manual addView below does the attaching, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDownloadBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Ids are checked strictly in the order written, so when several are absent the exception
    // names the earliest; for example, with both cl_storage and tv_title missing, the message
    // reports cl_storage.
    missingId: {
      id = R.id.adsView;
      NativeAdsView adsView = (NativeAdsView) m6.s_2.i(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (clNotification == null) {
        break missingId;
      }

      // cl_storage, img_empty, ll_layout, textView2, tv1 and tv_empty_tip2 are required like the
      // rest, yet none of them is passed to the constructor or kept as a field.
      id = R.id.cl_storage;
      ConstraintLayout clStorage = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (clStorage == null) {
        break missingId;
      }

      id = R.id.ct;
      ConstraintLayout ctLayout = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (ctLayout == null) {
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

      id = R.id.ll_change;
      LinearLayout llChange = (LinearLayout) m6.s_2.i(id, rootView);
      if (llChange == null) {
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

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) m6.s_2.i(id, rootView);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip2;
      TextView tvEmptyTip2 = (TextView) m6.s_2.i(id, rootView);
      if (tvEmptyTip2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_download_ranking;
      TextView viewDownloadRanking = (TextView) m6.s_2.i(id, rootView);
      if (viewDownloadRanking == null) {
        break missingId;
      }

      // Arguments are positional. clNotification, ctLayout and ctEmpty are all ConstraintLayouts,
      // and the last four are TextViews, so swapping two of them would still compile and would
      // bind the wrong views. A root that is not a ConstraintLayout throws ClassCastException at
      // this cast.
      return new FragmentDownloadBinding((ConstraintLayout) rootView, adsView, clNotification,
          ctLayout, ctEmpty, freeSapce, imgSelect, llChange, llSelect, llSelectClick,
          openDeviceStorageManager, rlvDownload, switchNotification, tvDelete, tvEdit, tvTitle,
          viewDownloadRanking);
    }
    // This point is reached only through a break, so id still holds the failed id. getResourceName
    // turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
