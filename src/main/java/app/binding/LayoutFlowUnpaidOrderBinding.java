/*
 * Wraps the floating unpaid-order layout, exposing a close icon, the content and title texts, and
 * the root itself a second time as container. bind checks the close, content, end and title
 * children in that order and throws naming the first one missing; otherwise it builds the holder.
 * Both inflate overloads inflate the layout and hand the inflated root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import ui.RootBinding;
import util.ViewFinder;

public final class LayoutFlowUnpaidOrderBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final ImageView closeButton;

  public final TextView contentText;

  /**
   * The same object as rootView, because bind passes the root cast twice, once for each field.
   */
  public final ConstraintLayout container;

  public final TextView titleText;

  public LayoutFlowUnpaidOrderBinding(ConstraintLayout rootView,
      ImageView closeButton, TextView contentText,
      ConstraintLayout container, TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutFlowUnpaidOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFlowUnpaidOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flow_unpaid_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFlowUnpaidOrderBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewFinder.findChildViewById(R.id.close, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewFinder.findChildViewById(R.id.content, rootView);
      if (content == null) {
        break missingId;
      }

      // The end image must exist for binding to succeed, although the holder does not keep it.
      id = R.id.end;
      ImageView end = (ImageView) ViewFinder.findChildViewById(R.id.end, rootView);
      if (end == null) {
        break missingId;
      }

      // Casting here, before the title lookup, means a root of the wrong type fails before a
      // missing title can be reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The first argument and container are both the root view.
      return new LayoutFlowUnpaidOrderBinding((ConstraintLayout) rootView, close, content, root,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
