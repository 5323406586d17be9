/*
 * Binds the film purchase bottom layout, exposing its ad, buy and two play button containers plus
 * the back and buy labels as final fields. inflate builds the tree detached, attaches it if asked,
 * then passes it to bind. bind checks twelve child ids in sequence and stops at the first missing
 * one with a NullPointerException that names it. Once built, the binding never changes, and
 * getRoot returns the same ConstraintLayout on every call.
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

public final class BottomFilmBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout adButton;

  @NonNull
  public final ConstraintLayout buyButton;

  @NonNull
  public final LinearLayout starPlayButton;

  @NonNull
  public final LinearLayout starPlayButtonAlt;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView buyText;

  /**
   * The parameters map one to one onto fields, and bind passes them in this exact order.
   * starPlayButton and starPlayButtonAlt are both LinearLayout, so swapping them compiles
   * silently, and any reordering here must be mirrored in bind.
   */
  public BottomFilmBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adButton,
      @NonNull ConstraintLayout buyButton, @NonNull LinearLayout starPlayButton,
      @NonNull LinearLayout starPlayButtonAlt, @NonNull TextView backText,
      @NonNull TextView buyText) {
    this.root = rootView;
    this.adButton = adButton;
    this.buyButton = buyButton;
    this.starPlayButton = starPlayButton;
    this.starPlayButtonAlt = starPlayButtonAlt;
    this.backText = backText;
    this.buyText = buyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static BottomFilmBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFilmBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root rather than the parent, so bind
    // receives the right view. The parent, when given, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_film_buy, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFilmBuyBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so it records which view failed. If the three image lookups
    // succeed but llAdBtn is absent, id equals R.id.llAdBtn when the block breaks, and the message
    // reports that resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several ids are absent, only the earliest in this
      // sequence is reported.
      id = R.id.img_ad_play;
      ImageView imgAdPlay = (ImageView) ViewBindings.findChildViewById(R.id.img_ad_play, rootView);
      if (imgAdPlay == null) {
        break missingId;
      }

      id = R.id.imgStartPlay;
      ImageView imgStartPlay = (ImageView) ViewBindings.findChildViewById(R.id.imgStartPlay, rootView);
      if (imgStartPlay == null) {
        break missingId;
      }

      id = R.id.imgStartPlay1;
      ImageView imgStartPlay1 = (ImageView) ViewBindings.findChildViewById(R.id.imgStartPlay1, rootView);
      if (imgStartPlay1 == null) {
        break missingId;
      }

      id = R.id.llAdBtn;
      ConstraintLayout adButton = (ConstraintLayout) ViewBindings.findChildViewById(R.id.llAdBtn, rootView);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.llBuyBtn;
      ConstraintLayout buyButton = (ConstraintLayout) ViewBindings.findChildViewById(R.id.llBuyBtn, rootView);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.llStarPlayBtn;
      LinearLayout starPlayButton = (LinearLayout) ViewBindings.findChildViewById(R.id.llStarPlayBtn, rootView);
      if (starPlayButton == null) {
        break missingId;
      }

      id = R.id.llStarPlayBtn1;
      LinearLayout starPlayButtonAlt = (LinearLayout) ViewBindings.findChildViewById(R.id.llStarPlayBtn1, rootView);
      if (starPlayButtonAlt == null) {
        break missingId;
      }

      id = R.id.tv_ad_unlock;
      TextView tvAdUnlock = (TextView) ViewBindings.findChildViewById(R.id.tv_ad_unlock, rootView);
      if (tvAdUnlock == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backText = (TextView) ViewBindings.findChildViewById(R.id.tv_back, rootView);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tvBuyTxt;
      TextView buyText = (TextView) ViewBindings.findChildViewById(R.id.tvBuyTxt, rootView);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tvStartPlayText;
      TextView tvStartPlayText = (TextView) ViewBindings.findChildViewById(R.id.tvStartPlayText, rootView);
      if (tvStartPlayText == null) {
        break missingId;
      }

      id = R.id.tvStartPlayText1;
      TextView tvStartPlayText1 = (TextView) ViewBindings.findChildViewById(R.id.tvStartPlayText1, rootView);
      if (tvStartPlayText1 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other top-level type throws ClassCastException
      // here instead of the missing-view exception.
      return new BottomFilmBuyBinding((ConstraintLayout) rootView, adButton, buyButton,
          starPlayButton, starPlayButtonAlt, backText, buyText);
    }
    // getResourceName turns the numeric id into a readable package, type and name string for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
