/*
 * Binds the rlv_game_item layout. inflate builds the tree, and bind checks in turn that ct_hot,
 * img, img_hot, tv_game_name, tv_hot and tv_recently exist. The returned binding holds only the
 * root ConstraintLayout, and a missing child stops binding with a NullPointerException that names
 * its id.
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

public final class GameItemBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeps the root as given; no children are checked here, only in bind.
   */
  public GameItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; addView does that when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.rlv_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` names the first one that is missing.
    int id;
    missingId: {
      id = R.id.ct_hot;
      ConstraintLayout ctHot = ViewFinder.findChildViewById(id, rootView);
      if (ctHot == null) {
        break missingId;
      }

      // The cast comes after the ct_hot check. If ct_hot is absent, the missing-id error is raised
      // first. If ct_hot is present and the root is not a ConstraintLayout, ClassCastException is
      // thrown before the remaining children are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.img;
      ImageView img = ViewFinder.findChildViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_hot;
      ImageView imgHot = ViewFinder.findChildViewById(id, rootView);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewFinder.findChildViewById(id, rootView);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewFinder.findChildViewById(id, rootView);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_recently;
      TextView tvRecently = ViewFinder.findChildViewById(id, rootView);
      if (tvRecently == null) {
        break missingId;
      }

      return new GameItemBinding(rootView_);
    }
    // id holds the last id assigned before the break. For example, it is R.id.tv_hot when
    // tv_game_name was found but tv_hot was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
