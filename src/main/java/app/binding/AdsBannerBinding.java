/*
 * Inflates or wraps the ad banner layout and checks that three required ids resolve before it
 * returns a binding that holds only the root ConstraintLayout. Both inflate overloads end in bind.
 * bind runs each lookup in order and throws as soon as one comes back null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.player.AdvertisePlayer;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class AdsBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public AdsBannerBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached (false), so the returned view is the layout's own
    // root rather than the parent. Attaching happens by hand afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ads_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id still holding the id that failed. For
    // example, a null result for flAdsContainer leaves id at R.id.flAdsContainer, and the message
    // below names it.
    missingId: {
      id = R.id.adPlayer;
      AdvertisePlayer adPlayer = (AdvertisePlayer) s_2.i(id, rootView);
      if (adPlayer == null) {
        break missingId;
      }

      // The cast comes after the adPlayer check, so a missing adPlayer is reported before a
      // wrongly typed root can raise ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.flAdsContainer;
      FrameLayout flAdsContainer = (FrameLayout) s_2.i(id, rootView);
      if (flAdsContainer == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = (TextView) s_2.i(id, rootView);
      if (tvAdTag == null) {
        break missingId;
      }

      return new AdsBannerBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
