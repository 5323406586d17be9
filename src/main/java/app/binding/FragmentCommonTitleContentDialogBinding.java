/*
 * Wraps the fragment_common_title_content_dialog layout: a LinearLayout root with title, content,
 * confirm and cancel TextViews and a divider line. inflate builds the tree and passes the root to
 * bind. bind looks up the five views in a fixed order and throws a NullPointerException naming the
 * first id whose lookup returns null. On success, the binding keeps the views and the root in
 * final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FragmentCommonTitleContentDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View line;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvContent;

  public final TextView tvTitle;

  public FragmentCommonTitleContentDialogBinding(LinearLayout rootView,
      View line, TextView tvCancel, TextView tvConfirm,
      TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentCommonTitleContentDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCommonTitleContentDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; the addView below does the attaching,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_common_title_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommonTitleContentDialogBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is line, cancel, confirm, content, title; when several views are missing, only the
    // first in this order is named.
    missingId: {
      id = R.id.line;
      // Stored without a cast, so the divider can be any View subclass.
      View line = s_2.i(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) s_2.i(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) s_2.i(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) s_2.i(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five views are found.
      return new FragmentCommonTitleContentDialogBinding((LinearLayout) rootView, line, tvCancel,
          tvConfirm, tvContent, tvTitle);
    }
    // For example, if every view except tv_content is present, id still holds R.id.tv_content
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
