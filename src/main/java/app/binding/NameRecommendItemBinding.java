/*
 * Binds the adapter_name_recommend_item layout. It inflates the layout, confirms that report_text
 * and select_report exist under the root, and wraps the root ConstraintLayout, which is the only
 * view the binding keeps.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class NameRecommendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public NameRecommendItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NameRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_name_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameRecommendItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when both IDs are present.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.report_text;
      TextView reportText = (TextView) m6.s_2.i(R.id.report_text, rootView);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.select_report;
      ImageView selectReport = (ImageView) m6.s_2.i(R.id.select_report, rootView);
      if (selectReport == null) {
        break missingId;
      }

      return new NameRecommendItemBinding(rootLayout);
    }
    // Reached only through a break, with id still set to the ID whose lookup returned null.
    // getResourceName turns that int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
