/*
 * Wraps the ConstraintLayout root of layout_wwe_sport_head together with its vLabel child. bind
 * checks five children, including a RecyclerView under rlv_live_item, and returns the wrapper only
 * when all of them are present. The inflate overloads produce the view and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import m6.s_2;

public final class WweSportHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the child that bind finds under R.id.vLabel, the only child besides the root that the
   * wrapper keeps.
   */
  @NonNull
  public final View vLabel;

  public WweSportHeadBinding(@NonNull ConstraintLayout rootView, @NonNull View vLabel) {
    this.rootView = rootView;
    this.vLabel = vLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WweSportHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WweSportHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attachToParent as true with a null parent
    // throws at addView.
    @NonNull View root = inflater.inflate(R.layout.layout_wwe_sport_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WweSportHeadBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ivClassificationMore;
      ImageView ivClassificationMore = (ImageView) s_2.i(id, rootView);
      if (ivClassificationMore == null) {
        break missingId;
      }

      id = R.id.llClassificationMore;
      LinearLayout llClassificationMore = (LinearLayout) s_2.i(id, rootView);
      if (llClassificationMore == null) {
        break missingId;
      }

      // If rlv_live_item names a non-null widget of another type, the RecyclerView cast throws
      // ClassCastException before the null test runs.
      id = R.id.rlv_live_item;
      RecyclerView rlvLiveItem = (RecyclerView) s_2.i(id, rootView);
      if (rlvLiveItem == null) {
        break missingId;
      }

      id = R.id.tvLabelTitle;
      TextView tvLabelTitle = (TextView) s_2.i(id, rootView);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.vLabel;
      // This child is kept as a plain View, so vLabel may be any widget type.
      View vLabel = s_2.i(id, rootView);
      if (vLabel == null) {
        break missingId;
      }

      return new WweSportHeadBinding((ConstraintLayout) rootView, vLabel);
    }
    // This line is reached only through a break, with id holding the last ID tried. For example,
    // id is R.id.tvLabelTitle when the first three children exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
