/*
 * Binds the dialog_limit_vip layout, whose root is a LinearLayout containing the constraint
 * sections, text views and image views held as public final fields. Callers create it through
 * either inflate overload or through bind on an existing view, then read the fields directly. bind
 * requires every listed child id to be present, checking them in a fixed order. It throws a
 * NullPointerException that names the first absent id, so a layout missing any of them never
 * produces a binding. Views are resolved once, so later layout changes to the tree are not
 * reflected in these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class LimitVipDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnSub;

  /**
   * close is a TextView, while imgClose below is a separate ImageView; each is located by its own
   * id.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView downTip;

  @NonNull
  public final ConstraintLayout groupUnlock;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout llBuyBtn;

  @NonNull
  public final ConstraintLayout llCommon;

  @NonNull
  public final TextView movieTip;

  @NonNull
  public final TextView removeAds;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final TextView tvBuyTxt;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnlockTitle;

  @NonNull
  public final ImageView vipAd;

  @NonNull
  public final ImageView vipDown;

  @NonNull
  public final ImageView vipMovie;

  /**
   * Only stores the references; the guarantee that each argument is a child found under rootView
   * comes from bind.
   */
  public LimitVipDialogBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout btnSub,
      @NonNull TextView close, @NonNull TextView content, @NonNull TextView content2,
      @NonNull TextView downTip, @NonNull ConstraintLayout groupUnlock,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout llBuyBtn,
      @NonNull ConstraintLayout llCommon, @NonNull TextView movieTip,
      @NonNull TextView removeAds, @NonNull TextView sureButton, @NonNull TextView tvBuyTxt,
      @NonNull TextView tvMonth, @NonNull TextView tvPrice, @NonNull TextView tvUnlockTitle,
      @NonNull ImageView vipAd, @NonNull ImageView vipDown, @NonNull ImageView vipMovie) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.close = close;
    this.content = content;
    this.content2 = content2;
    this.downTip = downTip;
    this.groupUnlock = groupUnlock;
    this.imgClose = imgClose;
    this.llBuyBtn = llBuyBtn;
    this.llCommon = llCommon;
    this.movieTip = movieTip;
    this.removeAds = removeAds;
    this.sureButton = sureButton;
    this.tvBuyTxt = tvBuyTxt;
    this.tvMonth = tvMonth;
    this.tvPrice = tvPrice;
    this.tvUnlockTitle = tvUnlockTitle;
    this.vipAd = vipAd;
    this.vipDown = vipDown;
    this.vipMovie = vipMovie;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout that bind received, which is the view a caller hands to whatever
    // hosts the dialog content.
    return rootView;
  }

  @NonNull
  public static LimitVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params, never to attach. Adding happens
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_limit_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitVipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before the lookup, so that the labelled block can be left with id
      // naming the view that was not found.
      id = R.id.btn_sub;
      ConstraintLayout btnSub = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.ct_unlock;
      ConstraintLayout ctUnlock = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (ctUnlock == null) {
        break missingId;
      }

      id = R.id.down_tip;
      TextView downTip = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (downTip == null) {
        break missingId;
      }

      id = R.id.group_unlock;
      ConstraintLayout groupUnlock = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (groupUnlock == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgStartPlay;
      ImageView imgStartPlay = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imgStartPlay == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linear_layout4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.llBuyBtn;
      ConstraintLayout llBuyBtn = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (llBuyBtn == null) {
        break missingId;
      }

      id = R.id.ll_common;
      ConstraintLayout llCommon = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.movie_tip;
      TextView movieTip = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (movieTip == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      LinearLayout permissionLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      TextView removeAds = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.sure_button;
      TextView sureButton = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvBuyTxt;
      TextView tvBuyTxt = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvBuyTxt == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvStartPlayText;
      TextView tvStartPlayText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvStartPlayText == null) {
        break missingId;
      }

      id = R.id.tv_unlock_title;
      TextView tvUnlockTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvUnlockTitle == null) {
        break missingId;
      }

      id = R.id.vip_ad;
      ImageView vipAd = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipAd == null) {
        break missingId;
      }

      id = R.id.vip_down;
      ImageView vipDown = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipDown == null) {
        break missingId;
      }

      id = R.id.vip_movie;
      ImageView vipMovie = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipMovie == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup succeeds. A missing child
      // is therefore reported before a wrong root type would throw ClassCastException.
      return new LimitVipDialogBinding((LinearLayout) rootView, btnSub, close, content, content2,
          downTip, groupUnlock, imgClose, llBuyBtn, llCommon, movieTip, removeAds, sureButton,
          tvBuyTxt, tvMonth, tvPrice, tvUnlockTitle, vipAd, vipDown, vipMovie);
    }
    // id is the failed lookup's id. For example, if every view through tv_price is found but
    // tv_report is not, the message ends with tv_report's resource name in package:id/tv_report
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
