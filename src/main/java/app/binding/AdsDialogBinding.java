/*
 * Binds the ads dialog layout. inflate loads fragment_ads_dialog and passes the result to bind,
 * which looks up each required child by id in a fixed order and builds the holder only if all are
 * found. The root ConstraintLayout is exposed twice, as root and as content, and the close
 * container and native ad view get their own fields.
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
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

import util.ViewLookup;

public final class AdsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NativeAdsView adsView;

  /**
   * This is the same object as root, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout llClose;

  public AdsDialogBinding(@NonNull ConstraintLayout root, @NonNull NativeAdsView adsView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout llClose) {
    this.root = root;
    this.adsView = adsView;
    this.content = content;
    this.llClose = llClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AdsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adsView;
      NativeAdsView adsView = (NativeAdsView) ViewLookup.findChild(R.id.adsView, rootView);
      if (adsView != null) {
        // The root is cast here, before imgEmpty and ll_close are checked, so a root of another
        // type fails with ClassCastException rather than with a missing-view message.
        ConstraintLayout content = (ConstraintLayout) rootView;
        // imgEmpty must be present for binding to succeed, but only its presence is checked and no
        // field holds it.
        id = R.id.imgEmpty;
        ImageView imgEmpty = (ImageView) ViewLookup.findChild(R.id.imgEmpty, rootView);
        if (imgEmpty != null) {
          id = R.id.ll_close;
          LinearLayout llClose = (LinearLayout) ViewLookup.findChild(R.id.ll_close, rootView);
          if (llClose != null) {
            return new AdsDialogBinding((ConstraintLayout) rootView, adsView, content, llClose);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ads_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
