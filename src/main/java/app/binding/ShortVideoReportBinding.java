/*
 * Binds the activity_short_video_report layout, whose root is a LinearLayout, and exposes the root
 * together with a back container, a RecyclerView, and cancel and submit TextViews. inflate lays
 * out the layout and forwards to bind. bind requires five ids in order and throws at the first one
 * whose lookup returns null. tv_title is the last one checked and is not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

@SuppressWarnings("all")
public final class ShortVideoReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * bind passes arguments positionally. tvCancel and tvSubmit share a type, so swapping them in
   * either place would compile and silently mix them up.
   */
  public ShortVideoReportBinding(@NonNull LinearLayout root, @NonNull LinearLayout llBack,
      @NonNull RecyclerView rlv, @NonNull TextView tvCancel, @NonNull TextView tvSubmit) {
    this.root = root;
    this.llBack = llBack;
    this.rlv = rlv;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ShortVideoReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root while letting a given parent set its layout params. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_short_video_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoReportBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id under check, so a break leaves the first missing one for the message.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) s_2.i(R.id.ll_back, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = (RecyclerView) s_2.i(R.id.rlv, rootView);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) s_2.i(R.id.tvCancel, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) s_2.i(R.id.tvSubmit, rootView);
      if (tvSubmit == null) {
        break missingId;
      }

      // Checked only for presence. A layout without tv_title still makes bind throw.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) s_2.i(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ShortVideoReportBinding((LinearLayout) rootView, llBack, rlv, tvCancel, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
