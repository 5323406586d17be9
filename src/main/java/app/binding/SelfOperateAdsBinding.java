/*
 * Binds the activity_self_operate_ads layout, rooted in a ConstraintLayout. inflate turns the
 * resource into a view tree and delegates to bind, which checks eleven child IDs in a fixed order.
 * Seven of them, including an AdvertisePlayer and a MyProgressView, are kept as public fields.
 * img, img_close, img_right_close and tv_ad_tag are required but not stored. A missing ID makes
 * bind throw a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.MyProgressView;
import com.nornelix.daqiandy.widgets.player.AdvertisePlayer;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class SelfOperateAdsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Each view field is set from a lookup that bind has already checked for null, so none is null
   * on a binding returned by bind.
   */
  public final AdvertisePlayer adPlayer;

  public final ConstraintLayout ctClose;

  public final ConstraintLayout ctRightClose;

  public final ConstraintLayout ctTime;

  public final LinearLayout llTip;

  public final MyProgressView mpb;

  public final TextView tvTime;

  public SelfOperateAdsBinding(ConstraintLayout rootView,
      AdvertisePlayer adPlayer, ConstraintLayout ctClose,
      ConstraintLayout ctRightClose, ConstraintLayout ctTime,
      LinearLayout llTip, MyProgressView mpb, TextView tvTime) {
    this.rootView = rootView;
    this.adPlayer = adPlayer;
    this.ctClose = ctClose;
    this.ctRightClose = ctRightClose;
    this.ctTime = ctTime;
    this.llTip = llTip;
    this.mpb = mpb;
    this.tvTime = tvTime;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SelfOperateAdsBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static SelfOperateAdsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does when asked, and it throws if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_self_operate_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelfOperateAdsBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.adPlayer;
      AdvertisePlayer adPlayer = s_2.i(id, rootView);
      if (adPlayer == null) {
        break missingId;
      }

      id = R.id.ct_close;
      ConstraintLayout ctClose = s_2.i(id, rootView);
      if (ctClose == null) {
        break missingId;
      }

      id = R.id.ct_right_close;
      ConstraintLayout ctRightClose = s_2.i(id, rootView);
      if (ctRightClose == null) {
        break missingId;
      }

      id = R.id.ct_time;
      ConstraintLayout ctTime = s_2.i(id, rootView);
      if (ctTime == null) {
        break missingId;
      }

      // img, img_close and img_right_close are presence checks only; a failure on them is reported
      // the same way as for a stored view.
      id = R.id.img;
      ImageView img = s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = s_2.i(id, rootView);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_right_close;
      ImageView imgRightClose = s_2.i(id, rootView);
      if (imgRightClose == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = s_2.i(id, rootView);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.mpb;
      MyProgressView mpb = s_2.i(id, rootView);
      if (mpb == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = s_2.i(id, rootView);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = s_2.i(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow check order, skipping the four views that are only checked.
      return new SelfOperateAdsBinding((ConstraintLayout) rootView, adPlayer, ctClose, ctRightClose,
          ctTime, llTip, mpb, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the failing ID, for example :id/mpb when mpb is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
