/*
 * Binds the cricket detail line item layout, whose root is a LinearLayout. bind checks in order
 * that img_play, ll_line and tv_name can be found from the root through s_2.i, and only then wraps
 * the root. The resulting binding holds the root alone.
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
import m6.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A view binding for {@code R.layout.rlv_cricket_detail_line_item} layout resources. */
public final class CricketDetailLineItemBinding implements ViewBinding {

  @NotNull public final LinearLayout rootView;

  @Override
  @NotNull public final View getRoot() {
    return rootView;
  }

  public CricketDetailLineItemBinding(@NotNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NotNull
  public static CricketDetailLineItemBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static CricketDetailLineItemBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the view is attached afterwards only if attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.rlv_cricket_detail_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static CricketDetailLineItemBinding bind(@NotNull View rootView) {
    // id always holds the most recent id tried, so when a lookup breaks out of the block it still
    // identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = (ImageView) s_2.i(id, rootView);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.ll_line;
      ConstraintLayout llLine = (ConstraintLayout) s_2.i(id, rootView);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new CricketDetailLineItemBinding((LinearLayout) rootView);
    }
    // Reached only through a break: the numeric id is turned into its full resource name, so a
    // missing tv_name produces a message ending in that name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
