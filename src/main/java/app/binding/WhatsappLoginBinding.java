/*
 * Binds the fragment_bottom_whatsapp_login layout, whose fields cover the phone input, country
 * code, checkbox, error, login and privacy text views, a title bar and a top view. inflate creates
 * the tree and hands its root to bind. bind checks fourteen IDs in order with ViewFinder.findChild
 * and wraps the title child in a TitleBinding partway through. It throws a NullPointerException
 * naming the first ID that comes back null. The root FrameLayout is stored as both root and
 * container, and ll_country_code and vt_phone are required but not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.PasteEditText;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.LayoutBinding;

// WhatsApp 登录页面的视图绑定类
public final class WhatsappLoginBinding implements LayoutBinding {

  // 根容器
  public final FrameLayout root;

  // 底部根视图
  public final ConstraintLayout bottomRootView;

  // UI 控件
  public final CheckBox checkBox;
  /**
   * Holds the same object as root, since bind passes the root layout for both parameters.
   */
  public final FrameLayout container;
  public final ConstraintLayout checkboxContainer;
  public final PasteEditText phoneInput;
  public final ImageView helpImage;
  public final LinearLayout clearNumLayout;
  /**
   * Built by TitleBinding.bind from the R.id.title child, not found directly as a view.
   */
  public final TitleBinding titleBar;
  /**
   * Typed as plain View because R.id.top is looked up without a cast.
   */
  public final View topView;
  public final TextView countryCodeText;
  public final TextView errorText;
  public final TextView loginText;
  public final TextView privacyText;

  // 构造函数，用于初始化绑定的各个组件
  public WhatsappLoginBinding(
          View topView, CheckBox checkBox, FrameLayout root, FrameLayout container, ImageView helpImage,
          LinearLayout clearNumLayout, TextView countryCodeText, TextView errorText, TextView loginText, TextView privacyText,
          ConstraintLayout bottomRootView, ConstraintLayout checkboxContainer, PasteEditText phoneInput, TitleBinding titleBar) {
    // The constructor takes its parameters in a different order from the field declarations;
    // bind's call follows the parameter order, and since many parameters share a type, a misplaced
    // argument would still compile.
    this.root = root;
    this.bottomRootView = bottomRootView;
    this.checkBox = checkBox;
    this.container = container;
    this.checkboxContainer = checkboxContainer;
    this.phoneInput = phoneInput;
    this.helpImage = helpImage;
    this.clearNumLayout = clearNumLayout;
    this.titleBar = titleBar;
    this.topView = topView;
    this.countryCodeText = countryCodeText;
    this.errorText = errorText;
    this.loginText = loginText;
    this.privacyText = privacyText;
  }

  @Override
  public View getRoot() {
    return this.root;
  }

  // 静态方法：从布局创建一个新的 WhatsappLoginBinding 实例
  public static WhatsappLoginBinding inflate(LayoutInflater inflate) {
    // Inflates with no parent and no attach; the root gets no parent layout params.
    return WhatsappLoginBinding.inflate(inflate, (ViewGroup) null, false);
  }

  // 静态方法：从布局创建一个新的 WhatsappLoginBinding 实例，并按需将其添加到父容器中
  public static WhatsappLoginBinding inflate(LayoutInflater inflate, ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it; bind
    // runs after the attach.
    View root = inflate.inflate(R.layout.fragment_bottom_whatsapp_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return WhatsappLoginBinding.bind(root);
  }

  // 静态方法：根据布局文件的根视图，创建一个 WhatsappLoginBinding 实例
  public static WhatsappLoginBinding bind(View root) {
    // id is set before each lookup and kept when a check fails, so the final message names the
    // view that was missing.
    int id = R.id.bottom_root_view;
    ConstraintLayout bottomRootView = (ConstraintLayout) ViewFinder.findChild(R.id.bottom_root_view, root);
    if (bottomRootView != null) {
      id = R.id.checkbox;
      CheckBox checkBox = (CheckBox) ViewFinder.findChild(R.id.checkbox, root);
      if (checkBox != null) {
        // The root cast comes after checkbox is found, so a non-FrameLayout root fails with
        // ClassCastException before ct_checkbox and later IDs are checked.
        FrameLayout rootLayout = (FrameLayout) root;
        id = R.id.ct_checkbox;
        ConstraintLayout ctCheckbox = (ConstraintLayout) ViewFinder.findChild(R.id.ct_checkbox, root);
        if (ctCheckbox != null) {
          id = R.id.et_phone;
          PasteEditText etPhone = (PasteEditText) ViewFinder.findChild(R.id.et_phone, root);
          if (etPhone != null) {
            id = R.id.img_help;
            ImageView imgHelp = (ImageView) ViewFinder.findChild(R.id.img_help, root);
            if (imgHelp != null) {
              id = R.id.ll_clear_num;
              LinearLayout llClearNum = (LinearLayout) ViewFinder.findChild(R.id.ll_clear_num, root);
              if (llClearNum != null) {
                id = R.id.ll_country_code;
                // ll_country_code must exist but is not passed on; only its tv_country_code child
                // is kept.
                LinearLayout llCountryCode = (LinearLayout) ViewFinder.findChild(R.id.ll_country_code, root);
                if (llCountryCode != null) {
                  id = R.id.title;
                  View title = ViewFinder.findChild(R.id.title, root);
                  if (title != null) {
                    // TitleBinding.bind runs as soon as title is found, before top and the later
                    // IDs are checked, so it has already run even if a later lookup then fails.
                    TitleBinding titleBar = TitleBinding.bind(title);
                    id = R.id.top;
                    View topView = ViewFinder.findChild(R.id.top, root);
                    if (topView != null) {
                      id = R.id.tv_country_code;
                      TextView tvCountryCode = (TextView) ViewFinder.findChild(R.id.tv_country_code, root);
                      if (tvCountryCode != null) {
                        id = R.id.tv_error;
                        TextView tvError = (TextView) ViewFinder.findChild(R.id.tv_error, root);
                        if (tvError != null) {
                          id = R.id.tv_login;
                          TextView tvLogin = (TextView) ViewFinder.findChild(R.id.tv_login, root);
                          if (tvLogin != null) {
                            id = R.id.tv_privacy;
                            TextView tvPrivacy = (TextView) ViewFinder.findChild(R.id.tv_privacy, root);
                            if (tvPrivacy != null) {
                              id = R.id.vt_phone;
                              // vt_phone is the last required ID and only a presence check; it is
                              // not stored in the binding.
                              ConstraintLayout vtPhone = (ConstraintLayout) ViewFinder.findChild(R.id.vt_phone, root);
                              if (vtPhone != null) {
                                // rootLayout fills both the root and container parameters.
                                return new WhatsappLoginBinding(
                                        topView,
                                        checkBox,
                                        rootLayout,
                                        rootLayout,
                                        imgHelp,
                                        llClearNum,
                                        tvCountryCode,
                                        tvError,
                                        tvLogin,
                                        tvPrivacy,
                                        bottomRootView,
                                        ctCheckbox,
                                        etPhone,
                                        titleBar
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
    // 如果找不到任何一个视图，抛出异常
    String missingId = root.getResources().getResourceName(id);
    // The message uses the full resource name, e.g. "<package>:id/tv_error" when the error text
    // view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
