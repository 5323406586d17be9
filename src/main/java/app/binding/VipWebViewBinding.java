/*
 * Gives typed, null-checked access to the views of the activity_vip_web_view layout, whose
 * FrameLayout root holds price, benefit, login, error and web content. Callers either inflate the
 * layout through one of the inflate overloads or hand an existing root to bind, and both paths end
 * in bind. bind looks up each id in a fixed order inside one labeled block and casts it to its
 * expected type. On the first absent view it leaves the block and throws a NullPointerException
 * naming that id. When every lookup succeeds it builds one immutable holder whose fields reference
 * the live views, with the included error view wrapped in its own ErrorViewBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.base.view.BaseWebView;
import com.nornelix.daqiandy.ui.vip.PremiumPlanUpgradeLayout;
import com.nornelix.daqiandy.ui.vip.VipBubbleLayout;
import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class VipWebViewBinding implements ViewBinding {
  /**
   * Outer FrameLayout of the layout: bind stores the root view itself here rather than a looked-up
   * child, and getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView benefitHour;

  @NonNull
  public final TextView benefitMinute;

  @NonNull
  public final TextView benefitSecond;

  /**
   * bind casts both ct_price_limit_title and ctl_vip to ConstraintLayout, so each element in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout ctPriceLimitTitle;

  @NonNull
  public final ConstraintLayout ctlVip;

  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgHeadLogout;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgVipPremium;

  /**
   * A nested binding, not a View: bind wraps the view found under the layoutErrorView id with
   * ErrorViewBinding.bind, so its children are reached through this object's own fields.
   */
  @NonNull
  public final ErrorViewBinding layoutErrorView;

  @NonNull
  public final VipBubbleLayout layoutVipBubble;

  /**
   * Typed as ImageView; bind casts ll_back to ImageView, so a change of element type in the layout
   * needs a matching change here and in bind.
   */
  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llHelpCenter;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llPayPage;

  @NonNull
  public final LinearLayout llPerDayPrice;

  @NonNull
  public final LinearLayout llPremiumRedeemCode;

  @NonNull
  public final LinearLayout llVipReport;

  @NonNull
  public final TextView playNow;

  /**
   * Custom view type; bind casts the premium_plan_upgrade_layout view to it, so the layout element
   * must be this class or a subclass.
   */
  @NonNull
  public final PremiumPlanUpgradeLayout premiumPlanUpgradeLayout;

  @NonNull
  public final TextView purchaseOrExchangeVipTip;

  /**
   * Four RecyclerViews are exposed; the binding only holds them and sets no adapter or layout
   * manager itself.
   */
  @NonNull
  public final RecyclerView recyclerVipExtraBenefit;

  @NonNull
  public final RecyclerView recyclerVipPurchase;

  @NonNull
  public final RecyclerView rlVipRights;

  @NonNull
  public final RecyclerView rlvSpecialPrice;

  @NonNull
  public final TextView specialPriceActivityLineTip;

  @NonNull
  public final LinearLayout specialPriceActivityRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoginCancel;

  @NonNull
  public final TextView tvLoginRetry;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOrderHistory;

  @NonNull
  public final TextView tvPerDayPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipReport;

  @NonNull
  public final TextView vipLineTime;

  @NonNull
  public final ProgressBar vipPb;

  /**
   * Held as BaseWebView; a plain WebView under the vipWeb id would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final BaseWebView vipWeb;

  public VipWebViewBinding(@NonNull FrameLayout rootLayout, @NonNull TextView benefitHour,
      @NonNull TextView benefitMinute, @NonNull TextView benefitSecond,
      @NonNull ConstraintLayout ctPriceLimitTitle, @NonNull ConstraintLayout ctlVip,
      @NonNull FrameLayout flWeb, @NonNull ImageView imgCopy, @NonNull ImageView imgHeadLogout,
      @NonNull ImageView imgMessage, @NonNull ImageView imgVipPremium,
      @NonNull ErrorViewBinding layoutErrorView, @NonNull VipBubbleLayout layoutVipBubble,
      @NonNull ImageView llBack, @NonNull LinearLayout llError, @NonNull LinearLayout llHelpCenter,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llPayPage,
      @NonNull LinearLayout llPerDayPrice, @NonNull LinearLayout llPremiumRedeemCode,
      @NonNull LinearLayout llVipReport, @NonNull TextView playNow,
      @NonNull PremiumPlanUpgradeLayout premiumPlanUpgradeLayout,
      @NonNull TextView purchaseOrExchangeVipTip, @NonNull RecyclerView recyclerVipExtraBenefit,
      @NonNull RecyclerView recyclerVipPurchase, @NonNull RecyclerView rlVipRights,
      @NonNull RecyclerView rlvSpecialPrice, @NonNull TextView specialPriceActivityLineTip,
      @NonNull LinearLayout specialPriceActivityRoot, @NonNull TextView tvCancel,
      @NonNull TextView tvLoginCancel, @NonNull TextView tvLoginRetry, @NonNull TextView tvMonth,
      @NonNull TextView tvOrderHistory, @NonNull TextView tvPerDayPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvRed, @NonNull TextView tvRetry, @NonNull TextView tvUserName,
      @NonNull TextView tvVipReport, @NonNull TextView vipLineTime, @NonNull ProgressBar vipPb,
      @NonNull BaseWebView vipWeb) {
    this.rootLayout = rootLayout;
    this.benefitHour = benefitHour;
    this.benefitMinute = benefitMinute;
    this.benefitSecond = benefitSecond;
    this.ctPriceLimitTitle = ctPriceLimitTitle;
    this.ctlVip = ctlVip;
    this.flWeb = flWeb;
    this.imgCopy = imgCopy;
    this.imgHeadLogout = imgHeadLogout;
    this.imgMessage = imgMessage;
    this.imgVipPremium = imgVipPremium;
    this.layoutErrorView = layoutErrorView;
    this.layoutVipBubble = layoutVipBubble;
    this.llBack = llBack;
    this.llError = llError;
    this.llHelpCenter = llHelpCenter;
    this.llLogin = llLogin;
    this.llPayPage = llPayPage;
    this.llPerDayPrice = llPerDayPrice;
    this.llPremiumRedeemCode = llPremiumRedeemCode;
    this.llVipReport = llVipReport;
    this.playNow = playNow;
    this.premiumPlanUpgradeLayout = premiumPlanUpgradeLayout;
    this.purchaseOrExchangeVipTip = purchaseOrExchangeVipTip;
    this.recyclerVipExtraBenefit = recyclerVipExtraBenefit;
    this.recyclerVipPurchase = recyclerVipPurchase;
    this.rlVipRights = rlVipRights;
    this.rlvSpecialPrice = rlvSpecialPrice;
    this.specialPriceActivityLineTip = specialPriceActivityLineTip;
    this.specialPriceActivityRoot = specialPriceActivityRoot;
    this.tvCancel = tvCancel;
    this.tvLoginCancel = tvLoginCancel;
    this.tvLoginRetry = tvLoginRetry;
    this.tvMonth = tvMonth;
    this.tvOrderHistory = tvOrderHistory;
    this.tvPerDayPrice = tvPerDayPrice;
    this.tvPrice = tvPrice;
    this.tvRed = tvRed;
    this.tvRetry = tvRetry;
    this.tvUserName = tvUserName;
    this.tvVipReport = tvVipReport;
    this.vipLineTime = vipLineTime;
    this.vipPb = vipPb;
    this.vipWeb = vipWeb;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout stored as rootLayout, which is the very view bind received.
    return rootLayout;
  }

  @NonNull
  public static VipWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the new root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below so the same
    // view reaches bind either way.
    View root = inflater.inflate(R.layout.activity_vip_web_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does the wiring for both inflate paths and for callers that already hold an inflated root of
   * this layout; it never inflates anything itself.
   */
  @NonNull
  public static VipWebViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a check breaks out, it is the id that failed,
    // which the error message after the block reports.
    int id;
    // Labeled block: every break jumps past the return to the exception code, so the only normal
    // exit is the constructor call at its end. The label shares its name with the String declared
    // after it; Java keeps labels and variables in separate namespaces.
    missingId: {
      // Each lookup is required and runs in the order written, including those whose result is not
      // passed to the constructor; removing any of these ids from the layout makes bind throw, and
      // the first absent one in this order is the one named.
      id = R.id.benefit_doc1;
      // Each result of s_2.i is cast to the expected widget type before the null check; a view
      // present under the id but of another type throws ClassCastException here instead of the
      // NullPointerException below.
      TextView benefitDoc1 = (TextView) s_2.i(id, rootView);
      if (benefitDoc1 == null) {
        break missingId;
      }

      id = R.id.benefit_doc2;
      TextView benefitDoc2 = (TextView) s_2.i(id, rootView);
      if (benefitDoc2 == null) {
        break missingId;
      }

      id = R.id.benefit_hour;
      TextView benefitHour = (TextView) s_2.i(id, rootView);
      if (benefitHour == null) {
        break missingId;
      }

      id = R.id.benefit_minute;
      TextView benefitMinute = (TextView) s_2.i(id, rootView);
      if (benefitMinute == null) {
        break missingId;
      }

      id = R.id.benefit_second;
      TextView benefitSecond = (TextView) s_2.i(id, rootView);
      if (benefitSecond == null) {
        break missingId;
      }

      id = R.id.ct_price_limit_title;
      ConstraintLayout ctPriceLimitTitle = (ConstraintLayout) s_2.i(id, rootView);
      if (ctPriceLimitTitle == null) {
        break missingId;
      }

      id = R.id.ctl_vip;
      ConstraintLayout ctlVip = (ConstraintLayout) s_2.i(id, rootView);
      if (ctlVip == null) {
        break missingId;
      }

      id = R.id.fl_web;
      FrameLayout flWeb = (FrameLayout) s_2.i(id, rootView);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.ic_help_center;
      ImageView icHelpCenter = (ImageView) s_2.i(id, rootView);
      if (icHelpCenter == null) {
        break missingId;
      }

      id = R.id.ic_vip_tickets;
      ImageView icVipTickets = (ImageView) s_2.i(id, rootView);
      if (icVipTickets == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = (ImageView) s_2.i(id, rootView);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = (ImageView) s_2.i(id, rootView);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_head_logout;
      ImageView imgHeadLogout = (ImageView) s_2.i(id, rootView);
      if (imgHeadLogout == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = (ImageView) s_2.i(id, rootView);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.img_vip_premium;
      ImageView imgVipPremium = (ImageView) s_2.i(id, rootView);
      if (imgVipPremium == null) {
        break missingId;
      }

      id = R.id.layoutErrorView;
      // Kept as a plain View because it is only handed to ErrorViewBinding.bind, not stored
      // directly.
      View layoutErrorView = s_2.i(id, rootView);
      if (layoutErrorView == null) {
        break missingId;
      }
      // Any exception thrown by ErrorViewBinding.bind propagates straight out of this call, since
      // nothing here catches it, so it does not go through the missingId message.
      ErrorViewBinding binding_layoutErrorView = ErrorViewBinding.bind(layoutErrorView);

      id = R.id.layout_vip_bubble;
      VipBubbleLayout layoutVipBubble = (VipBubbleLayout) s_2.i(id, rootView);
      if (layoutVipBubble == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) s_2.i(id, rootView);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ImageView llBack = (ImageView) s_2.i(id, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = (LinearLayout) s_2.i(id, rootView);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) s_2.i(id, rootView);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) s_2.i(id, rootView);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_head;
      // ll_head is cast to ConstraintLayout, not LinearLayout; each cast follows the layout's
      // element type, not the id prefix.
      ConstraintLayout llHead = (ConstraintLayout) s_2.i(id, rootView);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_help_center;
      LinearLayout llHelpCenter = (LinearLayout) s_2.i(id, rootView);
      if (llHelpCenter == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = (LinearLayout) s_2.i(id, rootView);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_pay_page;
      LinearLayout llPayPage = (LinearLayout) s_2.i(id, rootView);
      if (llPayPage == null) {
        break missingId;
      }

      id = R.id.ll_per_day_price;
      LinearLayout llPerDayPrice = (LinearLayout) s_2.i(id, rootView);
      if (llPerDayPrice == null) {
        break missingId;
      }

      id = R.id.ll_premium_redeem_code;
      LinearLayout llPremiumRedeemCode = (LinearLayout) s_2.i(id, rootView);
      if (llPremiumRedeemCode == null) {
        break missingId;
      }

      id = R.id.ll_vip_report;
      LinearLayout llVipReport = (LinearLayout) s_2.i(id, rootView);
      if (llVipReport == null) {
        break missingId;
      }

      id = R.id.notified_layout;
      ConstraintLayout notifiedLayout = (ConstraintLayout) s_2.i(id, rootView);
      if (notifiedLayout == null) {
        break missingId;
      }

      id = R.id.nts_vip;
      // The scroll container is checked like the others, so it must stay in the layout for bind to
      // succeed.
      NestedScrollView ntsVip = (NestedScrollView) s_2.i(id, rootView);
      if (ntsVip == null) {
        break missingId;
      }

      id = R.id.play_now;
      TextView playNow = (TextView) s_2.i(id, rootView);
      if (playNow == null) {
        break missingId;
      }

      id = R.id.premium;
      TextView premium = (TextView) s_2.i(id, rootView);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premium_plan_upgrade_layout;
      // Like layout_vip_bubble, this element names one of the app's own view classes in the
      // layout, so renaming or moving that class needs the layout updated too.
      PremiumPlanUpgradeLayout premiumPlanUpgradeLayout =
          (PremiumPlanUpgradeLayout) s_2.i(id, rootView);
      if (premiumPlanUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.purchase_or_exchange_vip_tip;
      TextView purchaseOrExchangeVipTip = (TextView) s_2.i(id, rootView);
      if (purchaseOrExchangeVipTip == null) {
        break missingId;
      }

      id = R.id.recycler_vip_extra_benefit;
      RecyclerView recyclerVipExtraBenefit = (RecyclerView) s_2.i(id, rootView);
      if (recyclerVipExtraBenefit == null) {
        break missingId;
      }

      id = R.id.recycler_vip_purchase;
      RecyclerView recyclerVipPurchase = (RecyclerView) s_2.i(id, rootView);
      if (recyclerVipPurchase == null) {
        break missingId;
      }

      id = R.id.rl_vip_rights;
      RecyclerView rlVipRights = (RecyclerView) s_2.i(id, rootView);
      if (rlVipRights == null) {
        break missingId;
      }

      id = R.id.rlv_special_price;
      RecyclerView rlvSpecialPrice = (RecyclerView) s_2.i(id, rootView);
      if (rlvSpecialPrice == null) {
        break missingId;
      }

      id = R.id.special_price_activity_line_tip;
      TextView specialPriceActivityLineTip = (TextView) s_2.i(id, rootView);
      if (specialPriceActivityLineTip == null) {
        break missingId;
      }

      id = R.id.special_price_activity_root;
      LinearLayout specialPriceActivityRoot = (LinearLayout) s_2.i(id, rootView);
      if (specialPriceActivityRoot == null) {
        break missingId;
      }

      id = R.id.tip_linear;
      LinearLayout tipLinear = (LinearLayout) s_2.i(id, rootView);
      if (tipLinear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) s_2.i(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = (TextView) s_2.i(id, rootView);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_login_cancel;
      TextView tvLoginCancel = (TextView) s_2.i(id, rootView);
      if (tvLoginCancel == null) {
        break missingId;
      }

      id = R.id.tv_login_retry;
      TextView tvLoginRetry = (TextView) s_2.i(id, rootView);
      if (tvLoginRetry == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) s_2.i(id, rootView);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_order_history;
      TextView tvOrderHistory = (TextView) s_2.i(id, rootView);
      if (tvOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_per_day_price;
      TextView tvPerDayPrice = (TextView) s_2.i(id, rootView);
      if (tvPerDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) s_2.i(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = (TextView) s_2.i(id, rootView);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = (TextView) s_2.i(id, rootView);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) s_2.i(id, rootView);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_report;
      TextView tvVipReport = (TextView) s_2.i(id, rootView);
      if (tvVipReport == null) {
        break missingId;
      }

      id = R.id.tv_vip_use_more;
      TextView tvVipUseMore = (TextView) s_2.i(id, rootView);
      if (tvVipUseMore == null) {
        break missingId;
      }

      id = R.id.vip_line_time;
      TextView vipLineTime = (TextView) s_2.i(id, rootView);
      if (vipLineTime == null) {
        break missingId;
      }

      id = R.id.vipPb;
      ProgressBar vipPb = (ProgressBar) s_2.i(id, rootView);
      if (vipPb == null) {
        break missingId;
      }

      id = R.id.vipWeb;
      // Last lookup; once it passes, every required view has been found and the holder can be
      // built.
      BaseWebView vipWeb = (BaseWebView) s_2.i(id, rootView);
      if (vipWeb == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so the layout's outermost element must be a
      // FrameLayout or a subclass. Arguments follow the constructor's parameter order exactly;
      // benefitHour, benefitMinute and benefitSecond are all TextViews, so reordering them would
      // compile yet swap the fields.
      return new VipWebViewBinding((FrameLayout) rootView, benefitHour, benefitMinute,
          benefitSecond, ctPriceLimitTitle, ctlVip, flWeb, imgCopy, imgHeadLogout, imgMessage,
          imgVipPremium, binding_layoutErrorView, layoutVipBubble, llBack, llError, llHelpCenter,
          llLogin, llPayPage, llPerDayPrice, llPremiumRedeemCode, llVipReport, playNow,
          premiumPlanUpgradeLayout, purchaseOrExchangeVipTip, recyclerVipExtraBenefit,
          recyclerVipPurchase, rlVipRights, rlvSpecialPrice, specialPriceActivityLineTip,
          specialPriceActivityRoot, tvCancel, tvLoginCancel, tvLoginRetry, tvMonth,
          tvOrderHistory, tvPerDayPrice, tvPrice, tvRed, tvRetry, tvUserName,
          tvVipReport, vipLineTime, vipPb, vipWeb);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_price yields a
    // message ending in :id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, so crash logs point at the layout entry rather than a
    // raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
