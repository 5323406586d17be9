/*
 * Turns the layout fragment_bottom_film_launage_download_new into a binding with typed references
 * to its arrows, selection rows, remaining-time text and three lists. The inflate overloads build
 * the view tree and pass it to bind. bind tests twelve child ids in a fixed order and either
 * builds the binding or throws, naming the first id whose lookup gave null. The fields are final,
 * so a binding always reflects the one view tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

/**
 * Every field is set once by the constructor, and getRoot returns the same CoordinatorLayout that
 * bind received.
 */
public final class BottomFilmLaunageDownloadBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView audioArrow;

  @NonNull
  public final ImageView qualityArrow;

  @NonNull
  public final LinearLayout audioSelectedLayout;

  @NonNull
  public final LinearLayout qualitySelectedLayout;

  @NonNull
  public final LinearLayout remainLayout;

  @NonNull
  public final TextView remainTimeText;

  @NonNull
  public final RecyclerView downloadRecycler;

  @NonNull
  public final RecyclerView resolutionRecycler;

  @NonNull
  public final RecyclerView trackRecycler;

  @NonNull
  public final TextView audioSelectedText;

  @NonNull
  public final TextView qualitySelectedText;

  /**
   * Parameters map one to one, in the same order, onto the fields. bind is the usual caller and
   * passes only views it has already checked for null.
   */
  public BottomFilmLaunageDownloadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView audioArrow, @NonNull ImageView qualityArrow,
      @NonNull LinearLayout audioSelectedLayout, @NonNull LinearLayout qualitySelectedLayout,
      @NonNull LinearLayout remainLayout, @NonNull TextView remainTimeText,
      @NonNull RecyclerView downloadRecycler, @NonNull RecyclerView resolutionRecycler,
      @NonNull RecyclerView trackRecycler, @NonNull TextView audioSelectedText,
      @NonNull TextView qualitySelectedText) {
    this.rootView = rootView;
    this.audioArrow = audioArrow;
    this.qualityArrow = qualityArrow;
    this.audioSelectedLayout = audioSelectedLayout;
    this.qualitySelectedLayout = qualitySelectedLayout;
    this.remainLayout = remainLayout;
    this.remainTimeText = remainTimeText;
    this.downloadRecycler = downloadRecycler;
    this.resolutionRecycler = resolutionRecycler;
    this.trackRecycler = trackRecycler;
    this.audioSelectedText = audioSelectedText;
    this.qualitySelectedText = qualitySelectedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a container and is left detached for
   * the caller to place.
   */
  @NonNull
  public static BottomFilmLaunageDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFilmLaunageDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent only lets it build layout params that
    // suit that container, and attaching, when wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_bottom_film_launage_download_new, parent, false);
    // Attaching comes before bind, so if bind then throws, the root is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFilmLaunageDownloadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls to the throw, with id still
    // holding the id whose lookup gave null. For example, if rlv_track is absent, id equals
    // R.id.rlv_track when control leaves.
    missingId: {
      // The order of these checks decides which id is reported when several are missing: ct_title
      // is tested first and tv_quality_selected last.
      id = R.id.ct_title;
      LinearLayout ctTitle = (LinearLayout) m6.s_2.i(id, rootView);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.iv_audio_arrow;
      ImageView ivAudioArrow = (ImageView) m6.s_2.i(id, rootView);
      if (ivAudioArrow == null) {
        break missingId;
      }

      id = R.id.iv_quality_arrow;
      ImageView ivQualityArrow = (ImageView) m6.s_2.i(id, rootView);
      if (ivQualityArrow == null) {
        break missingId;
      }

      id = R.id.ll_audio_selected;
      LinearLayout llAudioSelected = (LinearLayout) m6.s_2.i(id, rootView);
      if (llAudioSelected == null) {
        break missingId;
      }

      id = R.id.ll_quality_selected;
      LinearLayout llQualitySelected = (LinearLayout) m6.s_2.i(id, rootView);
      if (llQualitySelected == null) {
        break missingId;
      }

      id = R.id.remain_layout;
      LinearLayout remainLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (remainLayout == null) {
        break missingId;
      }

      id = R.id.remain_time;
      TextView remainTime = (TextView) m6.s_2.i(id, rootView);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.rlv_download;
      RecyclerView rlvDownload = (RecyclerView) m6.s_2.i(id, rootView);
      if (rlvDownload == null) {
        break missingId;
      }

      id = R.id.rlv_resolution;
      RecyclerView rlvResolution = (RecyclerView) m6.s_2.i(id, rootView);
      if (rlvResolution == null) {
        break missingId;
      }

      id = R.id.rlv_track;
      RecyclerView rlvTrack = (RecyclerView) m6.s_2.i(id, rootView);
      if (rlvTrack == null) {
        break missingId;
      }

      id = R.id.tv_audio_selected;
      TextView tvAudioSelected = (TextView) m6.s_2.i(id, rootView);
      if (tvAudioSelected == null) {
        break missingId;
      }

      id = R.id.tv_quality_selected;
      TextView tvQualitySelected = (TextView) m6.s_2.i(id, rootView);
      if (tvQualitySelected == null) {
        break missingId;
      }

      // Reached only when all twelve checks passed. The cast requires the layout root to be a
      // CoordinatorLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new BottomFilmLaunageDownloadBinding((CoordinatorLayout) rootView, ivAudioArrow,
          ivQualityArrow, llAudioSelected, llQualitySelected, remainLayout, remainTime,
          rlvDownload, rlvResolution, rlvTrack, tvAudioSelected, tvQualitySelected);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with something
    // like id/ct_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
