/*
 * Binds the views of R.layout.mine_vip_layout to thirty-one public final fields plus a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind resolves each id in turn
 * through m6.s_2.i, casts it to the field's declared type and stops at the first null. Only after
 * all thirty-one checks pass does it call the constructor, so a binding is never built with a null
 * field. The field order, the constructor's parameter order and the lookup order all follow the
 * same alphabetical sequence of id names. This is why a new view must go in the same slot in each
 * of the three places.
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
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.ui.vip.VipBubbleLayout;
import com.hugewaves.vidiwave.R;

/**
 * Immutable after construction: every field is final and assigned exactly once in the constructor.
 */
public final class MineVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final TextView downTip;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivUnPremiumPermission1;

  @NonNull
  public final ImageView ivUnPremiumPermission2;

  @NonNull
  public final ImageView ivUnPremiumPermission3;

  @NonNull
  public final ImageView ivUnPremiumPermission4;

  /**
   * Typed as the app's own VipBubbleLayout, so the view under layout_vip_bubble must be that class
   * or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final VipBubbleLayout layoutVipBubble;

  /**
   * Four numbered LinearLayouts bound from linear_layout1 to linear_layout4; the binding keeps no
   * grouping among them, only separate fields.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llPremiumExpiredTime;

  @NonNull
  public final TextView movieTip;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final TextView premiumExpiredTime;

  /**
   * premiumLayout and unPremiumLayout are both ConstraintLayouts and held side by side; this class
   * never changes their visibility, so callers decide which one shows.
   */
  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final TextView removeAds;

  @NonNull
  public final TextView renewNow;

  @NonNull
  public final TextView tvReport;

  /**
   * tvUnPremiumPermission1 to 4 line up by number with ivUnPremiumPermission1 to 4, because each
   * pair is bound from ids sharing the same numeric suffix.
   */
  @NonNull
  public final TextView tvUnPremiumPermission1;

  @NonNull
  public final TextView tvUnPremiumPermission2;

  @NonNull
  public final TextView tvUnPremiumPermission3;

  @NonNull
  public final TextView tvUnPremiumPermission4;

  @NonNull
  public final ConstraintLayout unPremiumLayout;

  @NonNull
  public final TextView unPremiumLayoutSubscribeButton;

  @NonNull
  public final TextView unPremiumLayoutSubscribeVipTip;

  @NonNull
  public final TextView unPremiumLayoutSubscribeVipTip1;

  @NonNull
  public final ImageView vipAd;

  @NonNull
  public final ImageView vipDown;

  @NonNull
  public final ImageView vipMovie;

  /**
   * Thirty-two parameters in the same order as the fields; since many share a type, such as
   * TextView, swapping two arguments still compiles and silently binds the wrong views.
   */
  public MineVipBinding(@NonNull LinearLayout rootView, @NonNull TextView deadline,
      @NonNull TextView downTip, @NonNull ImageView ivReport,
      @NonNull ImageView ivUnPremiumPermission1, @NonNull ImageView ivUnPremiumPermission2,
      @NonNull ImageView ivUnPremiumPermission3, @NonNull ImageView ivUnPremiumPermission4,
      @NonNull VipBubbleLayout layoutVipBubble, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout llPremiumExpiredTime,
      @NonNull TextView movieTip, @NonNull LinearLayout permissionLayout,
      @NonNull TextView premiumExpiredTime, @NonNull ConstraintLayout premiumLayout,
      @NonNull TextView removeAds, @NonNull TextView renewNow, @NonNull TextView tvReport,
      @NonNull TextView tvUnPremiumPermission1, @NonNull TextView tvUnPremiumPermission2,
      @NonNull TextView tvUnPremiumPermission3, @NonNull TextView tvUnPremiumPermission4,
      @NonNull ConstraintLayout unPremiumLayout,
      @NonNull TextView unPremiumLayoutSubscribeButton,
      @NonNull TextView unPremiumLayoutSubscribeVipTip,
      @NonNull TextView unPremiumLayoutSubscribeVipTip1, @NonNull ImageView vipAd,
      @NonNull ImageView vipDown, @NonNull ImageView vipMovie) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.deadline = deadline;
    this.downTip = downTip;
    this.ivReport = ivReport;
    this.ivUnPremiumPermission1 = ivUnPremiumPermission1;
    this.ivUnPremiumPermission2 = ivUnPremiumPermission2;
    this.ivUnPremiumPermission3 = ivUnPremiumPermission3;
    this.ivUnPremiumPermission4 = ivUnPremiumPermission4;
    this.layoutVipBubble = layoutVipBubble;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.llPremiumExpiredTime = llPremiumExpiredTime;
    this.movieTip = movieTip;
    this.permissionLayout = permissionLayout;
    this.premiumExpiredTime = premiumExpiredTime;
    this.premiumLayout = premiumLayout;
    this.removeAds = removeAds;
    this.renewNow = renewNow;
    this.tvReport = tvReport;
    this.tvUnPremiumPermission1 = tvUnPremiumPermission1;
    this.tvUnPremiumPermission2 = tvUnPremiumPermission2;
    this.tvUnPremiumPermission3 = tvUnPremiumPermission3;
    this.tvUnPremiumPermission4 = tvUnPremiumPermission4;
    this.unPremiumLayout = unPremiumLayout;
    this.unPremiumLayoutSubscribeButton = unPremiumLayoutSubscribeButton;
    this.unPremiumLayoutSubscribeVipTip = unPremiumLayoutSubscribeVipTip;
    this.unPremiumLayoutSubscribeVipTip1 = unPremiumLayoutSubscribeVipTip1;
    this.vipAd = vipAd;
    this.vipDown = vipDown;
    this.vipMovie = vipMovie;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent, as used when the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a non-null parent supply
    // layout parameters; attachment is done by the explicit addView.
    View root = inflater.inflate(R.layout.mine_vip_layout, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, where a null parent would fail on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineVipBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirty-one checks below follows the same pattern: set id, look it up, cast it,
    // and break on null. Because id is reassigned before each lookup, it always holds the id of
    // the failing check when control leaves the block.
    missingId: {
      // Checks start with deadline, so if every view were missing the message would name deadline
      // and nothing later.
      id = R.id.deadline;
      TextView deadline = (TextView) m6.s_2.i(id, rootView);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.down_tip;
      TextView downTip = (TextView) m6.s_2.i(id, rootView);
      if (downTip == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = (ImageView) m6.s_2.i(id, rootView);
      if (ivReport == null) {
        break missingId;
      }

      // The four permission icons are checked in numeric order, followed later by their text views
      // with the same suffixes.
      id = R.id.iv_un_premium_permission1;
      ImageView ivUnPremiumPermission1 = (ImageView) m6.s_2.i(id, rootView);
      if (ivUnPremiumPermission1 == null) {
        break missingId;
      }

      id = R.id.iv_un_premium_permission2;
      ImageView ivUnPremiumPermission2 = (ImageView) m6.s_2.i(id, rootView);
      if (ivUnPremiumPermission2 == null) {
        break missingId;
      }

      id = R.id.iv_un_premium_permission3;
      ImageView ivUnPremiumPermission3 = (ImageView) m6.s_2.i(id, rootView);
      if (ivUnPremiumPermission3 == null) {
        break missingId;
      }

      id = R.id.iv_un_premium_permission4;
      ImageView ivUnPremiumPermission4 = (ImageView) m6.s_2.i(id, rootView);
      if (ivUnPremiumPermission4 == null) {
        break missingId;
      }

      // The cast here is to VipBubbleLayout; a plain layout under this id throws
      // ClassCastException, not the missing-view exception.
      id = R.id.layout_vip_bubble;
      VipBubbleLayout layoutVipBubble = (VipBubbleLayout) m6.s_2.i(id, rootView);
      if (layoutVipBubble == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = (LinearLayout) m6.s_2.i(id, rootView);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = (LinearLayout) m6.s_2.i(id, rootView);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout3;
      LinearLayout linearLayout3 = (LinearLayout) m6.s_2.i(id, rootView);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linear_layout4;
      LinearLayout linearLayout4 = (LinearLayout) m6.s_2.i(id, rootView);
      if (linearLayout4 == null) {
        break missingId;
      }

      // ll_premium_expired_time comes before movie_tip because the checks follow alphabetical id
      // order; the same id ordering applies to premium_expired_time and premium_layout.
      id = R.id.ll_premium_expired_time;
      LinearLayout llPremiumExpiredTime = (LinearLayout) m6.s_2.i(id, rootView);
      if (llPremiumExpiredTime == null) {
        break missingId;
      }

      id = R.id.movie_tip;
      TextView movieTip = (TextView) m6.s_2.i(id, rootView);
      if (movieTip == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      LinearLayout permissionLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.premium_expired_time;
      TextView premiumExpiredTime = (TextView) m6.s_2.i(id, rootView);
      if (premiumExpiredTime == null) {
        break missingId;
      }

      // This ConstraintLayout cast and the one for un_premium_layout need those ids to be on
      // ConstraintLayout instances.
      id = R.id.premium_layout;
      ConstraintLayout premiumLayout = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      TextView removeAds = (TextView) m6.s_2.i(id, rootView);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.renew_now;
      TextView renewNow = (TextView) m6.s_2.i(id, rootView);
      if (renewNow == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) m6.s_2.i(id, rootView);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_un_premium_permission1;
      TextView tvUnPremiumPermission1 = (TextView) m6.s_2.i(id, rootView);
      if (tvUnPremiumPermission1 == null) {
        break missingId;
      }

      id = R.id.tv_un_premium_permission2;
      TextView tvUnPremiumPermission2 = (TextView) m6.s_2.i(id, rootView);
      if (tvUnPremiumPermission2 == null) {
        break missingId;
      }

      id = R.id.tv_un_premium_permission3;
      TextView tvUnPremiumPermission3 = (TextView) m6.s_2.i(id, rootView);
      if (tvUnPremiumPermission3 == null) {
        break missingId;
      }

      id = R.id.tv_un_premium_permission4;
      TextView tvUnPremiumPermission4 = (TextView) m6.s_2.i(id, rootView);
      if (tvUnPremiumPermission4 == null) {
        break missingId;
      }

      id = R.id.un_premium_layout;
      ConstraintLayout unPremiumLayout = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (unPremiumLayout == null) {
        break missingId;
      }

      // The three un_premium_layout_subscribe ids are bound as TextViews; the vip_tip1 check runs
      // after vip_tip, matching the field and parameter order.
      id = R.id.un_premium_layout_subscribe_button;
      TextView unPremiumLayoutSubscribeButton = (TextView) m6.s_2.i(id, rootView);
      if (unPremiumLayoutSubscribeButton == null) {
        break missingId;
      }

      id = R.id.un_premium_layout_subscribe_vip_tip;
      TextView unPremiumLayoutSubscribeVipTip = (TextView) m6.s_2.i(id, rootView);
      if (unPremiumLayoutSubscribeVipTip == null) {
        break missingId;
      }

      id = R.id.un_premium_layout_subscribe_vip_tip1;
      TextView unPremiumLayoutSubscribeVipTip1 = (TextView) m6.s_2.i(id, rootView);
      if (unPremiumLayoutSubscribeVipTip1 == null) {
        break missingId;
      }

      // The last three checks, vip_ad, vip_down and vip_movie, are ImageViews; once vip_movie
      // resolves, control falls through to the constructor call.
      id = R.id.vip_ad;
      ImageView vipAd = (ImageView) m6.s_2.i(id, rootView);
      if (vipAd == null) {
        break missingId;
      }

      id = R.id.vip_down;
      ImageView vipDown = (ImageView) m6.s_2.i(id, rootView);
      if (vipDown == null) {
        break missingId;
      }

      id = R.id.vip_movie;
      ImageView vipMovie = (ImageView) m6.s_2.i(id, rootView);
      if (vipMovie == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and passed first, followed by the thirty-one locals in
      // the constructor's exact parameter order.
      return new MineVipBinding((LinearLayout) rootView, deadline, downTip, ivReport,
          ivUnPremiumPermission1, ivUnPremiumPermission2, ivUnPremiumPermission3,
          ivUnPremiumPermission4, layoutVipBubble, linearLayout1, linearLayout2, linearLayout3,
          linearLayout4, llPremiumExpiredTime, movieTip, permissionLayout, premiumExpiredTime,
          premiumLayout, removeAds, renewNow, tvReport, tvUnPremiumPermission1,
          tvUnPremiumPermission2, tvUnPremiumPermission3, tvUnPremiumPermission4, unPremiumLayout,
          unPremiumLayoutSubscribeButton, unPremiumLayoutSubscribeVipTip,
          unPremiumLayoutSubscribeVipTip1, vipAd, vipDown, vipMovie);
    }
    // Uses the resources of the view being bound, so the name comes from the same package the id
    // belongs to; for example, a missing renew_now gives a message ending in id/renew_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
