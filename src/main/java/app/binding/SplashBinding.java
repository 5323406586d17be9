/*
 * Binds activity_splash, a ConstraintLayout screen with a FrameLayout at fl_ads_container, a
 * shadow view, an image, a loading row and a time text. bind checks those five ids in order. On
 * success it passes every found view to the constructor; on the first null it throws with that
 * id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

public final class SplashBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shadow;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView timeText;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl_ads_container,
      @NonNull View shadow, @NonNull ImageView splashImage, @NonNull LinearLayout loadingLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.shadow = shadow;
    this.splashImage = splashImage;
    this.loadingLayout = loadingLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; only the explicit addView below does, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // fl_ads_container is tested first, so on a layout missing several of these ids the error
      // names it before the others.
      id = R.id.fl_ads_container;
      FrameLayout fl_ads_container = (FrameLayout) m6.s_2.i(id, rootView);
      if (fl_ads_container == null) {
        break missingId;
      }

      // img_shadow is read without a cast, so any View type passes, which is why the shadow field
      // is typed as View.
      id = R.id.img_shadow;
      View shadow = m6.s_2.i(id, rootView);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.img_splash;
      ImageView splashImage = (ImageView) m6.s_2.i(id, rootView);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.ll_splash_loading;
      LinearLayout loadingLayout = (LinearLayout) m6.s_2.i(id, rootView);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) m6.s_2.i(id, rootView);
      if (timeText == null) {
        break missingId;
      }

      // Every found view goes to the constructor in the order of its parameter list; the root cast
      // requires a ConstraintLayout.
      return new SplashBinding((ConstraintLayout) rootView, fl_ads_container, shadow, splashImage,
          loadingLayout, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
