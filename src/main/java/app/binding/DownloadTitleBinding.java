/*
 * Binds the layout_download_title layout, which holds three LinearLayouts and two TextViews under
 * a ConstraintLayout root. bind looks up ll_back, ll_change, ll_clear, tv_edit and tv_title in
 * that order and builds the binding only when all five are found. The first missing view stops the
 * lookups and is reported by resource name. HistoryBinding also calls bind on the view with id
 * title inside its own layout, so the same checks run when this bar sits inside another layout.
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
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import m6.s_2;

public final class DownloadTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor stores its arguments without checking them. bind supplies views found under
   * the same rootView.
   */
  public DownloadTitleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llChange, @NonNull LinearLayout llClear, @NonNull TextView tvEdit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llChange = llChange;
    this.llClear = llClear;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but not attachment, so it returns the
    // layout root that bind then checks.
    View root = inflater.inflate(R.layout.layout_download_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked case: if ll_back and ll_change exist but ll_clear does not, id is R.id.ll_clear at
    // the break. tv_edit and tv_title are never looked up, and the message names ll_clear.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) s_2.i(id, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = (LinearLayout) s_2.i(id, rootView);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = (LinearLayout) s_2.i(id, rootView);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) s_2.i(id, rootView);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here and also when the view comes from
      // HistoryBinding's title lookup; otherwise the cast throws ClassCastException.
      return new DownloadTitleBinding((ConstraintLayout) rootView, llBack, llChange, llClear,
          tvEdit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
