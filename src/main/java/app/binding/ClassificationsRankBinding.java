/*
 * Binds the layout_classifications_rank layout and keeps only its root ConstraintLayout. inflate
 * creates the tree and hands it to bind, which requires ct_rank, img and tv_title to be present,
 * in that order. The found children are not stored, and the first null lookup ends in a
 * NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.LayoutBinding;

// 分类排名的视图绑定类
public final class ClassificationsRankBinding implements LayoutBinding {

  public final ConstraintLayout root;

  public ClassificationsRankBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return this.root;
  }

  // 从布局中加载数据并创建绑定类实例
  public static ClassificationsRankBinding inflate(LayoutInflater inflate) {
    return ClassificationsRankBinding.inflate(inflate, (ViewGroup) null, false);
  }

  // 从布局中加载数据并创建绑定类实例，并可选择是否附加到父视图
  public static ClassificationsRankBinding inflate(LayoutInflater inflate, ViewGroup parent, boolean attachToParent) {
    View root = inflate.inflate(R.layout.layout_classifications_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ClassificationsRankBinding.bind(root);
  }

  // 将根视图绑定到绑定类实例
  public static ClassificationsRankBinding bind(View root) {
    // id tracks the lookup in progress so the message at the end names the first missing view; for
    // example, with img absent it names id/img.
    int id = R.id.ct_rank;
    ConstraintLayout ctRank = (ConstraintLayout) ViewFinder.findChild(R.id.ct_rank, root);
    if (ctRank != null) {
      id = R.id.img;
      ImageView img = (ImageView) ViewFinder.findChild(R.id.img, root);
      if (img != null) {
        id = R.id.tv_title;
        TextView tvTitle = (TextView) ViewFinder.findChild(R.id.tv_title, root);
        if (tvTitle != null) {
          // The cast comes after all three checks, so a root that is not a ConstraintLayout gives
          // a ClassCastException only when every child was found.
          return new ClassificationsRankBinding((ConstraintLayout) root);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
