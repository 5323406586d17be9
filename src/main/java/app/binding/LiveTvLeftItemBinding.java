/*
 * Binds a left-column live TV list item, checking six ids and keeping the root plus the two views
 * under bg_view and bg_view1. The two background views are stored as plain View with no cast. The
 * group, icons and name are cast to their types and checked but not kept. Any null lookup stops
 * bind with a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.Group;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class LiveTvLeftItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Held as a plain View, so any view type under bg_view is accepted; the same holds for bgView1.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View bgView1;

  public LiveTvLeftItemBinding(@NonNull ConstraintLayout root, @NonNull View bgView,
      @NonNull View bgView1) {
    this.root = root;
    this.bgView = bgView;
    this.bgView1 = bgView1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LiveTvLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the item root itself, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.rlv_live_tv_left_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvLeftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = s_2.i(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bg_view1;
      View bgView1 = s_2.i(id, rootView);
      if (bgView1 == null) {
        break missingId;
      }

      id = R.id.group_select;
      // group_select must be a ConstraintLayout Group; a different type fails with
      // ClassCastException rather than the missing-id message.
      Group groupSelect = (Group) s_2.i(id, rootView);
      if (groupSelect == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) s_2.i(id, rootView);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_icon1;
      ImageView imgIcon1 = (ImageView) s_2.i(id, rootView);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) s_2.i(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // Both background views are passed only after all six checks, so the fields are never set
      // from a partial run.
      return new LiveTvLeftItemBinding((ConstraintLayout) rootView, bgView, bgView1);
    }
    // Example: if img_icon1 resolves to null, id is R.id.img_icon1 and the exception message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
