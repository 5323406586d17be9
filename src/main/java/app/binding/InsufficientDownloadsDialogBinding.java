/*
 * Binds the fragment_insufficient_downloads_dialog layout. It has a pay card and a premium card,
 * each with a background, top circle, top icon, header and tips container, plus two button
 * TextViews and several tip texts. bind walks seventeen IDs in a fixed order and fails on the
 * first one that yields null. Only the two buttons, the two card backgrounds, the two top circles
 * and tv_pay_tip are stored. The cards, icons, headers, tips containers, tv_access_tip and
 * tv_title are required but dropped.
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

import com.hugewaves.vidiwave.R;

public final class InsufficientDownloadsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnSubscribe;

  /**
   * Typed as plain View because bind does not cast this lookup; the same holds for the other
   * background and circle fields.
   */
  @NonNull
  public final View payCardBg;

  @NonNull
  public final View payTopCircle;

  @NonNull
  public final View premiumCardBg;

  @NonNull
  public final View premiumTopCircle;

  @NonNull
  public final TextView tvPayTip;

  /**
   * The constructor only assigns and performs no null checks, so the non-null guarantee holds only
   * for instances created through bind.
   */
  public InsufficientDownloadsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPay, @NonNull TextView btnSubscribe, @NonNull View payCardBg,
      @NonNull View payTopCircle, @NonNull View premiumCardBg, @NonNull View premiumTopCircle,
      @NonNull TextView tvPayTip) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnSubscribe = btnSubscribe;
    this.payCardBg = payCardBg;
    this.payTopCircle = payTopCircle;
    this.premiumCardBg = premiumCardBg;
    this.premiumTopCircle = premiumTopCircle;
    this.tvPayTip = tvPayTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InsufficientDownloadsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsufficientDownloadsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays off here. The optional addView below
    // then attaches, and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_insufficient_downloads_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsufficientDownloadsDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID being checked, so after a break the message identifies exactly that
    // view. For example, a layout lacking premium_tips passes the first twelve checks and reports
    // premium_tips.
    int id;
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = (TextView) m6.s_2.i(R.id.btn_pay, rootView);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      TextView btnSubscribe = (TextView) m6.s_2.i(R.id.btn_subscribe, rootView);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_pay_top_icon;
      ImageView ivPayTopIcon = (ImageView) m6.s_2.i(R.id.iv_pay_top_icon, rootView);
      if (ivPayTopIcon == null) {
        break missingId;
      }

      id = R.id.iv_premium_top_icon;
      ImageView ivPremiumTopIcon = (ImageView) m6.s_2.i(R.id.iv_premium_top_icon, rootView);
      if (ivPremiumTopIcon == null) {
        break missingId;
      }

      id = R.id.pay_card;
      ConstraintLayout payCard = (ConstraintLayout) m6.s_2.i(R.id.pay_card, rootView);
      if (payCard == null) {
        break missingId;
      }

      id = R.id.pay_card_bg;
      View payCardBg = m6.s_2.i(R.id.pay_card_bg, rootView);
      if (payCardBg == null) {
        break missingId;
      }

      id = R.id.pay_header;
      TextView payHeader = (TextView) m6.s_2.i(R.id.pay_header, rootView);
      if (payHeader == null) {
        break missingId;
      }

      id = R.id.pay_tips;
      LinearLayout payTips = (LinearLayout) m6.s_2.i(R.id.pay_tips, rootView);
      if (payTips == null) {
        break missingId;
      }

      id = R.id.pay_top_circle;
      View payTopCircle = m6.s_2.i(R.id.pay_top_circle, rootView);
      if (payTopCircle == null) {
        break missingId;
      }

      id = R.id.premium_card;
      ConstraintLayout premiumCard = (ConstraintLayout) m6.s_2.i(R.id.premium_card, rootView);
      if (premiumCard == null) {
        break missingId;
      }

      id = R.id.premium_card_bg;
      View premiumCardBg = m6.s_2.i(R.id.premium_card_bg, rootView);
      if (premiumCardBg == null) {
        break missingId;
      }

      id = R.id.premium_header;
      TextView premiumHeader = (TextView) m6.s_2.i(R.id.premium_header, rootView);
      if (premiumHeader == null) {
        break missingId;
      }

      id = R.id.premium_tips;
      LinearLayout premiumTips = (LinearLayout) m6.s_2.i(R.id.premium_tips, rootView);
      if (premiumTips == null) {
        break missingId;
      }

      id = R.id.premium_top_circle;
      View premiumTopCircle = m6.s_2.i(R.id.premium_top_circle, rootView);
      if (premiumTopCircle == null) {
        break missingId;
      }

      id = R.id.tv_access_tip;
      TextView tvAccessTip = (TextView) m6.s_2.i(R.id.tv_access_tip, rootView);
      if (tvAccessTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_tip;
      TextView tvPayTip = (TextView) m6.s_2.i(R.id.tv_pay_tip, rootView);
      if (tvPayTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) m6.s_2.i(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups are non-null; the root cast throws
      // ClassCastException if the view is not a ConstraintLayout.
      return new InsufficientDownloadsDialogBinding((ConstraintLayout) rootView, btnPay,
          btnSubscribe, payCardBg, payTopCircle, premiumCardBg, premiumTopCircle, tvPayTip);
    }
    // getResourceName resolves the stored ID to its full resource name for the message. The
    // exception type is NullPointerException even though the cause is a missing layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
