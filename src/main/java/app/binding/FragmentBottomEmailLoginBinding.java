/*
 * Inflates the fragment_bottom_email_login layout and binds its children into one holder,
 * including a nested TitleBinding built from the title view. Both inflate overloads route through
 * bind, which checks thirteen IDs in order and throws on the first missing one. The FrameLayout
 * root is exposed twice, as rootView and as frameLayout. vt_phone must be present, though no field
 * keeps it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.PasteEditText;
import com.hugewaves.vidiwave.R;
import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class FragmentBottomEmailLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView authorizeOriginalDevice;

  @NonNull
  public final ConstraintLayout bottomRootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout ctCheckbox;

  @NonNull
  public final PasteEditText etEmail;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final LinearLayout llClearNum;

  @NonNull
  public final TitleBinding title;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Parameters come in a different order from the field declarations, so callers must match this
   * signature position by position. Several slots share a type (two FrameLayouts, two
   * ConstraintLayouts, four TextViews), so a swap still compiles.
   */
  public FragmentBottomEmailLoginBinding(@NonNull View top, @NonNull CheckBox checkbox,
      @NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgHelp, @NonNull LinearLayout llClearNum,
      @NonNull TextView authorizeOriginalDevice, @NonNull TextView tvError,
      @NonNull TextView tvLogin, @NonNull TextView tvPrivacy,
      @NonNull ConstraintLayout bottomRootView, @NonNull ConstraintLayout ctCheckbox,
      @NonNull PasteEditText etEmail, @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.authorizeOriginalDevice = authorizeOriginalDevice;
    this.bottomRootView = bottomRootView;
    this.checkbox = checkbox;
    this.frameLayout = frameLayout;
    this.ctCheckbox = ctCheckbox;
    this.etEmail = etEmail;
    this.imgHelp = imgHelp;
    this.llClearNum = llClearNum;
    this.title = title;
    this.top = top;
    this.tvError = tvError;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply LayoutParams without attaching; the addView below attaches
    // only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomEmailLoginBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each lookup first writes its ID into id, so a break reports exactly the missing view; a
    // layout without tv_login stops at that check with id equal to R.id.tv_login.
    missingId: {
      id = R.id.authorize_original_device;
      TextView authorizeOriginalDevice = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (authorizeOriginalDevice == null) {
        break missingId;
      }

      id = R.id.bottom_root_view;
      ConstraintLayout bottomRootView =
          (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomRootView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(id, rootView);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is cast and later passed as both rootView and
      // frameLayout, so a root that is not a FrameLayout fails with ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.ct_checkbox;
      ConstraintLayout ctCheckbox = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (ctCheckbox == null) {
        break missingId;
      }

      id = R.id.et_email;
      PasteEditText etEmail = (PasteEditText) ViewBindings.findChildViewById(id, rootView);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.img_help;
      ImageView imgHelp = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.ll_clear_num;
      LinearLayout llClearNum = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (llClearNum == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is fetched as a plain View and handed to TitleBinding.bind, whose result becomes
      // the title field.
      View title = ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.top;
      // top stays a plain View, so no cast can fail for it.
      View top = ViewBindings.findChildViewById(id, rootView);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvPrivacy == null) {
        break missingId;
      }

      // vt_phone is checked only for presence; its reference is dropped when this block ends.
      id = R.id.vt_phone;
      ConstraintLayout vtPhone = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (vtPhone == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the field order: top comes first, and
      // frameLayout fills both the rootView and frameLayout slots.
      return new FragmentBottomEmailLoginBinding(top, checkbox, frameLayout, frameLayout,
          imgHelp, llClearNum, authorizeOriginalDevice, tvError, tvLogin, tvPrivacy,
          bottomRootView, ctCheckbox, etEmail, binding_title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
