/*
 * Binds the fragment_short_play_select_episode layout. inflate builds it detached, optionally
 * attaches it, and calls bind. bind requires six ids in order and throws on the first whose s_2.i
 * result is null. It returns the CoordinatorLayout root with the episode list, number list, sort
 * icon and expand view; ct_title and title are checked but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ShortPlaySelectEpisodeBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Filled from id rlv_episodes.
   */
  public final RecyclerView episodesList;

  /**
   * Filled from id rlv_num.
   */
  public final RecyclerView numList;

  /**
   * Filled from id sort_list, cast to ImageView.
   */
  public final ImageView sortIcon;

  public final TextView expandView;

  public ShortPlaySelectEpisodeBinding(CoordinatorLayout rootView, RecyclerView episodesList,
      RecyclerView numList, ImageView sortIcon, TextView expandView) {
    this.rootView = rootView;
    this.episodesList = episodesList;
    this.numList = numList;
    this.sortIcon = sortIcon;
    this.expandView = expandView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ShortPlaySelectEpisodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShortPlaySelectEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_short_play_select_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShortPlaySelectEpisodeBinding bind(View rootView) {
    int id;
    // Any null result breaks out of this block; id then holds the id that failed, used in the
    // message.
    missingId: {
      id = R.id.ct_title;
      ConstraintLayout ctTitle = (ConstraintLayout) s_2.i(id, rootView);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.rlv_episodes;
      RecyclerView episodesList = (RecyclerView) s_2.i(id, rootView);
      if (episodesList == null) {
        break missingId;
      }

      id = R.id.rlv_num;
      RecyclerView numList = (RecyclerView) s_2.i(id, rootView);
      if (numList == null) {
        break missingId;
      }

      id = R.id.sort_list;
      ImageView sortIcon = (ImageView) s_2.i(id, rootView);
      if (sortIcon == null) {
        break missingId;
      }

      // In this layout the title view must be a TextView, since it is cast before the null check.
      id = R.id.title;
      TextView title = (TextView) s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.expand_view;
      TextView expandView = (TextView) s_2.i(id, rootView);
      if (expandView == null) {
        break missingId;
      }

      // The root cast requires the layout's outermost element to be a CoordinatorLayout.
      return new ShortPlaySelectEpisodeBinding((CoordinatorLayout) rootView, episodesList, numList,
          sortIcon, expandView);
    }
    // Only a break reaches here; getResourceName supplies the failed id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
