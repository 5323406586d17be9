/*
 * Binds the activity_setting layout through one long chain of lookups in bind, which both inflate
 * overloads reach after inflation. Thirty-seven IDs are checked in a fixed order, and the first
 * that comes back null ends binding with a NullPointerException naming it. Thirty-two of the found
 * views plus the root go into the constructor. The other five are checked only for presence, so
 * the layout must contain them even though no field keeps them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.SettingItemView;
import com.hugewaves.vidiwave.R;

/**
 * Holds the views of activity_setting. The root must be a LinearLayout, and the included title is
 * exposed as its own TitleBinding, not as a plain View.
 */
public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * As the first lookup, its ID is the one reported whenever it is missing, whatever else is
   * missing too.
   */
  @NonNull
  public final ConstraintLayout clPlayerStatsForNerds;

  @NonNull
  public final SettingItemView contactUs;

  /**
   * Filled from the view with ID ct_user_view, not from an ID starting with cl_.
   */
  @NonNull
  public final ConstraintLayout clUserView;

  @NonNull
  public final SettingItemView downloadAppForTv;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivCopy;

  /**
   * Comes from iv_copy1, an ID separate from iv_copy.
   */
  @NonNull
  public final ImageView ivCopy1;

  /**
   * Declared as SettingItemView although its name starts with ll; the type follows the cast in
   * bind.
   */
  @NonNull
  public final SettingItemView llChangeBaseUrl;

  @NonNull
  public final LinearLayout llUnLoginUser;

  @NonNull
  public final SettingItemView sitAgreement;

  @NonNull
  public final SettingItemView sitDevice;

  @NonNull
  public final SettingItemView sitDownload;

  @NonNull
  public final SettingItemView sitLanguage;

  @NonNull
  public final SettingItemView sitLogOff;

  @NonNull
  public final SettingItemView sitPreferenceLanguage;

  @NonNull
  public final SettingItemView sitPrivacyPolicy;

  @NonNull
  public final SettingItemView sitQuestion;

  @NonNull
  public final SettingItemView sitTrash;

  @NonNull
  public final SettingItemView sitUpdate;

  @NonNull
  public final Switch switchParentalControls;

  @NonNull
  public final Switch switchPlayerStatsForNerds;

  @NonNull
  public final TitleBinding title;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvDefaultHead;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  /**
   * btnVerify, tvUserId1 and ivUserIcon1 come last in the field list, the constructor and the
   * lookups alike. A view added after them must be placed last in all three places to keep them in
   * step.
   */
  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final TextView tvUserId1;

  @NonNull
  public final ImageView ivUserIcon1;

  /**
   * Thirty-three positional arguments, thirteen of them SettingItemView, nine TextView and four
   * ImageView. Swapping two of the same type compiles and binds the wrong view, so keep the order
   * used in the return of bind.
   */
  public SettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPlayerStatsForNerds, @NonNull SettingItemView contactUs,
      @NonNull ConstraintLayout clUserView, @NonNull SettingItemView downloadAppForTv,
      @NonNull ImageView imgHead, @NonNull ImageView ivCopy, @NonNull ImageView ivCopy1,
      @NonNull SettingItemView llChangeBaseUrl, @NonNull LinearLayout llUnLoginUser,
      @NonNull SettingItemView sitAgreement, @NonNull SettingItemView sitDevice,
      @NonNull SettingItemView sitDownload, @NonNull SettingItemView sitLanguage,
      @NonNull SettingItemView sitLogOff, @NonNull SettingItemView sitPreferenceLanguage,
      @NonNull SettingItemView sitPrivacyPolicy, @NonNull SettingItemView sitQuestion,
      @NonNull SettingItemView sitTrash, @NonNull SettingItemView sitUpdate,
      @NonNull Switch switchParentalControls, @NonNull Switch switchPlayerStatsForNerds,
      @NonNull TitleBinding title, @NonNull TextView tvAccountName,
      @NonNull TextView tvDefaultHead, @NonNull TextView tvGuest, @NonNull TextView tvLoginType,
      @NonNull TextView tvLogout, @NonNull TextView userId, @NonNull TextView userName,
      @NonNull TextView btnVerify, @NonNull TextView tvUserId1, @NonNull ImageView ivUserIcon1) {
    this.rootView = rootView;
    this.clPlayerStatsForNerds = clPlayerStatsForNerds;
    this.contactUs = contactUs;
    this.clUserView = clUserView;
    this.downloadAppForTv = downloadAppForTv;
    this.imgHead = imgHead;
    this.ivCopy = ivCopy;
    this.ivCopy1 = ivCopy1;
    this.llChangeBaseUrl = llChangeBaseUrl;
    this.llUnLoginUser = llUnLoginUser;
    this.sitAgreement = sitAgreement;
    this.sitDevice = sitDevice;
    this.sitDownload = sitDownload;
    this.sitLanguage = sitLanguage;
    this.sitLogOff = sitLogOff;
    this.sitPreferenceLanguage = sitPreferenceLanguage;
    this.sitPrivacyPolicy = sitPrivacyPolicy;
    this.sitQuestion = sitQuestion;
    this.sitTrash = sitTrash;
    this.sitUpdate = sitUpdate;
    this.switchParentalControls = switchParentalControls;
    this.switchPlayerStatsForNerds = switchPlayerStatsForNerds;
    this.title = title;
    this.tvAccountName = tvAccountName;
    this.tvDefaultHead = tvDefaultHead;
    this.tvGuest = tvGuest;
    this.tvLoginType = tvLoginType;
    this.tvLogout = tvLogout;
    this.userId = userId;
    this.userName = userName;
    this.btnVerify = btnVerify;
    this.tvUserId1 = tvUserId1;
    this.ivUserIcon1 = ivUserIcon1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so layout_ attributes on the layout's root are not applied
    // when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; bind casts that root
    // to LinearLayout at the end.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here; the one-argument overload
      // avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so a break leaves the failing ID for the message
    // below. Because of that, the order of the steps decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.cl_player_stats_for_nerds;
      ConstraintLayout clPlayerStatsForNerds = (ConstraintLayout) m6.s_2.i(R.id.cl_player_stats_for_nerds, rootView);
      if (clPlayerStatsForNerds == null) {
        break missingId;
      }

      id = R.id.contact_us;
      SettingItemView contactUs = (SettingItemView) m6.s_2.i(R.id.contact_us, rootView);
      if (contactUs == null) {
        break missingId;
      }

      // ct_un_txt is checked but not stored; the layout must still contain it for binding to
      // succeed.
      id = R.id.ct_un_txt;
      ConstraintLayout ctUnTxt = (ConstraintLayout) m6.s_2.i(R.id.ct_un_txt, rootView);
      if (ctUnTxt == null) {
        break missingId;
      }

      id = R.id.ct_user_view;
      ConstraintLayout clUserView = (ConstraintLayout) m6.s_2.i(R.id.ct_user_view, rootView);
      if (clUserView == null) {
        break missingId;
      }

      id = R.id.download_app_for_tv;
      SettingItemView downloadAppForTv = (SettingItemView) m6.s_2.i(R.id.download_app_for_tv, rootView);
      if (downloadAppForTv == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = (ImageView) m6.s_2.i(R.id.img_head, rootView);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = (ImageView) m6.s_2.i(R.id.iv_copy, rootView);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_copy1;
      ImageView ivCopy1 = (ImageView) m6.s_2.i(R.id.iv_copy1, rootView);
      if (ivCopy1 == null) {
        break missingId;
      }

      id = R.id.ll_change_base_url;
      SettingItemView llChangeBaseUrl = (SettingItemView) m6.s_2.i(R.id.ll_change_base_url, rootView);
      if (llChangeBaseUrl == null) {
        break missingId;
      }

      id = R.id.ll_un_login_user;
      LinearLayout llUnLoginUser = (LinearLayout) m6.s_2.i(R.id.ll_un_login_user, rootView);
      if (llUnLoginUser == null) {
        break missingId;
      }

      // ll_upload_log_file and the ll_user_info lookup after it are presence checks only; neither
      // reaches the constructor.
      id = R.id.ll_upload_log_file;
      SettingItemView llUploadLogFile = (SettingItemView) m6.s_2.i(R.id.ll_upload_log_file, rootView);
      if (llUploadLogFile == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = (LinearLayout) m6.s_2.i(R.id.ll_user_info, rootView);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.sit_agreement;
      SettingItemView sitAgreement = (SettingItemView) m6.s_2.i(R.id.sit_agreement, rootView);
      if (sitAgreement == null) {
        break missingId;
      }

      id = R.id.sit_device;
      SettingItemView sitDevice = (SettingItemView) m6.s_2.i(R.id.sit_device, rootView);
      if (sitDevice == null) {
        break missingId;
      }

      id = R.id.sit_download;
      SettingItemView sitDownload = (SettingItemView) m6.s_2.i(R.id.sit_download, rootView);
      if (sitDownload == null) {
        break missingId;
      }

      id = R.id.sit_language;
      SettingItemView sitLanguage = (SettingItemView) m6.s_2.i(R.id.sit_language, rootView);
      if (sitLanguage == null) {
        break missingId;
      }

      id = R.id.sit_log_off;
      SettingItemView sitLogOff = (SettingItemView) m6.s_2.i(R.id.sit_log_off, rootView);
      if (sitLogOff == null) {
        break missingId;
      }

      id = R.id.sit_preference_language;
      SettingItemView sitPreferenceLanguage = (SettingItemView) m6.s_2.i(R.id.sit_preference_language, rootView);
      if (sitPreferenceLanguage == null) {
        break missingId;
      }

      id = R.id.sit_privacy_policy;
      SettingItemView sitPrivacyPolicy = (SettingItemView) m6.s_2.i(R.id.sit_privacy_policy, rootView);
      if (sitPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sit_question;
      SettingItemView sitQuestion = (SettingItemView) m6.s_2.i(R.id.sit_question, rootView);
      if (sitQuestion == null) {
        break missingId;
      }

      id = R.id.sit_trash;
      SettingItemView sitTrash = (SettingItemView) m6.s_2.i(R.id.sit_trash, rootView);
      if (sitTrash == null) {
        break missingId;
      }

      id = R.id.sit_update;
      SettingItemView sitUpdate = (SettingItemView) m6.s_2.i(R.id.sit_update, rootView);
      if (sitUpdate == null) {
        break missingId;
      }

      // The cast targets android.widget.Switch, so it throws ClassCastException if the layout puts
      // a view not derived from that class under this ID.
      id = R.id.switch_parental_controls;
      Switch switchParentalControls = (Switch) m6.s_2.i(R.id.switch_parental_controls, rootView);
      if (switchParentalControls == null) {
        break missingId;
      }

      id = R.id.switch_player_stats_for_nerds;
      Switch switchPlayerStatsForNerds = (Switch) m6.s_2.i(R.id.switch_player_stats_for_nerds, rootView);
      if (switchPlayerStatsForNerds == null) {
        break missingId;
      }

      // textView4 is required but kept nowhere, like tv_un_title further down.
      id = R.id.textView4;
      TextView textView4 = (TextView) m6.s_2.i(R.id.textView4, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title;
      // The title view is not cast. Only its presence is checked here, and binding its children is
      // left to TitleBinding.bind.
      View title = m6.s_2.i(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }
      // Runs as soon as title is found, before the remaining eleven lookups. Whatever
      // TitleBinding.bind does with the title subtree therefore happens even when a later ID turns
      // out to be missing.
      TitleBinding titleBinding = TitleBinding.bind(title);

      id = R.id.tv_account_name;
      TextView tvAccountName = (TextView) m6.s_2.i(R.id.tv_account_name, rootView);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_default_head;
      TextView tvDefaultHead = (TextView) m6.s_2.i(R.id.tv_default_head, rootView);
      if (tvDefaultHead == null) {
        break missingId;
      }

      id = R.id.tv_guest;
      TextView tvGuest = (TextView) m6.s_2.i(R.id.tv_guest, rootView);
      if (tvGuest == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = (TextView) m6.s_2.i(R.id.tv_login_type, rootView);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) m6.s_2.i(R.id.tv_logout, rootView);
      if (tvLogout == null) {
        break missingId;
      }

      // Presence check only; tvUnTitle is not passed on.
      id = R.id.tv_un_title;
      TextView tvUnTitle = (TextView) m6.s_2.i(R.id.tv_un_title, rootView);
      if (tvUnTitle == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = (TextView) m6.s_2.i(R.id.user_id, rootView);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) m6.s_2.i(R.id.user_name, rootView);
      if (userName == null) {
        break missingId;
      }

      // The last three lookups feed the last three constructor slots. A new view needs a field, a
      // constructor parameter and a lookup here, each in matching positions.
      id = R.id.btn_verify;
      TextView btnVerify = (TextView) m6.s_2.i(R.id.btn_verify, rootView);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.tv_user_id1;
      TextView tvUserId1 = (TextView) m6.s_2.i(R.id.tv_user_id1, rootView);
      if (tvUserId1 == null) {
        break missingId;
      }

      id = R.id.iv_user_icon1;
      ImageView ivUserIcon1 = (ImageView) m6.s_2.i(R.id.iv_user_icon1, rootView);
      if (ivUserIcon1 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all thirty-seven lookups, so a root of another type
      // passes every check and fails here with ClassCastException. Argument position does not
      // follow lookup position: llUnLoginUser is the tenth argument and the tenth lookup.
      // sitAgreement, however, is the eleventh argument but the thirteenth lookup, because
      // ll_upload_log_file and ll_user_info are not passed.
      return new SettingBinding((LinearLayout) rootView, clPlayerStatsForNerds, contactUs,
          clUserView, downloadAppForTv, imgHead, ivCopy, ivCopy1, llChangeBaseUrl, llUnLoginUser,
          sitAgreement, sitDevice, sitDownload, sitLanguage, sitLogOff, sitPreferenceLanguage,
          sitPrivacyPolicy, sitQuestion, sitTrash, sitUpdate, switchParentalControls,
          switchPlayerStatsForNerds, titleBinding, tvAccountName, tvDefaultHead, tvGuest,
          tvLoginType, tvLogout, userId, userName, btnVerify, tvUserId1, ivUserIcon1);
    }
    // Turns the raw int into the package:type/entry form. For example, if only sit_trash is
    // absent, binding stops on the twenty-first lookup and the message ends in id/sit_trash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
