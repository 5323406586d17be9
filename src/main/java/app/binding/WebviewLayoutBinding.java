/*
 * Binds the fragment_webview_layout layout: a root FrameLayout, a full-screen FrameLayout, a
 * LinearLayout content area, a ProgressBar and a BaseWebView. inflate builds the tree and passes
 * it to bind, which looks up four child IDs in order and throws a NullPointerException naming the
 * first one not found. The root is stored twice, as root and as webContainer, so both fields refer
 * to the same view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nornelix.base.view.BaseWebView;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.LayoutBinding;

// 网页视图布局的视图绑定类
public final class WebviewLayoutBinding implements LayoutBinding {

  // 根布局
  public final FrameLayout root;

  // 全屏容器
  public final FrameLayout fullScreenContainer;

  // 网页内容容器
  public final LinearLayout webContent;

  // 进度条
  public final ProgressBar progressBar;

  // 网页容器
  public final FrameLayout webContainer;

  // 网页视图
  public final BaseWebView webView;

  // 构造函数，用于初始化绑定的各个组件
  public WebviewLayoutBinding(
          FrameLayout root, FrameLayout flFullScreenContainer, LinearLayout llWebContent, ProgressBar pbSubTitleProgressBar, FrameLayout webContainer, BaseWebView wvWebView) {
    // Fields are filled from parameters with different names: flFullScreenContainer, llWebContent,
    // pbSubTitleProgressBar and wvWebView; none is null-checked here.
    this.root = root;
    this.fullScreenContainer = flFullScreenContainer;
    this.webContent = llWebContent;
    this.progressBar = pbSubTitleProgressBar;
    this.webContainer = webContainer;
    this.webView = wvWebView;
  }

  // 获取根视图
  @Override
  public View getRoot() {
    return this.root;
  }

  // 静态方法，用于加载布局并返回绑定对象
  public static WebviewLayoutBinding inflate(LayoutInflater inflate) {
    return WebviewLayoutBinding.inflate(inflate, (ViewGroup) null, false);
  }

  // 静态方法，用于加载布局并返回绑定对象，并指定父容器
  public static WebviewLayoutBinding inflate(LayoutInflater inflate, ViewGroup parent, boolean attachToParent) {
    View root = inflate.inflate(R.layout.fragment_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return WebviewLayoutBinding.bind(root);
  }

  // 静态方法，用于绑定视图并返回绑定对象
  public static WebviewLayoutBinding bind(View root) {
    int id = R.id.flFullScreenContainer;
    FrameLayout flFullScreenContainer = (FrameLayout) ViewFinder.findChild(R.id.flFullScreenContainer, root);
    if (flFullScreenContainer != null) {
      id = R.id.llWebContent;
      LinearLayout llWebContent = (LinearLayout) ViewFinder.findChild(R.id.llWebContent, root);
      if (llWebContent != null) {
        id = R.id.pbSubTitleProgressBar;
        ProgressBar pbSubTitleProgressBar = (ProgressBar) ViewFinder.findChild(R.id.pbSubTitleProgressBar, root);
        if (pbSubTitleProgressBar != null) {
          // The root cast happens after the progress bar is found and before wvWebView is checked,
          // so a non-FrameLayout root fails with ClassCastException at this point.
          FrameLayout wbContainer = (FrameLayout) root;
          id = R.id.wvWebView;
          BaseWebView wvWebView = (BaseWebView) ViewFinder.findChild(R.id.wvWebView, root);
          if (wvWebView != null) {
            // The same root object goes in as both root and webContainer, so a change made through
            // one field shows through the other.
            return new WebviewLayoutBinding(wbContainer, flFullScreenContainer, llWebContent, pbSubTitleProgressBar, wbContainer, wvWebView);
          }
        }
      }
    }
    // id holds the ID of the failed lookup, e.g. id/wvWebView when the web view is missing, and
    // getResourceName turns it into its full name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
