/*
 * Binds the fragment_search_apply layout: a root FrameLayout plus a nested SearchApplyBinding2
 * built from the vs_apply child. inflate creates the tree and passes it to bind, which needs only
 * vs_apply and delegates that subtree to SearchApplyBinding2.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.LayoutBinding;

// 搜索应用界面的视图绑定类
public final class SearchApplyBinding implements LayoutBinding {

  // 根布局
  public final FrameLayout root;

  // vs_apply 视图的绑定
  public final SearchApplyBinding2 applyStub;

  /**
   * Stores both values unchecked; bind is the path that supplies a nested binding built from a
   * found vs_apply.
   */
  public SearchApplyBinding(FrameLayout root, SearchApplyBinding2 applyStub) {
    this.root = root;
    this.applyStub = applyStub;
  }

  @Override
  public View getRoot() {
    return this.root;
  }

  // 静态方法：从布局创建一个新的 SearchApplyBinding 实例
  public static SearchApplyBinding inflate(LayoutInflater inflate) {
    return SearchApplyBinding.inflate(inflate, (ViewGroup) null, false);
  }

  // 静态方法：从布局创建一个新的 SearchApplyBinding 实例，并按需将其添加到父容器中
  public static SearchApplyBinding inflate(LayoutInflater inflate, ViewGroup parent, boolean attachToParent) {
    View root = inflate.inflate(R.layout.fragment_search_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SearchApplyBinding.bind(root);
  }

  // 静态方法：根据布局文件的根视图，创建一个 SearchApplyBinding 实例
  public static SearchApplyBinding bind(View root) {
    // vs_apply is the single required ID, so there is no running id variable as in the other
    // bindings, and the failure branch names vs_apply directly.
    View applyStub = ViewFinder.findChild(R.id.vs_apply, root);
    if (applyStub != null) {
      // The nested bind runs before root is cast, so whatever it requires is checked before a
      // non-FrameLayout root could fail the cast.
      SearchApplyBinding2 applyBinding = SearchApplyBinding2.bind(applyStub);
      return new SearchApplyBinding((FrameLayout) root, applyBinding);
    } else {
      // Reached only when vs_apply is absent; the message carries its package:id/vs_apply name.
      String missingId = root.getResources().getResourceName(R.id.vs_apply);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
