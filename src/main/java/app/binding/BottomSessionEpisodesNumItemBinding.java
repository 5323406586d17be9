/*
 * Holds the views of the rlv_bottom_session_episodes_num_item layout. inflate creates the layout
 * and passes its root to bind, which requires the tv_num and tv_num_bottom children and throws if
 * either lookup returns null. The root must be a LinearLayout, and the tv_num_bottom view is
 * exposed as numBottom.
 */
package app.binding;

import com.hugewaves.vidiwave.R;

public final class BottomSessionEpisodesNumItemBinding implements androidx.viewbinding.ViewBinding {

  public final android.widget.LinearLayout rootView;

  public final android.view.View numBottom;

  public BottomSessionEpisodesNumItemBinding(android.widget.LinearLayout rootView,
      android.view.View numBottom) {
    this.rootView = rootView;
    this.numBottom = numBottom;
  }

  @Override
  public final android.view.View getRoot() {
    return rootView;
  }

  public static BottomSessionEpisodesNumItemBinding bind(android.view.View rootView) {
    // Required children are checked in order; the first missing id is reported.
    int id;
    // id is assigned before each lookup, so when a null result breaks out of this block, id still
    // names the child that was missing.
    missingId: {
      id = R.id.tv_num;
      android.widget.TextView tvNum = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_bottom;
      android.view.View tvNumBottom = m6.s_2.i(id, rootView);
      if (tvNumBottom == null) {
        break missingId;
      }

      return new BottomSessionEpisodesNumItemBinding((android.widget.LinearLayout) rootView,
          tvNumBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSessionEpisodesNumItemBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSessionEpisodesNumItemBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards means bind always receives
    // the inflated layout root, not the parent.
    android.view.View root = inflater.inflate(R.layout.rlv_bottom_session_episodes_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
