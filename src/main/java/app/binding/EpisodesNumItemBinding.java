/*
 * Binds the layout rlv_bottom_episodes_num_item: inflate creates the view tree, and bind requires
 * a tv_num child before wrapping the LinearLayout root. The binding exposes only that root, so
 * callers reach tv_num through it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

public final class EpisodesNumItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public EpisodesNumItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodesNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodesNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rlv_bottom_episodes_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodesNumItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // tv_num is the single required child. If its lookup returns null, control leaves the block
      // and the error names tv_num.
      id = R.id.tv_num;
      TextView tvNum = (TextView) m6.s_2.i(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different type raises
      // ClassCastException in place of the missing-view error.
      return new EpisodesNumItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
