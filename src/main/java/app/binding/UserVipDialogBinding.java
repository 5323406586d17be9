/*
 * Binds fragment_user_vip_dialog, a ConstraintLayout root holding an img image and an ll_close
 * layout. inflate builds the tree and passes it to bind, which casts the root first, then requires
 * img and ll_close, and stores all of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class UserVipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llClose;

  public UserVipDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout root, @NonNull final ImageView img,
      @NonNull final LinearLayout llClose) {
    this.rootView = rootView;
    this.root = root;
    this.img = img;
    this.llClose = llClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return UserVipDialogBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The parent is used only for layout parameters. When attachToRoot is true, root must be
    // non-null for addView.
    final View view = inflater.inflate(R.layout.fragment_user_vip_dialog, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return UserVipDialogBinding.bind(view);
  }

  @NonNull
  public static UserVipDialogBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when img or ll_close is also missing.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.img;
      final ImageView img = (ImageView) s_2.i(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_close;
      final LinearLayout llClose = (LinearLayout) s_2.i(id, rootView);
      if (llClose == null) {
        break missingId;
      }

      return new UserVipDialogBinding(root, root, img, llClose);
    }
    // Each break is preceded by an assignment to id, since the cast line never breaks; here id is
    // img or ll_close.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
