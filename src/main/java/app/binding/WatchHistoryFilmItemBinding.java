/*
 * Binds the rlv_watch_history_film_item layout, whose root is a LinearLayout, unlike the
 * ConstraintLayout roots of the other bindings. bind checks nine child ids in order through
 * ViewFinder.bannerLiveData and throws a NullPointerException naming the first one that gives
 * null. inflate builds the layout and hands it to bind, and the binding keeps only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;

public final class WatchHistoryFilmItemBinding implements ViewBinding {
  public final LinearLayout root;

  public WatchHistoryFilmItemBinding(LinearLayout root) {
    this.root = root;
  }

  public static WatchHistoryFilmItemBinding bind(View rootView) {
    // Tracks the id being checked; the break leaves the failing one here, so a missing img_select
    // gives a message built from R.id.img_select after ct, img, img_arrow and imgPremiumVip
    // passed.
    int id;
    missingId: {
      id = R.id.ct;
      ConstraintLayout ct = ViewFinder.bannerLiveData(R.id.ct, rootView);
      if (ct == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewFinder.bannerLiveData(R.id.img, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewFinder.bannerLiveData(R.id.img_arrow, rootView);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgPremiumVip;
      ImageView imgPremiumVip = ViewFinder.bannerLiveData(R.id.imgPremiumVip, rootView);
      if (imgPremiumVip == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewFinder.bannerLiveData(R.id.img_select, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewFinder.bannerLiveData(R.id.ll_select, rootView);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewFinder.bannerLiveData(R.id.tv_name, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewFinder.bannerLiveData(R.id.tv_num, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewFinder.bannerLiveData(R.id.tv_time, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all nine views are found; a root of another
      // type throws ClassCastException.
      return new WatchHistoryFilmItemBinding((LinearLayout) rootView);
    }
    // Converts the failing id to its full resource name for the message; an unknown id would raise
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WatchHistoryFilmItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WatchHistoryFilmItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params, with attach false, so the view is never added
    // twice; the one-argument inflate passes null and gets no params from a parent.
    View root = inflater.inflate(R.layout.rlv_watch_history_film_item, parent, false);
    // Adding by hand keeps bind working on the inflated root itself; a true flag with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
