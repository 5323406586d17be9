/*
 * Wraps the root LinearLayout of the rlv_bottom_episodes_title_item layout. Both inflate overloads
 * end in bind, which checks that the tv_indicator, tv_name and vip_tip children are present before
 * it builds the wrapper, and only the root is stored.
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
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import m6.s_2;

public final class BottomEpisodesTitleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BottomEpisodesTitleItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomEpisodesTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomEpisodesTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, because
    // attachToRoot is false. Attaching is done by hand below, so a true attachToParent needs a
    // non-null parent, or addView throws NullPointerException.
    @NonNull View root = inflater.inflate(R.layout.rlv_bottom_episodes_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomEpisodesTitleItemBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // Each check sets id before it tests, so a break leaves id naming the child that was null. For
    // example, a root that holds tv_indicator but no tv_name leaves the block with id equal to
    // R.id.tv_name.
    missingId: {
      id = R.id.tv_indicator;
      TextView tvIndicator = (TextView) s_2.i(id, rootView);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vip_tip;
      ImageView vipTip = (ImageView) s_2.i(id, rootView);
      if (vipTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new BottomEpisodesTitleItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
