/*
 * Binds the first-recharge screen layout, fragment_first_recharge, to a holder exposing its
 * ConstraintLayout root, a CountDownView, three image views, a time row and an offers list. Each
 * non-root field comes from one id lookup in bind. bind runs the six lookups in declaration order
 * and returns only when every one is non-null; otherwise it throws, naming the missing id. inflate
 * loads the layout and feeds its result to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.CountDownView;
import com.hugewaves.vidiwave.R;

import util.ViewLookup;

public final class FirstRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CountDownView countdownView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgNow;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rlvOffers;

  /**
   * Arguments are positional and three ImageViews sit side by side. Swapping imgBg, imgClose or
   * imgNow at a call site still compiles but binds the wrong views.
   */
  public FirstRechargeBinding(@NonNull ConstraintLayout root,
      @NonNull CountDownView countdownView, @NonNull ImageView imgBg, @NonNull ImageView imgClose,
      @NonNull ImageView imgNow, @NonNull LinearLayout llTime, @NonNull RecyclerView rlvOffers) {
    this.root = root;
    this.countdownView = countdownView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgNow = imgNow;
    this.llTime = llTime;
    this.rlvOffers = rlvOffers;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FirstRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if countdownView, img_bg and img_close are found but img_now is not, id is img_now
    // when control leaves this block, and the exception message carries that resource name.
    missingId: {
      id = R.id.countdownView;
      CountDownView countdownView = (CountDownView) ViewLookup.findChild(R.id.countdownView, rootView);
      if (countdownView != null) {
        id = R.id.img_bg;
        ImageView imgBg = (ImageView) ViewLookup.findChild(R.id.img_bg, rootView);
        if (imgBg != null) {
          id = R.id.img_close;
          ImageView imgClose = (ImageView) ViewLookup.findChild(R.id.img_close, rootView);
          if (imgClose != null) {
            id = R.id.img_now;
            ImageView imgNow = (ImageView) ViewLookup.findChild(R.id.img_now, rootView);
            if (imgNow != null) {
              id = R.id.ll_time;
              LinearLayout llTime = (LinearLayout) ViewLookup.findChild(R.id.ll_time, rootView);
              if (llTime != null) {
                id = R.id.rlv_offers;
                RecyclerView rlvOffers = (RecyclerView) ViewLookup.findChild(R.id.rlv_offers, rootView);
                if (rlvOffers != null) {
                  return new FirstRechargeBinding((ConstraintLayout) rootView, countdownView, imgBg,
                      imgClose, imgNow, llTime, rlvOffers);
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root,
    // which bind casts to ConstraintLayout. With attachToRoot true the parent would be returned
    // instead.
    View root = inflater.inflate(R.layout.fragment_first_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
