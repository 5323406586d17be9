/*
 * Binds the fragment_select_audio_dialog layout, which holds two parallel sets of views, one for
 * audio and one for quality, plus a back LinearLayout. Each set has a remember ImageView, two
 * LinearLayouts, a MaxHeightRecyclerView, and cancel and download TextViews. inflate builds the
 * tree, and bind resolves all thirteen children by id and stores every one, with the FrameLayout
 * root, in the binding. A missing child stops resolution at that id and raises a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.MaxHeightRecyclerView;
import com.hugewaves.vidiwave.R;

/**
 * Field names follow the ids in camel case, and the constructor takes them in the same order,
 * alphabetical by id, in which bind checks them.
 */
public final class SelectAudioDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView imgAudioRemember;

  @NonNull
  public final ImageView imgQualityRemember;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llAudioRemember;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final LinearLayout llQualityRemember;

  @NonNull
  public final MaxHeightRecyclerView rlvAudio;

  @NonNull
  public final MaxHeightRecyclerView rlvQuality;

  @NonNull
  public final TextView tvAudioCancel;

  @NonNull
  public final TextView tvAudioDownload;

  @NonNull
  public final TextView tvQualityCancel;

  @NonNull
  public final TextView tvQualityDownload;

  /**
   * Every parameter is stored as given. Many share a type, for instance five LinearLayouts and
   * four TextViews, so swapping two arguments still compiles and shows up only at run time.
   */
  public SelectAudioDialogBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView imgAudioRemember, @NonNull ImageView imgQualityRemember,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llAudioRemember,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llQuality,
      @NonNull LinearLayout llQualityRemember, @NonNull MaxHeightRecyclerView rlvAudio,
      @NonNull MaxHeightRecyclerView rlvQuality, @NonNull TextView tvAudioCancel,
      @NonNull TextView tvAudioDownload, @NonNull TextView tvQualityCancel,
      @NonNull TextView tvQualityDownload) {
    this.rootLayout = rootLayout;
    this.imgAudioRemember = imgAudioRemember;
    this.imgQualityRemember = imgQualityRemember;
    this.llAudio = llAudio;
    this.llAudioRemember = llAudioRemember;
    this.llBack = llBack;
    this.llQuality = llQuality;
    this.llQualityRemember = llQualityRemember;
    this.rlvAudio = rlvAudio;
    this.rlvQuality = rlvQuality;
    this.tvAudioCancel = tvAudioCancel;
    this.tvAudioDownload = tvAudioDownload;
    this.tvQualityCancel = tvQualityCancel;
    this.tvQualityDownload = tvQualityDownload;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added by addView below when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_select_audio_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAudioDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block returns on success, so the statements after it run only after a break,
    // with id left at the id that failed. With ll_back absent, for example, the four lookups
    // before it succeed, the rest are skipped, and the message names ll_back.
    missingId: {
      id = R.id.img_audio_remember;
      ImageView imgAudioRemember = (ImageView) m6.s_2.i(id, rootView);
      if (imgAudioRemember == null) {
        break missingId;
      }

      id = R.id.img_quality_remember;
      ImageView imgQualityRemember = (ImageView) m6.s_2.i(id, rootView);
      if (imgQualityRemember == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = (LinearLayout) m6.s_2.i(id, rootView);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_audio_remember;
      LinearLayout llAudioRemember = (LinearLayout) m6.s_2.i(id, rootView);
      if (llAudioRemember == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) m6.s_2.i(id, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_quality;
      LinearLayout llQuality = (LinearLayout) m6.s_2.i(id, rootView);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.ll_quality_remember;
      LinearLayout llQualityRemember = (LinearLayout) m6.s_2.i(id, rootView);
      if (llQualityRemember == null) {
        break missingId;
      }

      id = R.id.rlv_audio;
      // The recycler lists must be MaxHeightRecyclerView instances. A plain RecyclerView under
      // this id would make the cast throw ClassCastException instead of producing the missing-id
      // message.
      MaxHeightRecyclerView rlvAudio = (MaxHeightRecyclerView) m6.s_2.i(id, rootView);
      if (rlvAudio == null) {
        break missingId;
      }

      id = R.id.rlv_quality;
      MaxHeightRecyclerView rlvQuality = (MaxHeightRecyclerView) m6.s_2.i(id, rootView);
      if (rlvQuality == null) {
        break missingId;
      }

      id = R.id.tv_audio_cancel;
      TextView tvAudioCancel = (TextView) m6.s_2.i(id, rootView);
      if (tvAudioCancel == null) {
        break missingId;
      }

      id = R.id.tv_audio_download;
      TextView tvAudioDownload = (TextView) m6.s_2.i(id, rootView);
      if (tvAudioDownload == null) {
        break missingId;
      }

      id = R.id.tv_quality_cancel;
      TextView tvQualityCancel = (TextView) m6.s_2.i(id, rootView);
      if (tvQualityCancel == null) {
        break missingId;
      }

      id = R.id.tv_quality_download;
      TextView tvQualityDownload = (TextView) m6.s_2.i(id, rootView);
      if (tvQualityDownload == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root must be a FrameLayout or this
      // cast throws.
      return new SelectAudioDialogBinding((FrameLayout) rootView, imgAudioRemember,
          imgQualityRemember, llAudio, llAudioRemember, llBack, llQuality, llQualityRemember,
          rlvAudio, rlvQuality, tvAudioCancel, tvAudioDownload, tvQualityCancel, tvQualityDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
