/*
 * Binds the fragment_common_know_dialog layout, whose LinearLayout root must hold TextViews with
 * ids tv_confirm and tv_content. inflate builds the tree, and bind resolves both into tvConfirm
 * and tvContentText. If either is absent, bind throws a NullPointerException naming the first id
 * not found.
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

public final class KnowDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContentText;

  public KnowDialogBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvConfirm,
      @NonNull TextView tvContentText) {
    this.rootLayout = rootLayout;
    this.tvConfirm = tvConfirm;
    this.tvContentText = tvContentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static KnowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // Adding happens below when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_common_know_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) m6.s_2.i(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The id tv_content is stored in the field tvContentText, so the field name does not follow
      // the id.
      TextView tvContentText = (TextView) m6.s_2.i(id, rootView);
      if (tvContentText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else this cast throws.
      return new KnowDialogBinding((LinearLayout) rootView, tvConfirm, tvContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
