/*
 * Binds the fragment_short_play_unlock layout. inflate builds the tree, and bind checks eight
 * child IDs in order, keeping the ll_ads and ll_vip ConstraintLayouts along with the root
 * LinearLayout. The root is cast partway through the checks, after ll_vip and before the two title
 * views. Any missing ID makes bind throw a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FragmentShortPlayUnlockBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Non-null whenever the binding comes from bind, since a null lookup breaks out before
   * construction.
   */
  public final ConstraintLayout llAds;

  public final ConstraintLayout llVip;

  public FragmentShortPlayUnlockBinding(LinearLayout rootView,
      ConstraintLayout llAds, ConstraintLayout llVip) {
    this.rootView = rootView;
    this.llAds = llAds;
    this.llVip = llVip;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentShortPlayUnlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentShortPlayUnlockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; the conditional addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_short_play_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentShortPlayUnlockBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = s_2.i(id, rootView);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = s_2.i(id, rootView);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = s_2.i(id, rootView);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = s_2.i(id, rootView);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.ll_ads;
      ConstraintLayout llAds = s_2.i(id, rootView);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      ConstraintLayout llVip = s_2.i(id, rootView);
      if (llVip == null) {
        break missingId;
      }

      // The cast runs before tv_pre_title and tv_title are checked, so a root that is not a
      // LinearLayout throws ClassCastException even if those two views are also missing.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_pre_title;
      TextView tvPreTitle = s_2.i(id, rootView);
      if (tvPreTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView1 is the root cast above; the title views are checked but not stored.
      return new FragmentShortPlayUnlockBinding(rootView1, llAds, llVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
