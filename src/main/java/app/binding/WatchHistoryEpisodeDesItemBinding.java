/*
 * Inflates a watch-history episode row and requires eight children by ID: a ConstraintLayout,
 * three ImageViews, a LinearLayout and three TextViews. None of them is stored, so the binding
 * carries only the LinearLayout root. Beyond casting the root, bind's only effect is to fail early
 * if the inflated layout lacks any of them. It throws a NullPointerException that names the first
 * absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class WatchHistoryEpisodeDesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public WatchHistoryEpisodeDesItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WatchHistoryEpisodeDesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchHistoryEpisodeDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rlv_watch_history_episode_des_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchHistoryEpisodeDesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so with ct absent no later ID is looked up and ct is the one reported.
      id = R.id.ct;
      ConstraintLayout ct = ViewBindings.findChildViewById(id, rootView);
      if (ct == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(id, rootView);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(id, rootView);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(id, rootView);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // The eight found children are dropped here; code holding this binding reaches them only
      // through root.
      return new WatchHistoryEpisodeDesItemBinding((LinearLayout) rootView);
    }
    // Resolves the int ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
