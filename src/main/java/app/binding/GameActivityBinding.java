/*
 * Gives typed access to the activity_game layout: a back ImageView, a title LinearLayout, a
 * ProgressBar, a title TextView and a BaseWebView. The inflate overloads build the tree and
 * delegate to bind, which is also the entry point when the view already exists. bind checks five
 * IDs in order, throws on the first missing one, and stores all five alongside the LinearLayout
 * root, so a binding produced by bind has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornelix.base.view.BaseWebView;
import com.hugewaves.vidiwave.R;

public final class GameActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar pbSubTitleProgressBar;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final BaseWebView wvWebView;

  public GameActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull ProgressBar pbSubTitleProgressBar,
      @NonNull TextView tvWebTitle, @NonNull BaseWebView wvWebView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.pbSubTitleProgressBar = pbSubTitleProgressBar;
    this.tvWebTitle = tvWebTitle;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to inflate, so the root returned
    // here is always the inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameActivityBinding bind(@NonNull View rootView) {
    // The labeled block is the single exit for every failed lookup. id is updated before each
    // lookup so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) m6.s_2.i(R.id.ivBack, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) m6.s_2.i(R.id.llTitle, rootView);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pbSubTitleProgressBar;
      ProgressBar pbSubTitleProgressBar = (ProgressBar) m6.s_2.i(R.id.pbSubTitleProgressBar, rootView);
      if (pbSubTitleProgressBar == null) {
        break missingId;
      }

      id = R.id.tvWebTitle;
      TextView tvWebTitle = (TextView) m6.s_2.i(R.id.tvWebTitle, rootView);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.wvWebView;
      BaseWebView wvWebView = (BaseWebView) m6.s_2.i(R.id.wvWebView, rootView);
      if (wvWebView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException at this cast.
      return new GameActivityBinding((LinearLayout) rootView, ivBack, llTitle,
          pbSubTitleProgressBar, tvWebTitle, wvWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
