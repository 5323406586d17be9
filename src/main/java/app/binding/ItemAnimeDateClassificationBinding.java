/*
 * Wraps the item_anime_date_classification layout. bind requires ct_anime_date and tv_date to be
 * present and throws a NullPointerException naming the first missing one. The binding exposes only
 * the ConstraintLayout root, so callers reach the inner views through it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ItemAnimeDateClassificationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemAnimeDateClassificationBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemAnimeDateClassificationBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAnimeDateClassificationBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent true adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_anime_date_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAnimeDateClassificationBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ct_anime_date;
      // Checked before tv_date, so if both are missing, the error names ct_anime_date.
      ConstraintLayout ctAnimeDate = (ConstraintLayout) s_2.i(id, rootView);
      if (ctAnimeDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) s_2.i(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      // The two found views serve as a presence check and are not passed to the constructor.
      return new ItemAnimeDateClassificationBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
