/*
 * Builds a typed handle over the adapter_bluetooth_tran_item layout. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind verifies sixteen child IDs in a fixed
 * order before wrapping the root. Only the root LinearLayout is kept, so callers reach children
 * through getRoot, and a layout that lacks any checked ID fails in bind with a
 * NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class BluetoothTranItemBinding implements ViewBinding {
  /**
   * The root of the inflated tree and the only view this binding keeps; getRoot returns it
   * unchanged.
   */
  public final LinearLayout rootView;

  public BluetoothTranItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BluetoothTranItemBinding inflate(LayoutInflater inflater) {
    // With a null parent there is nothing to build layout params from, so the root's own XML
    // layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  public static BluetoothTranItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so a given parent only supplies layout params;
    // attaching is done explicitly below, and attachToParent true requires a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.adapter_bluetooth_tran_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BluetoothTranItemBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The labeled block lets each null check jump straight to the error path while id still holds
    // the ID just tried; reaching the return means every check passed.
    missingId: {
      id = R.id.ct;
      ConstraintLayout ct = s_2.i(id, rootView);
      if (ct == null) {
        break missingId;
      }

      id = R.id.fl_holder;
      FrameLayout flHolder = s_2.i(id, rootView);
      if (flHolder == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_failure_tip;
      ImageView imgFailureTip = s_2.i(id, rootView);
      if (imgFailureTip == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = s_2.i(id, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.llDetailInfo;
      LinearLayout llDetailInfo = s_2.i(id, rootView);
      if (llDetailInfo == null) {
        break missingId;
      }

      id = R.id.ll_select;
      RelativeLayout llSelect = s_2.i(id, rootView);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = s_2.i(id, rootView);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      DINMittelschriftStdTextView tvLanguage = s_2.i(id, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = s_2.i(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = s_2.i(id, rootView);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = s_2.i(id, rootView);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = s_2.i(id, rootView);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = s_2.i(id, rootView);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after all sixteen checks succeed, so a missing child is reported before
      // a wrong root type could raise ClassCastException.
      return new BluetoothTranItemBinding((LinearLayout) rootView);
    }
    // Turns the numeric ID into its resource name in package:id/entry form, so a missing pb yields
    // a message ending in :id/pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
