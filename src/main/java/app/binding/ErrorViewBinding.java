/*
 * Binds the error view layout. inflate builds layout_error_view, and bind requires imgEmptyView,
 * tvTry and tvTxt to be present under the root. The binding keeps only tvTry besides the root
 * LinearLayout. Any missing id makes bind throw, naming the first one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

public final class ErrorViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the only child kept, found under tvTry and cast to TextView.
   */
  @NonNull
  public final TextView tvTry;

  public ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.imgEmptyView;
      ImageView imgEmptyView = (ImageView) m6.s_2.i(id, rootView);
      if (imgEmptyView == null) {
        break missingId;
      }

      id = R.id.tvTry;
      TextView tvTry = (TextView) m6.s_2.i(id, rootView);
      if (tvTry == null) {
        break missingId;
      }

      id = R.id.tvTxt;
      TextView tvTxt = (TextView) m6.s_2.i(id, rootView);
      if (tvTxt == null) {
        break missingId;
      }

      // imgEmptyView and tvTxt only need to exist; tvTry is the child passed on.
      return new ErrorViewBinding((LinearLayout) rootView, tvTry);
    }
    // If imgEmptyView exists but tvTry does not, id holds tvTry here, and tvTxt is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
