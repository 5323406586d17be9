/*
 * Binds layout_hor_load_more, whose root is a FrameLayout. bind confirms seven children in a fixed
 * order: four load_more_* containers, loading_progress, loading_text and tv_prompt. The binding
 * exposes only the root, so the children are verified here and then reached through that root. The
 * first missing child ends binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.RootBinding;

public final class HorLoadMoreBinding implements RootBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * No checks happen here; a binding built directly has not had its children verified.
   */
  public HorLoadMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attachment happens in the next step through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hor_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorLoadMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` names the first one that is missing.
    int id;
    missingId: {
      id = R.id.load_more_load_complete_view;
      FrameLayout loadMoreLoadCompleteView = ViewFinder.findChildViewById(id, rootView);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewFinder.findChildViewById(id, rootView);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewFinder.findChildViewById(id, rootView);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      // Unlike the three FrameLayout containers above, this id is expected to be a LinearLayout.
      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewFinder.findChildViewById(id, rootView);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewFinder.findChildViewById(id, rootView);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewFinder.findChildViewById(id, rootView);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewFinder.findChildViewById(id, rootView);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast is last, so a root that is not a FrameLayout passes every presence check and then
      // fails with ClassCastException.
      return new HorLoadMoreBinding((FrameLayout) rootView);
    }
    // Example: if only tv_prompt is missing, all six earlier checks pass and the message names
    // tv_prompt's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
