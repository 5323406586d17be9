package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

/**
 * Binding of a title bar with a back button, a title and an edit button, bound from the view that
 * holds them.
 */
public final class TitleBarBinding2 implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout llBack;

  public final LinearLayout llEdit;

  public final TextView tvEdit;

  public final TextView tvTitle;

  public TitleBarBinding2(ConstraintLayout rootView, LinearLayout llBack, LinearLayout llEdit,
      TextView tvEdit, TextView tvTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llEdit = llEdit;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TitleBarBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) m6.s_2.i(id, rootView);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = (LinearLayout) m6.s_2.i(id, rootView);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) m6.s_2.i(id, rootView);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBarBinding2((ConstraintLayout) rootView, llBack, llEdit, tvEdit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
