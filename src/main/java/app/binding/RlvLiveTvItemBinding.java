/*
 * Wraps rlv_live_tv_item, a ConstraintLayout root that holds an ad view, a CustomRecyclerView, and
 * several image, text and label views. bind checks seven child ids in order, from adsView to
 * vLabel, and fails on the first null with a NullPointerException naming it. On success it keeps
 * only the root and the vLabel view, exposed as viewLabel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.CustomRecyclerView;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

public final class RlvLiveTvItemBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  /**
   * Set from the child with id vLabel; the field name differs from the id.
   */
  public final View viewLabel;

  public RlvLiveTvItemBinding(ConstraintLayout root, View viewLabel) {
    this.root = root;
    this.viewLabel = viewLabel;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static RlvLiveTvItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RlvLiveTvItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rlv_live_tv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RlvLiveTvItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adsView;
      // adsView and rlv_live_item are cast to app widget classes, so a view of another class under
      // these ids throws ClassCastException instead of the missing-view error.
      NativeAdsView adsView = (NativeAdsView) m6.s_2.i(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.ivClassificationMore;
      ImageView ivClassificationMore = (ImageView) m6.s_2.i(id, rootView);
      if (ivClassificationMore == null) {
        break missingId;
      }

      id = R.id.llClassificationMore;
      LinearLayout llClassificationMore = (LinearLayout) m6.s_2.i(id, rootView);
      if (llClassificationMore == null) {
        break missingId;
      }

      id = R.id.rlv_live_item;
      CustomRecyclerView rlvLiveItem = (CustomRecyclerView) m6.s_2.i(id, rootView);
      if (rlvLiveItem == null) {
        break missingId;
      }

      id = R.id.tvLabelTitle;
      TextView tvLabelTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) m6.s_2.i(id, rootView);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.vLabel;
      // No cast is applied, so any View subclass satisfies this check.
      View vLabel = m6.s_2.i(id, rootView);
      if (vLabel == null) {
        break missingId;
      }

      // Only vLabel is passed on; the other six views must be present but are reachable only
      // through root.
      return new RlvLiveTvItemBinding((ConstraintLayout) rootView, vLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
