/*
 * Binds fragment_reduce_time, a ConstraintLayout root, and exposes two TextViews as title and
 * okText. inflate creates the view detached, adds it to parent only when asked, and calls bind.
 * bind resolves title and then tv_ok, and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;
import util.ViewLookup;
import viewbinding2.LayoutBinding;

public final class ReduceTimeBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Filled from R.id.tv_ok, so the field name differs from the view id.
   */
  @NonNull
  public final TextView okText;

  public ReduceTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView okText) {
    this.rootView = rootView;
    this.title = title;
    this.okText = okText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReduceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReduceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_reduce_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReduceTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the last one tried for the error message.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewLookup.findChildView(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Checked only after title is found, so if both are missing the message names title.
      id = R.id.tv_ok;
      TextView okText = ViewLookup.findChildView(id, rootView);
      if (okText == null) {
        break missingId;
      }

      // title and okText are both TextView, so swapping these positional arguments would compile
      // but put each view in the wrong field.
      return new ReduceTimeBinding((ConstraintLayout) rootView, title, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
