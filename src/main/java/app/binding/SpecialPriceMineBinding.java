/*
 * Inflates the special price layout and checks twenty-six child IDs in a fixed order. It throws a
 * NullPointerException that names the first ID that is absent. Seventeen of the found children go
 * into fields through the constructor. Nine others, such as the two backgrounds and the Lottie
 * view, only have to exist. The root is stored twice, as root and as container, both from the same
 * inflated view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class SpecialPriceMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView benefitHour;

  @NonNull
  public final TextView benefitMinute;

  @NonNull
  public final TextView benefitMoney;

  @NonNull
  public final TextView benefitSecond;

  @NonNull
  public final TextView benefitTip2;

  /**
   * Holds the same object as root, because bind passes the one inflated view for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView downTip;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView movieTip;

  @NonNull
  public final TextView removeAds;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView vipAd;

  @NonNull
  public final ImageView vipDown;

  @NonNull
  public final ImageView vipMovie;

  /**
   * Parameters are not in field order: container comes after removeAds. Anyone calling this
   * constructor directly must match that position rather than the field list.
   */
  public SpecialPriceMineBinding(@NonNull ConstraintLayout root, @NonNull TextView benefitHour,
      @NonNull TextView benefitMinute, @NonNull TextView benefitMoney,
      @NonNull TextView benefitSecond, @NonNull TextView benefitTip2,
      @NonNull TextView downTip, @NonNull View line, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull TextView month, @NonNull TextView movieTip, @NonNull TextView removeAds,
      @NonNull ConstraintLayout container, @NonNull TextView tip, @NonNull ImageView vipAd,
      @NonNull ImageView vipDown, @NonNull ImageView vipMovie) {
    this.root = root;
    this.benefitHour = benefitHour;
    this.benefitMinute = benefitMinute;
    this.benefitMoney = benefitMoney;
    this.benefitSecond = benefitSecond;
    this.benefitTip2 = benefitTip2;
    this.container = container;
    this.downTip = downTip;
    this.line = line;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.month = month;
    this.movieTip = movieTip;
    this.removeAds = removeAds;
    this.tip = tip;
    this.vipAd = vipAd;
    this.vipDown = vipDown;
    this.vipMovie = vipMovie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SpecialPriceMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialPriceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_special_price_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialPriceMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // benefit_doc1 and benefit_doc2 are checked only for presence. With both absent, the message
      // names benefit_doc1 because it is tested first.
      id = R.id.benefit_doc1;
      TextView benefitDoc1 = ViewBindings.findChildViewById(id, rootView);
      if (benefitDoc1 == null) {
        break missingId;
      }

      id = R.id.benefit_doc2;
      TextView benefitDoc2 = ViewBindings.findChildViewById(id, rootView);
      if (benefitDoc2 == null) {
        break missingId;
      }

      id = R.id.benefit_hour;
      TextView benefitHour = ViewBindings.findChildViewById(id, rootView);
      if (benefitHour == null) {
        break missingId;
      }

      id = R.id.benefit_minute;
      TextView benefitMinute = ViewBindings.findChildViewById(id, rootView);
      if (benefitMinute == null) {
        break missingId;
      }

      id = R.id.benefit_money;
      TextView benefitMoney = ViewBindings.findChildViewById(id, rootView);
      if (benefitMoney == null) {
        break missingId;
      }

      id = R.id.benefit_second;
      TextView benefitSecond = ViewBindings.findChildViewById(id, rootView);
      if (benefitSecond == null) {
        break missingId;
      }

      // benefit_tip1 is required but, unlike benefit_tip2, not kept in a field.
      id = R.id.benefit_tip1;
      TextView benefitTip1 = ViewBindings.findChildViewById(id, rootView);
      if (benefitTip1 == null) {
        break missingId;
      }

      id = R.id.benefit_tip2;
      TextView benefitTip2 = ViewBindings.findChildViewById(id, rootView);
      if (benefitTip2 == null) {
        break missingId;
      }

      // The two backgrounds, congratulations, get_price and the Lottie view imageView11 are
      // required here but have no field.
      id = R.id.bg1;
      ImageView bg1 = ViewBindings.findChildViewById(id, rootView);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      ImageView bg2 = ViewBindings.findChildViewById(id, rootView);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.congratulations;
      TextView congratulations = ViewBindings.findChildViewById(id, rootView);
      if (congratulations == null) {
        break missingId;
      }

      id = R.id.down_tip;
      TextView downTip = ViewBindings.findChildViewById(id, rootView);
      if (downTip == null) {
        break missingId;
      }

      id = R.id.get_price;
      ImageView getPrice = ViewBindings.findChildViewById(id, rootView);
      if (getPrice == null) {
        break missingId;
      }

      id = R.id.imageView11;
      LottieAnimationView imageView11 = ViewBindings.findChildViewById(id, rootView);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(id, rootView);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(id, rootView);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(id, rootView);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(id, rootView);
      if (month == null) {
        break missingId;
      }

      id = R.id.movie_tip;
      TextView movieTip = ViewBindings.findChildViewById(id, rootView);
      if (movieTip == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      TextView removeAds = ViewBindings.findChildViewById(id, rootView);
      if (removeAds == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout passes the first
      // twenty-one ID checks. It then fails with ClassCastException instead of a missing-ID error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // textView9 is required but not stored.
      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(id, rootView);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(id, rootView);
      if (tip == null) {
        break missingId;
      }

      id = R.id.vip_ad;
      ImageView vipAd = ViewBindings.findChildViewById(id, rootView);
      if (vipAd == null) {
        break missingId;
      }

      id = R.id.vip_down;
      ImageView vipDown = ViewBindings.findChildViewById(id, rootView);
      if (vipDown == null) {
        break missingId;
      }

      id = R.id.vip_movie;
      ImageView vipMovie = ViewBindings.findChildViewById(id, rootView);
      if (vipMovie == null) {
        break missingId;
      }

      // The argument list follows the constructor's order, not the field order; root and container
      // receive the same view.
      return new SpecialPriceMineBinding((ConstraintLayout) rootView, benefitHour, benefitMinute,
          benefitMoney, benefitSecond, benefitTip2, downTip, line, linearLayout1, linearLayout2,
          linearLayout3, month, movieTip, removeAds, container, tip, vipAd, vipDown, vipMovie);
    }
    // For example, if only vip_movie were absent, all twenty-five earlier checks pass and id still
    // holds vip_movie when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
