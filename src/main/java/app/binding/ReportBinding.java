/*
 * Binds fragment_report, a LinearLayout root with a RecyclerView and a title TextView. inflate
 * builds the tree and passes it to bind, which checks rlv_list then title and stores both. The
 * field list corresponds to the id rlv_list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  public ReportBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView list, @NonNull final TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull final LayoutInflater inflater) {
    return ReportBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The parent is used only for layout parameters. Attachment is done below by addView, which
    // needs root to be non-null.
    final View view = inflater.inflate(R.layout.fragment_report, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return ReportBinding.bind(view);
  }

  @NonNull
  public static ReportBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rlv_list;
      final RecyclerView list = (RecyclerView) s_2.i(id, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      // This is cast to TextView, so the title id must name a TextView or a subclass in this
      // layout, else ClassCastException.
      final TextView title = (TextView) s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast after both lookups; a non-LinearLayout root throws ClassCastException
      // here.
      return new ReportBinding((LinearLayout) rootView, list, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
