/*
 * Inflates the dialog_insufficient_storage_space layout and wraps it in a holder with typed
 * references to its ConstraintLayout root and five child views. Both inflate overloads end in
 * bind. bind looks up seven child IDs in a fixed order and throws on the first one that is absent.
 * tip1 and title must exist, but no field keeps them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;
import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class DialogInsufficientStorageSpaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadList;

  @NonNull
  public final TextView freeSpace;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView userSpace;

  /**
   * Only stores the views as given and checks nothing, so bind is what ensures each field matches
   * the layout.
   */
  public DialogInsufficientStorageSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadList, @NonNull TextView freeSpace, @NonNull ProgressBar pb,
      @NonNull TextView tip2, @NonNull TextView userSpace) {
    this.rootView = rootView;
    this.downloadList = downloadList;
    this.freeSpace = freeSpace;
    this.pb = pb;
    this.tip2 = tip2;
    this.userSpace = userSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientStorageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientStorageSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies LayoutParams; attaching happens by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_insufficient_storage_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientStorageSpaceBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed: if pb is
    // absent, id is R.id.pb and the exception names that resource.
    missingId: {
      id = R.id.download_list;
      TextView downloadList = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (downloadList == null) {
        break missingId;
      }

      id = R.id.free_sapce;
      TextView freeSpace = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (freeSpace == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(id, rootView);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_space;
      TextView userSpace = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogInsufficientStorageSpaceBinding((ConstraintLayout) rootView, downloadList,
          freeSpace, pb, tip2, userSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
