/*
 * Binds the common dialog layout, whose root is a LinearLayout, to a holder with its divider,
 * content text view and cancel and confirm text views. bind checks line, tv_cancel, tv_confirm and
 * tv_content in that order and constructs the holder only when all four are found. inflate loads
 * fragment_common_dialog and always routes through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound from the view with id line. It is kept as a plain View with no cast applied, so any view
   * type with that id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  public CommonDialogBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.root = root;
    this.divider = divider;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewLookup.findChild(R.id.line, rootView);
      if (line != null) {
        id = R.id.tv_cancel;
        TextView tvCancel = (TextView) ViewLookup.findChild(R.id.tv_cancel, rootView);
        if (tvCancel != null) {
          id = R.id.tv_confirm;
          TextView tvConfirm = (TextView) ViewLookup.findChild(R.id.tv_confirm, rootView);
          if (tvConfirm != null) {
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewLookup.findChild(R.id.tv_content, rootView);
            if (tvContent != null) {
              // The root is cast to LinearLayout only after all four lookups succeed, so a missing
              // child is reported before a wrong root type would be.
              return new CommonDialogBinding((LinearLayout) rootView, line, tvCancel, tvConfirm,
                  tvContent);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience overload with no parent and no attachment, so the root gets no layout params from
   * a parent.
   */
  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
