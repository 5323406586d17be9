/*
 * Binds a search result list item. bind requires the children img, img_arrow, line and tv_name. It
 * stores only line and the ConstraintLayout root. inflate always goes through bind, so an inflated
 * item that lacks any of these children throws before a binding exists.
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

public final class SearchAiResultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The line child is stored without a widget cast, so any view class with that ID satisfies bind.
   */
  @NonNull
  public final View line;

  public SearchAiResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAiResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAiResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the item root, not the parent, reaches bind; attaching happens
    // afterward only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.rlv_search_ai_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAiResultItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A null result from any of the four checks breaks here. id then still holds that check's ID.
    // For example, R.id.img_arrow would be named if the arrow image were missing.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) m6.s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) m6.s_2.i(id, rootView);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = m6.s_2.i(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) m6.s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // The root handed to bind must itself be a ConstraintLayout, or this cast fails after all
      // four checks passed.
      return new SearchAiResultItemBinding((ConstraintLayout) rootView, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
