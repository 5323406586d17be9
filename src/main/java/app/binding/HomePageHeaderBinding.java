/*
 * Binds the layout_home_page_header layout, a ConstraintLayout header holding a BlurView, a
 * BlurTarget, a marquee text view and a "go now" and play area. bind checks twelve ids in a fixed
 * order and stores ten views, plus the root, as public fields. img and playerContainer1 must exist
 * but are not kept. view11 and view8 are stored under the names viewDivider and viewOverlay. The
 * root also fills ctRoot, so rootView and ctRoot are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.MarqueeTextView;
import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.hugewaves.vidiwave.R;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public final class HomePageHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * BlurView and BlurTarget come from the eightbitlab blurview library. Both are required by bind,
   * so a layout missing either one cannot be bound.
   */
  @NonNull
  public final BlurView blurView;

  /**
   * ctRoot refers to the same ConstraintLayout as rootView, because bind passes the root for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout ctRoot;

  @NonNull
  public final ConstraintLayout ctGoNow;

  @NonNull
  public final FrameLayout flHomePlay;

  @NonNull
  public final ImageView sdvHomeBanner;

  @NonNull
  public final BlurTarget target;

  /**
   * tvContent is typed as the app's MarqueeTextView, so the layout must declare that class under
   * this id, or the cast in bind fails.
   */
  @NonNull
  public final MarqueeTextView tvContent;

  @NonNull
  public final TextView tvGoNow;

  @NonNull
  public final TextView tvHomePlay;

  /**
   * viewDivider is filled from the view with id view11.
   */
  @NonNull
  public final View viewDivider;

  /**
   * viewOverlay is filled from the view with id view8.
   */
  @NonNull
  public final View viewOverlay;

  public HomePageHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout ctRoot, @NonNull ConstraintLayout ctGoNow,
      @NonNull FrameLayout flHomePlay, @NonNull ImageView sdvHomeBanner,
      @NonNull BlurTarget target, @NonNull MarqueeTextView tvContent, @NonNull TextView tvGoNow,
      @NonNull TextView tvHomePlay, @NonNull View viewDivider, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ctRoot = ctRoot;
    this.ctGoNow = ctGoNow;
    this.flHomePlay = flHomePlay;
    this.sdvHomeBanner = sdvHomeBanner;
    this.target = target;
    this.tvContent = tvContent;
    this.tvGoNow = tvGoNow;
    this.tvHomePlay = tvHomePlay;
    this.viewDivider = viewDivider;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true. That flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      id = R.id.blurView;
      BlurView blurView = (BlurView) m6.s_2.i(id, rootView);
      if (blurView == null) {
        break missingId;
      }

      // This cast runs after the blurView check but before any other, so a non-ConstraintLayout
      // root fails with ClassCastException only if blurView is present.
      ConstraintLayout ctRoot = (ConstraintLayout) rootView;

      id = R.id.ctGoNow;
      ConstraintLayout ctGoNow = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (ctGoNow == null) {
        break missingId;
      }

      id = R.id.flHomePlay;
      FrameLayout flHomePlay = (FrameLayout) m6.s_2.i(id, rootView);
      if (flHomePlay == null) {
        break missingId;
      }

      // img and playerContainer1 are required for bind to succeed but are not passed to the
      // constructor.
      id = R.id.img;
      ImageView img = (ImageView) m6.s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.playerContainer1;
      RoundRelativeLayout playerContainer1 = (RoundRelativeLayout) m6.s_2.i(id, rootView);
      if (playerContainer1 == null) {
        break missingId;
      }

      id = R.id.sdvHomeBanner;
      ImageView sdvHomeBanner = (ImageView) m6.s_2.i(id, rootView);
      if (sdvHomeBanner == null) {
        break missingId;
      }

      id = R.id.target;
      BlurTarget target = (BlurTarget) m6.s_2.i(id, rootView);
      if (target == null) {
        break missingId;
      }

      id = R.id.tvContent;
      MarqueeTextView tvContent = (MarqueeTextView) m6.s_2.i(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGoNow;
      TextView tvGoNow = (TextView) m6.s_2.i(id, rootView);
      if (tvGoNow == null) {
        break missingId;
      }

      id = R.id.tvHomePlay;
      TextView tvHomePlay = (TextView) m6.s_2.i(id, rootView);
      if (tvHomePlay == null) {
        break missingId;
      }

      // view11 and view8 are taken as plain View with no cast. They map to viewDivider and
      // viewOverlay in the constructor call below.
      id = R.id.view11;
      View view11 = m6.s_2.i(id, rootView);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = m6.s_2.i(id, rootView);
      if (view8 == null) {
        break missingId;
      }

      // ctRoot appears twice, once as rootView and once as the ctRoot field, both holding the
      // inflated root.
      return new HomePageHeaderBinding(ctRoot, blurView, ctRoot, ctGoNow,
          flHomePlay, sdvHomeBanner, target, tvContent, tvGoNow, tvHomePlay, view11, view8);
    }
    // Because id is reassigned before every check, a missing tvGoNow, for example, produces a
    // message built from R.id.tvGoNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
