/*
 * Inflates R.layout.rlv_bottom_select_list_item and binds its LinearLayout root. bind requires one
 * child id, tv_name, to resolve, and otherwise throws with that id's name.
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

public final class RlvBottomSelectListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RlvBottomSelectListItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RlvBottomSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlvBottomSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachment happens only through addView when requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.rlv_bottom_select_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlvBottomSelectListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one check, the exception can name only tv_name.
      id = R.id.tv_name;
      TextView tvName = (TextView) m6.s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new RlvBottomSelectListItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
