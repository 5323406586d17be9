/*
 * Creates a binding for the fragment_bottom_episodes_download layout, whose root is a
 * CoordinatorLayout. inflate produces the tree and delegates to bind, which requires eight child
 * IDs, three of them RecyclerViews, in a fixed order. Once they pass, bind wraps only the root, so
 * code that needs the children reaches them from getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FragmentBottomEpisodesDownloadBinding implements ViewBinding {
  /**
   * The only stored view; the eight checked children are not kept as fields.
   */
  public final CoordinatorLayout rootView;

  public FragmentBottomEpisodesDownloadBinding(CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentBottomEpisodesDownloadBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the addView branch below is never reached.
    return inflate(inflater, null, false);
  }

  public static FragmentBottomEpisodesDownloadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_episodes_download, parent, false);
    // Attaching is done here rather than by the inflater; passing true with a null parent would
    // throw on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomEpisodesDownloadBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Checks run in the order of the lines below, so if rlv_num and title are both absent the
    // exception names rlv_num.
    missingId: {
      id = R.id.adsView;
      NativeAdsView adsView = s_2.i(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.ct_title;
      ConstraintLayout ctTitle = s_2.i(id, rootView);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.remain_layout;
      LinearLayout remainLayout = s_2.i(id, rootView);
      if (remainLayout == null) {
        break missingId;
      }

      id = R.id.remain_time;
      TextView remainTime = s_2.i(id, rootView);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.rlv_episodes;
      RecyclerView rlvEpisodes = s_2.i(id, rootView);
      if (rlvEpisodes == null) {
        break missingId;
      }

      id = R.id.rlv_num;
      RecyclerView rlvNum = s_2.i(id, rootView);
      if (rlvNum == null) {
        break missingId;
      }

      id = R.id.rlv_resolution;
      RecyclerView rlvResolution = s_2.i(id, rootView);
      if (rlvResolution == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all eight IDs are found.
      return new FragmentBottomEpisodesDownloadBinding((CoordinatorLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
