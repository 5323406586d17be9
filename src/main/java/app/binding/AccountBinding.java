/*
 * Wraps the inflated fragment_account view tree in an object whose final fields hold its login and
 * user containers, head image, setting items and text views. inflate builds the tree from
 * R.layout.fragment_account and passes its root to bind. bind looks up each required ID in a fixed
 * order with ViewFinder.findChild, treats any null result as a missing view, and calls the
 * constructor only when all seventeen lookups succeed. On the first null result the nested checks
 * fall through and bind throws a NullPointerException that names that ID, so every field of a
 * returned instance except root comes from a non-null lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.SettingItemView;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.LayoutBinding;

// 账户管理界面的视图绑定类
public final class AccountBinding implements LayoutBinding {

  // 根布局
  public final FrameLayout root;

  // 登录相关容器
  public final ConstraintLayout loginContainer;
  public final ConstraintLayout userContainer;
  public final FrameLayout loginFrame;
  public final ImageView headImage;

  // 设置项
  public final SettingItemView agreementItem;
  /**
   * Filled from R.id.sit_personal_home_setting, whose name differs from the field's; the other
   * setting items map to sit_agreement, sit_privacy_policy, sit_question, sit_trash and
   * sit_update.
   */
  public final SettingItemView personalHomeItem;
  public final SettingItemView privacyPolicyItem;
  public final SettingItemView questionItem;
  public final SettingItemView trashItem;
  public final SettingItemView updateItem;

  // 文字信息
  public final TextView appNameText;
  /**
   * Filled from R.id.tv_change_base_url; the text fields keep the order of the tv_ lookups in
   * bind.
   */
  public final TextView changeBaseUrlText;

  public final TextView defaultHeadText;
  public final TextView logoutText;
  public final TextView nameText;

  /**
   * Stores the views exactly as given, with no null checks; only bind guarantees non-null
   * arguments. Several parameters share a type, so a swapped argument would still compile but bind
   * the wrong view, and bind's call must keep this order.
   */
  public AccountBinding(
          FrameLayout root, ConstraintLayout loginContainer, ConstraintLayout userContainer, FrameLayout loginFrame, ImageView headImage, SettingItemView agreementItem, SettingItemView personalHomeItem, SettingItemView privacyPolicyItem, SettingItemView questionItem, SettingItemView trashItem, SettingItemView updateItem, TextView appNameText, TextView changeBaseUrlText, TextView defaultHeadText, TextView logoutText, TextView nameText) {
    this.root = root;
    this.loginContainer = loginContainer;
    this.userContainer = userContainer;
    this.loginFrame = loginFrame;
    this.headImage = headImage;
    this.agreementItem = agreementItem;
    this.personalHomeItem = personalHomeItem;
    this.privacyPolicyItem = privacyPolicyItem;
    this.questionItem = questionItem;
    this.trashItem = trashItem;
    this.updateItem = updateItem;
    this.appNameText = appNameText;
    this.changeBaseUrlText = changeBaseUrlText;
    this.defaultHeadText = defaultHeadText;
    this.logoutText = logoutText;
    this.nameText = nameText;
  }

  @Override
  public View getRoot() {
    return this.root;
  }

  // 静态方法：从布局创建一个新的AccountBinding实例
  public static AccountBinding inflate(LayoutInflater inflate) {
    // Delegates with a null parent and attachToParent false, so the inflated root gets no parent
    // layout params and is not added to any container.
    return AccountBinding.inflate(inflate, (ViewGroup) null, false);
  }

  // 静态方法：从布局创建一个新的AccountBinding实例，并按需将其添加到父容器中
  public static AccountBinding inflate(LayoutInflater inflate, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent is still passed so the inflater can build
    // layout params for the root, and adding it is done explicitly below.
    View root = inflate.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return AccountBinding.bind(root);
  }

  // 静态方法：根据布局文件的根视图，创建一个AccountBinding实例
  public static AccountBinding bind(View root) {
    // id always holds the ID of the lookup being tried; when a check fails, control drops out of
    // every nested if with that value kept, so the error at the end names exactly the missing
    // view.
    int id = R.id.ct_login;
    ConstraintLayout loginContainer = (ConstraintLayout) ViewFinder.findChild(R.id.ct_login, root);
    if (loginContainer != null) {
      id = R.id.ct_user;
      ConstraintLayout userContainer = (ConstraintLayout) ViewFinder.findChild(R.id.ct_user, root);
      if (userContainer != null) {
        id = R.id.fl_login;
        FrameLayout loginFrame = (FrameLayout) ViewFinder.findChild(R.id.fl_login, root);
        if (loginFrame != null) {
          id = R.id.frameLayout;
          // The R.id.frameLayout and R.id.ll_user lookups are not passed to the constructor, but a
          // null result for either still makes bind throw.
          FrameLayout frameLayout = (FrameLayout) ViewFinder.findChild(R.id.frameLayout, root);
          if (frameLayout != null) {
            id = R.id.img_head;
            ImageView imgHead = (ImageView) ViewFinder.findChild(R.id.img_head, root);
            if (imgHead != null) {
              id = R.id.ll_user;
              LinearLayout llUser = (LinearLayout) ViewFinder.findChild(R.id.ll_user, root);
              if (llUser != null) {
                id = R.id.sit_agreement;
                SettingItemView sitAgreement = (SettingItemView) ViewFinder.findChild(R.id.sit_agreement, root);
                if (sitAgreement != null) {
                  id = R.id.sit_personal_home_setting;
                  SettingItemView sitHome = (SettingItemView) ViewFinder.findChild(R.id.sit_personal_home_setting, root);
                  if (sitHome != null) {
                    id = R.id.sit_privacy_policy;
                    SettingItemView sitPrivacy = (SettingItemView) ViewFinder.findChild(R.id.sit_privacy_policy, root);
                    if (sitPrivacy != null) {
                      id = R.id.sit_question;
                      SettingItemView sitQuestion = (SettingItemView) ViewFinder.findChild(R.id.sit_question, root);
                      if (sitQuestion != null) {
                        id = R.id.sit_trash;
                        SettingItemView sitTrash = (SettingItemView) ViewFinder.findChild(R.id.sit_trash, root);
                        if (sitTrash != null) {
                          id = R.id.sit_update;
                          SettingItemView sitUpdate = (SettingItemView) ViewFinder.findChild(R.id.sit_update, root);
                          if (sitUpdate != null) {
                            id = R.id.tv_app_name;
                            TextView tvAppName = (TextView) ViewFinder.findChild(R.id.tv_app_name, root);
                            if (tvAppName != null) {
                              id = R.id.tv_change_base_url;
                              TextView tvChangeBase = (TextView) ViewFinder.findChild(R.id.tv_change_base_url, root);
                              if (tvChangeBase != null) {
                                id = R.id.tv_default_head;
                                TextView tvDefaultHead = (TextView) ViewFinder.findChild(R.id.tv_default_head, root);
                                if (tvDefaultHead != null) {
                                  id = R.id.tv_logout;
                                  TextView tvLogout = (TextView) ViewFinder.findChild(R.id.tv_logout, root);
                                  if (tvLogout != null) {
                                    id = R.id.tv_name;
                                    TextView tvName = (TextView) ViewFinder.findChild(R.id.tv_name, root);
                                    if (tvName != null) {
                                      // root is cast to FrameLayout only here, after all seventeen
                                      // lookups have succeeded; a root of another type fails with
                                      // ClassCastException rather than the missing-view error.
                                      return new AccountBinding(
                                              (FrameLayout) root,
                                              loginContainer,
                                              userContainer,
                                              loginFrame,
                                              imgHead,
                                              sitAgreement,
                                              sitHome,
                                              sitPrivacy,
                                              sitQuestion,
                                              sitTrash,
                                              sitUpdate,
                                              tvAppName,
                                              tvChangeBase,
                                              tvDefaultHead,
                                              tvLogout,
                                              tvName
                                      );
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry form, so if tv_logout is absent the
    // message reads "Missing required view with ID: <package>:id/tv_logout".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
