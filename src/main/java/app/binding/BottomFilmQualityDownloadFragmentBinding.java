/*
 * Builds a typed holder of view references for the bottom film-quality download layout, either by
 * inflating that layout or by binding an already inflated root. Both inflate overloads pass their
 * view to bind, which checks six ids in a fixed order. It builds the holder only when every id
 * yields a non-null view. Otherwise the first failing id is turned into its resource name and
 * thrown as a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class BottomFilmQualityDownloadFragmentBinding implements ViewBinding {

  public final LinearLayout root;

  public final NativeAdsView adsView;

  public final LinearLayout downloadLayout;

  public final LinearLayout remainLayout;

  public final TextView remainTimeText;

  public final RecyclerView downloadList;

  /**
   * Parameters arrive in the order bind passes them, so a caller building a binding directly must
   * keep that order.
   */
  public BottomFilmQualityDownloadFragmentBinding(
      LinearLayout root, NativeAdsView adsView, ImageView imgDownload,
      LinearLayout downloadLayout, LinearLayout remainLayout, TextView remainTimeText,
      RecyclerView downloadList) {
    this.root = root;
    this.adsView = adsView;
    this.downloadLayout = downloadLayout;
    this.remainLayout = remainLayout;
    this.remainTimeText = remainTimeText;
    this.downloadList = downloadList;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  public static BottomFilmQualityDownloadFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomFilmQualityDownloadFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // without adding the view; the add happens just below only when asked, so attachToParent true
    // needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_bottom_film_quality_download, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static BottomFilmQualityDownloadFragmentBinding bind(View rootView) {
    // id of the view currently looked up, reported if it is missing
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed; for
    // example, if adsView is present but img_download is not, id holds R.id.img_download when
    // control leaves the block.
    missingId: {
      id = R.id.adsView;
      NativeAdsView adsView = (NativeAdsView) s_2.i(R.id.adsView, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = (ImageView) s_2.i(R.id.img_download, rootView);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = (LinearLayout) s_2.i(R.id.ll_download, rootView);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.remain_layout;
      LinearLayout remainLayout = (LinearLayout) s_2.i(R.id.remain_layout, rootView);
      if (remainLayout == null) {
        break missingId;
      }

      id = R.id.remain_time;
      TextView remainTime = (TextView) s_2.i(R.id.remain_time, rootView);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.rlv_download;
      RecyclerView rlvDownload = (RecyclerView) s_2.i(R.id.rlv_download, rootView);
      if (rlvDownload == null) {
        break missingId;
      }

      // Reached only when all six checks pass; the root is cast to LinearLayout without a check,
      // so a layout with another root type throws ClassCastException here.
      return new BottomFilmQualityDownloadFragmentBinding((LinearLayout) rootView, adsView,
          imgDownload, llDownload, remainLayout, remainTime, rlvDownload);
    }
    // getResourceName gives the full package:type/entry name, so a missing remain_time view yields
    // a message ending in ":id/remain_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
