/*
 * Binds the app-language dialog layout to a holder exposing its root, the cancel and report text
 * views and the recycler. inflate loads dialog_fragment_app_language, optionally adds it to a
 * parent, and always ends in bind. bind fails fast with a NullPointerException naming the first
 * absent child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;

public final class AppLanguageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView report;

  public AppLanguageDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView cancel,
      @NonNull RecyclerView recycler, @NonNull TextView report) {
    this.root = root;
    this.cancel = cancel;
    this.recycler = recycler;
    this.report = report;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AppLanguageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewLookup.findChild(R.id.cancel, rootView);
      if (cancel != null) {
        id = R.id.recycler;
        RecyclerView recycler = (RecyclerView) ViewLookup.findChild(R.id.recycler, rootView);
        if (recycler != null) {
          id = R.id.report;
          TextView report = (TextView) ViewLookup.findChild(R.id.report, rootView);
          if (report != null) {
            // title is required for binding to succeed, but unlike the other three lookups it is
            // not passed to the constructor.
            id = R.id.title;
            TextView title = (TextView) ViewLookup.findChild(R.id.title, rootView);
            if (title != null) {
              return new AppLanguageDialogBinding((ConstraintLayout) rootView, cancel, recycler,
                  report);
            }
          }
        }
      }
    }
    // This is reached only when a lookup returned null, and id then holds that view's id. For
    // example, when cancel and recycler were found, id is report, and getResourceName turns it
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. The view is added by hand
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_app_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
