/*
 * Binds the item_vip_purchase layout and keeps only the root ConstraintLayout. inflate builds the
 * tree and hands it to bind, which checks activity_rule_tip, iv_selected_view, iv_tag, line_money,
 * price, times and tv_price_avg in that order. The first null result ends in a
 * NullPointerException naming its ID; otherwise the root alone is wrapped.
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

// VIP 购买项的视图绑定类
public final class VipPurchaseItemBinding implements LayoutBinding {

  public final ConstraintLayout root;

  public VipPurchaseItemBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return this.root;
  }

  // 从布局中加载数据并创建绑定类实例
  public static VipPurchaseItemBinding inflate(LayoutInflater inflate) {
    return VipPurchaseItemBinding.inflate(inflate, (ViewGroup) null, false);
  }

  // 从布局中加载数据并创建绑定类实例，并可选择是否附加到父视图
  public static VipPurchaseItemBinding inflate(LayoutInflater inflate, ViewGroup parent, boolean attachToParent) {
    View root = inflate.inflate(R.layout.item_vip_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return VipPurchaseItemBinding.bind(root);
  }

  // 将根视图绑定到绑定类实例
  public static VipPurchaseItemBinding bind(View root) {
    // id tracks the lookup in progress; the nested checks drop out on the first null with id
    // unchanged, which is how the message names the missing view.
    int id = R.id.activity_rule_tip;
    TextView activityRuleTip = (TextView) ViewFinder.findChild(R.id.activity_rule_tip, root);
    if (activityRuleTip != null) {
      id = R.id.iv_selected_view;
      ImageView ivSelectedView = (ImageView) ViewFinder.findChild(R.id.iv_selected_view, root);
      if (ivSelectedView != null) {
        id = R.id.iv_tag;
        ImageView ivTag = (ImageView) ViewFinder.findChild(R.id.iv_tag, root);
        if (ivTag != null) {
          id = R.id.line_money;
          TextView lineMoney = (TextView) ViewFinder.findChild(R.id.line_money, root);
          if (lineMoney != null) {
            id = R.id.price;
            TextView price = (TextView) ViewFinder.findChild(R.id.price, root);
            if (price != null) {
              // The cast runs after price is found and before times is checked, so a root of
              // another type fails with ClassCastException before times and tv_price_avg are
              // tried.
              ConstraintLayout lctRoot = (ConstraintLayout) root;
              id = R.id.times;
              TextView times = (TextView) ViewFinder.findChild(R.id.times, root);
              if (times != null) {
                id = R.id.tv_price_avg;
                TextView tvPriceAvg = (TextView) ViewFinder.findChild(R.id.tv_price_avg, root);
                if (tvPriceAvg != null) {
                  // All seven children were found, but none is stored; callers get only the root
                  // through this binding.
                  return new VipPurchaseItemBinding(lctRoot);
                }
              }
            }
          }
        }
      }
    }
    // For example, if tv_price_avg is missing, id still holds it and the message ends in
    // id/tv_price_avg.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
