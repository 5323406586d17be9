/*
 * Binds the item_report_video layout, a row with a report text and a selection image under a
 * LinearLayoutCompat root. bind requires both children but exposes only the root, so callers look
 * them up through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hugewaves.vidiwave.R;

import layoutbinding.LayoutBinding;
import util.ViewLookup;

public final class ItemReportVideoBinding implements LayoutBinding {
  public final LinearLayoutCompat root;

  public ItemReportVideoBinding(LinearLayoutCompat root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The text is checked before the image, so if both are missing the exception names report_text.
   */
  public static ItemReportVideoBinding bind(View rootView) {
    int id;
    missingId: {
      TextView reportText = (TextView) ViewLookup.findChildViewById(R.id.report_text, rootView);
      if (reportText == null) {
        id = R.id.report_text;
        break missingId;
      }

      ImageView selectReport = (ImageView) ViewLookup.findChildViewById(R.id.select_report, rootView);
      if (selectReport == null) {
        id = R.id.select_report;
        break missingId;
      }

      // The root is cast only after both checks pass. A different root type throws
      // ClassCastException here.
      return new ItemReportVideoBinding((LinearLayoutCompat) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemReportVideoBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ItemReportVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching requires a non-null parent; otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_report_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
