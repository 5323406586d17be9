/*
 * Binds the fragment_max_ads_dialog layout and exposes an ad container and a close row under a
 * ConstraintLayout root. bind requires both children. Every inflate path hands the new tree to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import layoutbinding.LayoutBinding;
import util.ViewLookup;

public final class FragmentMaxAdsDialogBinding implements LayoutBinding {
  public final ConstraintLayout root;

  public final FrameLayout flAds;

  public final LinearLayout llClose;

  public FragmentMaxAdsDialogBinding(ConstraintLayout root, FrameLayout flAds,
      LinearLayout llClose) {
    this.root = root;
    this.flAds = flAds;
    this.llClose = llClose;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentMaxAdsDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before either child is checked.
      ConstraintLayout ctContent = (ConstraintLayout) rootView;

      // The ad container is checked first. If both children are missing, the exception names
      // fl_ads.
      FrameLayout flAds = (FrameLayout) ViewLookup.findChildViewById(R.id.fl_ads, rootView);
      if (flAds == null) {
        id = R.id.fl_ads;
        break missingId;
      }

      LinearLayout llClose = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_close, rootView);
      if (llClose == null) {
        id = R.id.ll_close;
        break missingId;
      }

      return new FragmentMaxAdsDialogBinding(ctContent, flAds, llClose);
    }
    // This throw is reached only through a break from a failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentMaxAdsDialogBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static FragmentMaxAdsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching requires a non-null parent; without attaching, parent only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_max_ads_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
