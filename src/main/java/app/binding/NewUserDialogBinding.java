/*
 * Binds dlg_newuser, a FrameLayout root that must contain a btn_close image and a page_content
 * RelativeLayout. inflate builds the tree and passes it to bind, which checks both ids in that
 * order and keeps only the root. The close button and content must be looked up separately.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class NewUserDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NewUserDialogBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return NewUserDialogBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The parent gives layout parameters only; attachToRoot true with a null root fails at
    // addView.
    final View view = inflater.inflate(R.layout.dlg_newuser, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return NewUserDialogBinding.bind(view);
  }

  @NonNull
  public static NewUserDialogBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      final ImageView btnClose = (ImageView) s_2.i(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.page_content;
      final RelativeLayout pageContent = (RelativeLayout) s_2.i(id, rootView);
      if (pageContent == null) {
        break missingId;
      }

      return new NewUserDialogBinding((FrameLayout) rootView);
    }
    // Reached only by a break, with id holding the child that was absent, e.g. page_content when
    // the close button exists but the content layout does not.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
