/*
 * Binds the activity_web layout: a LinearLayout root holding share and back ImageViews, a
 * ProgressBar, a title TextView and a BaseWebView. inflate builds the tree, and bind resolves the
 * five children by id and stores each, with the root, in the binding. The first id not found is
 * named in a NullPointerException.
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

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final BaseWebView wvWebView;

  public WebViewBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imgShare,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull TextView tvWebTitle,
      @NonNull BaseWebView wvWebView) {
    this.rootLayout = rootLayout;
    this.imgShare = imgShare;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvWebTitle = tvWebTitle;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies only layout params. Attaching is done below on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.imgShare;
      ImageView imgShare = (ImageView) m6.s_2.i(id, rootView);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) m6.s_2.i(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      // The id pbSubTitleProgressBar is stored in the field progressBar, so searching for the id
      // name will not find the field.
      id = R.id.pbSubTitleProgressBar;
      ProgressBar progressBar = (ProgressBar) m6.s_2.i(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvWebTitle;
      TextView tvWebTitle = (TextView) m6.s_2.i(id, rootView);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.wvWebView;
      // The web view must be a BaseWebView; a view of another class under this id fails the cast
      // with ClassCastException rather than reaching the missing-id message.
      BaseWebView wvWebView = (BaseWebView) m6.s_2.i(id, rootView);
      if (wvWebView == null) {
        break missingId;
      }

      return new WebViewBinding((LinearLayout) rootView, imgShare, ivBack, progressBar, tvWebTitle,
          wvWebView);
    }
    // Reached only through a break, so id is the first of the five ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
