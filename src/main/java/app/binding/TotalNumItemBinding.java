/*
 * Binds the layout_total_num_item layout, a LinearLayout root that must contain tv_total_num, and
 * exposes both the root and that TextView. inflate attaches if asked and then delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class TotalNumItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTotalNum;

  public TotalNumItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual, so the inflated item, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_total_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalNumItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, the exception path can only name tv_total_num.
      id = R.id.tv_total_num;
      TextView tvTotalNum = (TextView) m6.s_2.i(R.id.tv_total_num, rootView);
      if (tvTotalNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new TotalNumItemBinding((LinearLayout) rootView, tvTotalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
