/*
 * Wraps item_rank_tag_layout. bind requires one id, tv_rank_tag, under the root, then keeps only
 * the root RelativeLayout. If the id is absent, bind throws a NullPointerException that carries
 * its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

public final class RankTagBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RankTagBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent supplies layout params only; addView below does any attaching.
    View root = inflater.inflate(R.layout.item_rank_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTagBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_rank_tag;
      TextView tvRankTag = (TextView) m6.s_2.i(id, rootView);
      if (tvRankTag == null) {
        break missingId;
      }

      // tvRankTag must exist and be a TextView, but only the root is passed to the constructor.
      return new RankTagBinding((RelativeLayout) rootView);
    }
    // This line is reached only when the lookup for tv_rank_tag returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
