/*
 * Binds the list-item layout rlv_live_tv_item_item. bind requires an ImageView under
 * R.id.img_cover and a TextView under R.id.tv_name, then wraps the root, which must be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

// View binding for R.layout.rlv_live_tv_item_item
public final class LiveTvItemItemBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public LiveTvItemItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LiveTvItemItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveTvItemItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rlv_live_tv_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If img_cover yields null, the scan stops there and the exception names img_cover even when
   * tv_name is also missing. Only one missing id is reported per call.
   */
  public static LiveTvItemItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = (ImageView) m6.s_2.i(id, rootView);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) m6.s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // Only the root is kept; the two children served as required-presence checks.
      return new LiveTvItemItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
