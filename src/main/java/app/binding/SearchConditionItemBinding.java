/*
 * Binds rlv_search_condition_item, a ConstraintLayout-rooted layout. bind checks img_type, imgVip,
 * tv_name and tv_name_txt_type in that order, and returns a binding holding only the root once all
 * four are found. The first missing one ends binding with a NullPointerException naming its id.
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

import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.RootBinding;

public final class SearchConditionItemBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SearchConditionItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView attaches the view afterwards when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.rlv_search_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchConditionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` names the first one that is missing.
    int id;
    missingId: {
      id = R.id.img_type;
      ImageView imgType = ViewFinder.findChildViewById(id, rootView);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.imgVip;
      ImageView imgVip = ViewFinder.findChildViewById(id, rootView);
      if (imgVip == null) {
        break missingId;
      }

      // The cast sits between the lookups. A missing img_type or imgVip is reported as a missing
      // id, while a root of the wrong type with both present fails here with ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_txt_type;
      TextView tvNameTxtType = ViewFinder.findChildViewById(id, rootView);
      if (tvNameTxtType == null) {
        break missingId;
      }

      return new SearchConditionItemBinding(rootView_);
    }
    // Example: with img_type and imgVip present but tv_name absent, id is R.id.tv_name, and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
