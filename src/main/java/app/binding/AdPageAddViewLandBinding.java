/*
 * Binds the ad_page_add_view_land layout. inflate builds it and bind then confirms that tv_tip and
 * tv_tip_vip exist before wrapping the LinearLayout root. Only the root is kept, so the two tip
 * views are presence checks that make binding fail early if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.LayoutBinding;

import com.hugewaves.vidiwave.R;

import views.ViewFinder;

public final class AdPageAddViewLandBinding implements LayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  public AdPageAddViewLandBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPageAddViewLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPageAddViewLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_page_add_view_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPageAddViewLandBinding bind(@NonNull View rootView) {
    // The cast is done before any lookup. A root that is not a LinearLayout fails with a
    // ClassCastException before either tip view is checked.
    LinearLayout root = (LinearLayout) rootView;
    // Both tip texts must be present in the layout.
    int id = R.id.tv_tip;
    // tv_tip is checked first and tv_tip_vip only if tv_tip exists. id is updated in between, so
    // it always names the first view that is missing.
    if ((TextView) ViewFinder.findChild(R.id.tv_tip, rootView) != null) {
      id = R.id.tv_tip_vip;
      if ((TextView) ViewFinder.findChild(R.id.tv_tip_vip, rootView) != null) {
        return new AdPageAddViewLandBinding(root);
      }
    }
    // Reached only when a lookup returned null. If both views are absent, the message names
    // tv_tip, because id was never advanced to tv_tip_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
