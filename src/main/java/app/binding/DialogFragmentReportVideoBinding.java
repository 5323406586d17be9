/*
 * Wraps the dialog_fragment_report_video layout: a ConstraintLayout root holding cancel and report
 * buttons, a text input, a divider line and a RecyclerView. inflate hands the new root to bind,
 * which looks up the views by id and throws a NullPointerException naming the first required id
 * that comes back null. On success, the binding stores the views and the root, which is kept as
 * both rootView and root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class DialogFragmentReportVideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView cancel;

  public final EditText etReport;

  /**
   * Kept as a plain View, so the layout may use any view type for the divider.
   */
  public final View line;

  public final RecyclerView recycler;

  public final TextView report;

  public final ConstraintLayout root;

  public DialogFragmentReportVideoBinding(ConstraintLayout rootView,
      TextView cancel, EditText etReport, View line,
      RecyclerView recycler, TextView report,
      ConstraintLayout root) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etReport = etReport;
    this.line = line;
    this.recycler = recycler;
    this.report = report;
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogFragmentReportVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentReportVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; it is attached by addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_report_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentReportVideoBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) s_2.i(id, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_report;
      EditText etReport = (EditText) s_2.i(id, rootView);
      if (etReport == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is applied, so any non-null view with this id passes.
      View line = s_2.i(id, rootView);
      if (line == null) {
        break missingId;
      }

      // Optional view, not null-checked.
      LinearLayout linearLayoutButton = (LinearLayout) s_2.i(R.id.linear_layout_button, rootView);

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) s_2.i(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = (TextView) s_2.i(id, rootView);
      if (report == null) {
        break missingId;
      }

      // Cast before the title lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The title is required: a null here leaves id at R.id.title, and the throw below names it.
      id = R.id.title;
      TextView title = (TextView) s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The same cast root is passed twice, once for rootView and once for root.
      return new DialogFragmentReportVideoBinding((ConstraintLayout) rootView, cancel, etReport,
          line, recycler, report, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
