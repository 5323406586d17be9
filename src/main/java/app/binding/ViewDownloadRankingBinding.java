/*
 * Binds the view_download_ranking layout, whose root is a ConstraintLayout, and keeps only that
 * root. inflate lays out the layout and passes it to bind. bind requires the single child
 * view_download_ranking1 and throws naming it if its lookup returns null.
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

import androidx.viewbinding.ViewBinding;
import m6.s_2;

@SuppressWarnings("all")
public final class ViewDownloadRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ViewDownloadRankingBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewDownloadRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root with any parent's layout params. Adding it by hand
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_download_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadRankingBinding bind(@NonNull View rootView) {
    int id;
    // With a single check, a break can only leave R.id.view_download_ranking1 in id.
    missingId: {
      id = R.id.view_download_ranking1;
      TextView viewDownloadRanking1 = (TextView) s_2.i(R.id.view_download_ranking1, rootView);
      if (viewDownloadRanking1 == null) {
        break missingId;
      }

      // The child is not stored, and the root must be a ConstraintLayout for this cast to succeed.
      return new ViewDownloadRankingBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
