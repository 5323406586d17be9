/*
 * Binds the rlv_search_chatacter_topic_item layout, a ConstraintLayout item. bind requires an
 * ImageView img and TextViews tv_director and tv_name, checked in that order. It stores only the
 * root, so those three serve as a presence check and callers must find them from getRoot.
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

public final class SearchCharacterTopicItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SearchCharacterTopicItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCharacterTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCharacterTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached and added to parent only when attachToParent is true. A null
    // parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.rlv_search_chatacter_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCharacterTopicItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      // Each cast comes before its null check. A view under img that is not an ImageView throws
      // ClassCastException, not the missing-view error.
      id = R.id.img;
      ImageView img = (ImageView) m6.s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_director;
      TextView tvDirector = (TextView) m6.s_2.i(id, rootView);
      if (tvDirector == null) {
        break missingId;
      }

      // If tv_director and tv_name are both missing, the message names tv_director, because it is
      // checked first.
      id = R.id.tv_name;
      TextView tvName = (TextView) m6.s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found.
      return new SearchCharacterTopicItemBinding((ConstraintLayout) rootView);
    }
    // id carries the failed lookup's id past the return into this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
