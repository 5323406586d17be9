/*
 * Inflates the player relation popup layout, a LinearLayout holding a close ImageView, a
 * RecyclerView and a label view. bind requires all three by ID and throws a NullPointerException
 * naming the first one missing. Only the label is kept, exposed as label beside the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class PopWindowPlayerRelationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View label;

  public PopWindowPlayerRelationBinding(@NonNull LinearLayout root, @NonNull View label) {
    this.root = root;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PopWindowPlayerRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowPlayerRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_player_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowPlayerRelationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any ID is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.ivCloseRelation;
      ImageView ivCloseRelation = ViewBindings.findChildViewById(id, rootView);
      if (ivCloseRelation == null) {
        break missingId;
      }

      id = R.id.rvPlayerRecommend;
      RecyclerView rvPlayerRecommend = ViewBindings.findChildViewById(id, rootView);
      if (rvPlayerRecommend == null) {
        break missingId;
      }

      // vLabel is the only child stored; the close icon and RecyclerView are checked only for
      // presence.
      id = R.id.vLabel;
      View vLabel = ViewBindings.findChildViewById(id, rootView);
      if (vLabel == null) {
        break missingId;
      }

      return new PopWindowPlayerRelationBinding(layout, vLabel);
    }
    // Reached only through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
