/*
 * Builds and checks one row of the hidden search conditions, from rlv_search_condition_hide_item.
 * bind requires two ImageViews and then two TextViews, in that order. It returns a binding holding
 * only the ConstraintLayout root, or throws NullPointerException naming the first id whose lookup
 * gave null. inflate builds the tree, optionally attaches it, and then calls bind.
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
import m6.s_2;

public final class SearchConditionHideItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SearchConditionHideItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SearchConditionHideItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if img_type and imgVip resolve but tv_name does not, id holds R.id.tv_name at
    // the break and the message names tv_name.
    missingId: {
      id = R.id.img_type;
      ImageView imgType = (ImageView) s_2.i(id, rootView);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.imgVip;
      ImageView imgVip = (ImageView) s_2.i(id, rootView);
      if (imgVip == null) {
        break missingId;
      }

      // The root cast sits after the two image checks. A missing img_type or imgVip is reported
      // before a wrong root type. A missing tv_name or tv_name_txt_type is reported only after the
      // root has been cast without error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // This is the last required child. Once it resolves, the constructor receives the root cast
      // above.
      id = R.id.tv_name_txt_type;
      TextView tvNameTxtType = (TextView) s_2.i(id, rootView);
      if (tvNameTxtType == null) {
        break missingId;
      }

      return new SearchConditionHideItemBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchConditionHideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchConditionHideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach is false. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.rlv_search_condition_hide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
