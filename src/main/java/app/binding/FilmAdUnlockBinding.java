/*
 * Builds a view binding for the ad-unlock layout and exposes its root and five child views as
 * final fields. inflate creates the tree and passes its root to bind. bind checks eight required
 * descendants in order; the first one missing aborts with a NullPointerException that names its
 * resource. Otherwise the found views fill the fields and the root is cast to ConstraintLayout.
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

import util.ViewFinder;

public final class FilmAdUnlockBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; it is fixed at construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adUnlockLayout;

  @NonNull
  public final ImageView imgAdPlay;

  @NonNull
  public final ImageView imgClose;

  /**
   * Filled from the llStarPlayBtn lookup, not from an ID that matches this field's name.
   */
  @NonNull
  public final LinearLayout startPlayButton;

  /**
   * Filled from the tv_ad_unlock lookup.
   */
  @NonNull
  public final TextView adUnlockText;

  /**
   * Stores the views as given and checks nothing; bind is the path that checks each one for null
   * first.
   */
  public FilmAdUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adUnlockLayout, @NonNull ImageView imgAdPlay,
      @NonNull ImageView imgClose, @NonNull LinearLayout startPlayButton,
      @NonNull TextView adUnlockText) {
    this.rootView = rootView;
    this.adUnlockLayout = adUnlockLayout;
    this.imgAdPlay = imgAdPlay;
    this.imgClose = imgClose;
    this.startPlayButton = startPlayButton;
    this.adUnlockText = adUnlockText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmAdUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. With false it returns the layout's
    // own root, which bind needs. Attaching is done separately, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_film_ad_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmAdUnlockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.ad_unlock_layout;
      ConstraintLayout adUnlockLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (adUnlockLayout == null) {
        break missingId;
      }

      // A missing ct_bg view aborts the bind just as a missing exposed view does. The same holds
      // for the imgStartPlay and tvStartPlayText lookups below.
      id = R.id.ct_bg;
      ConstraintLayout ctBg = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (ctBg == null) {
        break missingId;
      }

      id = R.id.img_ad_play;
      ImageView imgAdPlay = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgAdPlay == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgStartPlay;
      ImageView imgStartPlay = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgStartPlay == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout. A view of another type with this ID throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.llStarPlayBtn;
      LinearLayout llStarPlayBtn = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llStarPlayBtn == null) {
        break missingId;
      }

      id = R.id.tv_ad_unlock;
      TextView tvAdUnlock = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAdUnlock == null) {
        break missingId;
      }

      id = R.id.tvStartPlayText;
      TextView tvStartPlayText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvStartPlayText == null) {
        break missingId;
      }

      // The argument order must match the constructor: llStarPlayBtn goes into startPlayButton and
      // tvAdUnlock into adUnlockText. The root cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new FilmAdUnlockBinding((ConstraintLayout) rootView, adUnlockLayout, imgAdPlay,
          imgClose, llStarPlayBtn, tvAdUnlock);
    }
    // id still holds the ID of the failed lookup. For example, if img_close is absent, the message
    // names the img_close resource, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
