/*
 * Dispatches one settings-screen action, chosen by the integer id fixed at construction, each time
 * the callback is invoked with an optional value. Some ids read that value (a pair, a language
 * list, a language, user details, a boolean, a count or a text) and refresh views on the
 * activity's binding. Other ids ignore it and open screens, dialogs or browser intents, or start
 * view-model coroutines. Branches reach directly into the activity's public binding, viewModel and
 * updateDialog fields, so an instance is only useful while that activity is alive. The casts on
 * value are unchecked against the id, so a caller passing the wrong type gets a ClassCastException
 * at the cast, or later for list elements.
 */
package com.nornelix.daqiandy.ui.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import launcher.ActivityLauncher
import util.HashUtils
import app.logging2.AppHelper
import app.login.LoginViewModel
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.AppUtils
import app.support2.LiveEventBus2
import app.ui.controller.ActionHandler
import app.ui.select.BottomSelectListFragment
import app.util3.AppHelpers
import app.util3.AppHelper as ImageLoader
import com.nornelix.base.bean.LanguageBean
import com.nornelix.base.bean.UserDetailMsgBean
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.downloadcache.DownloadCacheActivity
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.ui.logoff.LogOffActivity
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.question.HelpCenterActivity
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.ServerSwitchDialogFragment
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locale.LocaleHelper

/**
 * Implementing the plain function type lets an instance be passed anywhere a (Any?) -> Unit is
 * expected; actionId picks the branch in invoke and cannot change after construction.
 */
class SettingCallback2(
    val activity: SettingActivity,
    val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Ids without a branch of their own fall to else, which only shows the new-version marker
        // on the update row; for example, an id of 29 does that whatever the value is.
        when (actionId) {
            0 -> {
                val item = value as Pair<*, *>
                // The pair's first element must be a Number; a first of 1 checks the
                // parental-controls switch and any other number unchecks it, while the second
                // element is never read.
                val key = (item.first as Number).toInt()
                activity.binding.switchParentalControls.setChecked(key == 1)
            }

            1 -> {
                // The generic cast is unchecked, so element types are only verified when each item
                // is read in the loop below.
                val languages = value as List<LanguageBean>
                val sBindings = ArrayList<BottomSelectItemBean>()
                for (i in languages.indices) {
                    val item = languages[i]
                    // Each row gets its list index as the second argument, matching its position
                    // in languages; a null name becomes an empty label.
                    val itemBean = BottomSelectItemBean(
                        item.name ?: "",
                        i
                    )
                    sBindings.add(itemBean)
                }
                val listFragment = BottomSelectListFragment()
                // The same languages list is handed to the selection callback together with 18, so
                // indexes in the rows line up with that list.
                listFragment.showSelectList(
                    activity.supportFragmentManager,
                    activity.getString(R.string.video_feature_select_type_title),
                    sBindings,
                    ContextualCallbackDispatcher(languages, activity, 18)
                )
            }

            2 -> {
                val item = value as LanguageBean
                val text = item.name
                activity.binding.sitLanguage.setRightArrowTxt(text ?: "")
                // Hide the language entry when there is nothing to choose from
                val list = activity.viewModel.languages
                // A null list counts as size 0, so both a missing list and a single language hide
                // the row; nothing in this branch ever makes it visible again.
                if ((list?.size ?: 0) <= 1) {
                    activity.binding.sitLanguage.setVisibility(View.GONE)
                }
            }

            3 -> {
                val language = value as LanguageBean
                HttpPrefs.setLanguage(language)
                val appHelper = AppHelper.getInstance()
                // The code is read back from HttpPrefs after storing rather than taken from the
                // argument; no stored language, or one with a null value, falls back to en-US.
                val language2 = HttpPrefs.getLanguage()
                var key = language2?.value
                if (key == null) {
                    key = "en-US"
                }
                appHelper.languageCode = key
                // Runs only after the new language is stored and the language code is set on the
                // logger.
                DataPlatformManager.getInstance().initReporting()
                activity.binding.sitLanguage.setRightText(language.name)
                LocaleHelper.applyLanguage(activity, language)
                // The change is broadcast before MainActivity is started and this screen is
                // finished, so the app reopens at the main screen.
                LiveEventBus2.instance.with("change_language").setValue(true)
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }

            4 -> {
                val updateBean = activity.viewModel.version
                // Nothing happens when no version info has been loaded yet.
                if (updateBean != null) {
                    val versionCode = AppUtils.getVersionCode(activity)
                    // A missing server versionCode counts as 0, so it cannot exceed a non-negative
                    // local code; for example, local 12 against server 15 shows the dialog, while
                    // 15 against 15 posts the up-to-date toast.
                    if (versionCode < (updateBean.versionCode ?: 0)) {
                        // The dialog fragment is created once and kept on the activity, so
                        // repeated taps reuse it.
                        if (activity.updateDialog == null) {
                            activity.updateDialog = UpdateDialogFragment()
                        }
                        val updateDialog = activity.updateDialog
                        val dialog = updateDialog?.dialog
                        // It is shown only when its dialog does not exist yet or is hidden, so a
                        // tap while it is visible does not show it a second time; the event is
                        // logged in both cases.
                        if (dialog == null || !dialog.isShowing) {
                            activity.updateDialog?.showUpdate(activity.supportFragmentManager, updateBean, null)
                        }
                        EventTracker.logAccountMoreEvent(5)
                    } else {
                        activity.viewModel.toastStr.postValue(activity.getString(R.string.setting_version_tip))
                    }
                }
            }

            5 -> {
                // Actions 5 and 6 differ only in the number passed; the view model decides which
                // agreement each number opens.
                activity.viewModel.openAgreement(0, activity)
            }

            6 -> {
                activity.viewModel.openAgreement(1, activity)
            }

            7 -> {
                val model = activity.viewModel
                // Signed-in users go to LogOffActivity and the branch returns early; everyone else
                // gets the login dialog.
                if (model.isLogin()) {
                    EventTracker.logAccountMoreEvent(11)
                    activity.startActivity(Intent(activity, LogOffActivity::class.java))
                    return
                }
                LoginViewModel.showLoginDialog(activity, null)
            }

            8 -> {
                EventTracker.logAccountMoreEvent(10)
                val model = activity.viewModel
                // The language list is loaded in a coroutine started by the view model, and the
                // two trailing lambdas are empty.
                model.launch({ LoadLanguageListCoroutine(model) }, {}, {})
            }

            9 -> {
                EventTracker.logAccountMoreEvent(4)
                val intent = Intent(activity, DownloadCacheActivity::class.java)
                intent.putExtra("type_input", 1)
                activity.startActivity(intent)
            }

            10 -> {
                val infoBean = value as UserDetailMsgBean
                var text: String? = null
                val userImg = infoBean.userImg
                // With a non-empty image URL the avatar is loaded into imgHead, with
                // icon_user_head as the placeholder resource, and the letter placeholder is made
                // INVISIBLE so it keeps its space.
                if (userImg != null && userImg.length != 0) {
                    val userImg3 = infoBean.userImg
                    if (userImg3 != null) {
                        ImageLoader.loadImage(
                            activity.binding.imgHead,
                            activity,
                            userImg3,
                            R.mipmap.icon_user_head,
                            40
                        )
                        activity.binding.imgHead.setVisibility(View.VISIBLE)
                    }
                    activity.binding.tvDefaultHead.setVisibility(View.INVISIBLE)
                } else {
                    // Otherwise the placeholder shows the nickname's first character, so a
                    // nickname of Alice gives A; a null or empty nickname leaves text null and the
                    // placeholder blank.
                    val smallerSum = infoBean.nickname
                    if (!smallerSum.isNullOrEmpty()) {
                        text = smallerSum.substring(0, 1)
                    }
                    activity.binding.tvDefaultHead.text = text
                    activity.binding.tvDefaultHead.setVisibility(View.VISIBLE)
                }
                // The account rows are filled only when a session user exists; without one,
                // clUserView keeps whatever visibility it had.
                val user = UserSession.getCurrentUser()
                if (user != null) {
                    val binding = activity.binding
                    // Platforms 1 to 3 show the email, while 4 and any other value show the mobile
                    // number; unknown platforms reuse shape_login_type_bg, the same background as
                    // platform 2.
                    when (user.loginPlatform) {
                        1 -> {
                            val loginType = activity.getString(R.string.login_Method, activity.getString(R.string.google))
                            binding.tvLoginType.setText(loginType)
                            binding.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_google_bg)
                            binding.tvAccountName.setText(infoBean.email)
                        }

                        2 -> {
                            val facebook = activity.getString(R.string.login_Method, activity.getString(R.string.facebook))
                            binding.tvLoginType.setText(facebook)
                            binding.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_bg)
                            binding.tvAccountName.setText(infoBean.email)
                        }

                        3 -> {
                            val email = activity.getString(R.string.login_Method, activity.getString(R.string.email))
                            binding.tvLoginType.setText(email)
                            binding.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_email_bg)
                            binding.tvAccountName.setText(infoBean.email)
                        }

                        4 -> {
                            val whatsUp = activity.getString(R.string.login_Method, activity.getString(R.string.share_whats_up))
                            binding.tvLoginType.setText(whatsUp)
                            binding.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_whatsapp_bg)
                            binding.tvAccountName.setText(infoBean.mobile)
                        }

                        else -> {
                            val phone2 = activity.getString(R.string.login_Method, activity.getString(R.string.phone))
                            binding.tvLoginType.setText(phone2)
                            binding.tvAccountName.setText(infoBean.mobile)
                            binding.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_bg)
                        }
                    }
                    // The name and id come from the session user, not from infoBean.
                    binding.userName.setText(activity.getString(R.string.user_name_1_s, user.nickname))
                    binding.userId.setText(activity.getString(R.string.user_id_1_s, user.uid.toString()))
                    binding.clUserView.setVisibility(View.VISIBLE)
                }
            }

            11 -> {
                EventTracker.logAccountMoreEvent(14)
                // A null contact entry leaves only the logged event; parse or launch failures,
                // such as no app handling the URI, are caught, printed and reported through
                // logCrash instead of crashing.
                val item = VipConfig.getContactUs(null)
                if (item != null) {
                    try {
                        val parse = Uri.parse(item.value)
                        activity.startActivity(Intent(Intent.ACTION_VIEW, parse))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppHelper.logCrash(e)
                    }
                }
            }

            12 -> {
                EventTracker.logAccountMoreEvent(7)
                // When present, the stored help-center entry has its value rewritten as the
                // server's H5 base plus the stored path, with #locale swapped for the language
                // code; for example, a path /help?lang=#locale with language fr-FR becomes base +
                // /help?lang=fr-FR.
                val configItem = AppHelper.getObjectValue(
                    ConfigKeys.mmkv,
                    ConfigKeys.HELP_CENTER_CONFIG,
                    ConfigItem::class.java
                ) as ConfigItem?
                if (configItem != null) {
                    val pair = "${ServerUrlCache.getCurrentServer().createH5Url()}${configItem.value}"
                    val language = HttpPrefs.getLanguage()
                    var key = language?.value
                    if (key == null) {
                        key = "en-US"
                    }
                    configItem.value = pair.replace("#locale", key)
                }
                // Without a stored entry, the VIP config is loaded instead and this tap opens
                // nothing.
                if (configItem == null) {
                    val model = activity.viewModel
                    model.launch(
                        LoadVipConfigTask(model),
                        {},
                        {},
                        false
                    )
                    return
                }
                val url = configItem.value
                if (url != null) {
                    val title = activity.getString(R.string.setting_help_center)
                    val intent = Intent(activity, HelpCenterActivity::class.java)
                    // Common parameters are appended to the final URL before it goes to
                    // HelpCenterActivity under url_key, with the title under web_title.
                    intent.putExtra("url_key", CommonUtils.appendCommonParams(url))
                    intent.putExtra("web_title", title)
                    activity.startActivity(intent)
                }
            }

            13 -> {
                LoginViewModel.showLoginDialog(activity, null)
            }

            14 -> {
                val user = UserSession.getCurrentUser()
                if (user != null) {
                    // Name and id are copied on two lines; when no user is signed in, nothing is
                    // copied or toasted.
                    com.bumptech.glide.ClipboardUtils.copyText(
                        activity.getString(R.string.user_name_1_s, user.nickname) + "\n" +
                                activity.getString(R.string.user_id_1_s, user.uid.toString())
                    )
                    AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.copy_successfully))
                }
            }

            15 -> {
                // The guest id is copied whether or not a user is signed in, and the empty-string
                // prefix only makes the expression a String.
                com.bumptech.glide.ClipboardUtils.copyText(
                    "" + activity.getString(
                        R.string.guest_id,
                        com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication.Companion)
                    )
                )
                AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.copy_successfully))
            }

            16 -> {
                EventTracker.reportLanguageSave(4)
                val sheet = LanguagePreferenceSheetFragment()
                // Every LanguagePreference entry is copied in declaration order, and the choice is
                // reported to an ActionHandler built with 22.
                val list = ArrayList(LanguagePreference.entries)
                sheet.showSheet(
                    activity.supportFragmentManager,
                    activity.getString(R.string.select_preferred_playback_language),
                    list,
                    ActionHandler(activity, 22)
                )
            }

            17 -> {
                // The tag differs from the dialog's class name, so any lookup of this fragment by
                // tag must use BuildConfigDialogFragment.
                ServerSwitchDialogFragment().show(activity.supportFragmentManager, "BuildConfigDialogFragment")
            }

            // Ids 18 and 24 both only close the screen.
            18 -> activity.finish()

            19 -> {
                // Only a confirm callback is supplied, so nothing runs here for the cancel choice.
                val confirmDialog = ConfirmDialogFragment()
                val it = activity.supportFragmentManager
                // Confirming signs out on the server and then logs out here.
                confirmDialog.showDialog(
                    it,
                    activity.getString(R.string.setting_exit),
                    null,
                    OnConfirmCallback { activity.viewModel.launch({ NetworkCheckSuspendAction(activity, activity.viewModel) }, {}, {}) },
                    activity.getString(R.string.setting_exit_cancel),
                    activity.getString(R.string.setting_exit_yes)
                )
            }

            20 -> {
                val count = value as Int
                // A count of 0 or less skips everything; a positive count refetches privacy status
                // and rating, then redraws the login and language views in that order.
                if (count > 0) {
                    activity.viewModel.fetchPrivacyStatus()
                    activity.viewModel.refreshRating()
                    activity.updateLoginViews()
                    activity.updateLanguageText()
                }
            }

            21 -> {
                val model = activity.viewModel
                // Signed-in users open the device screen directly; others go through
                // bindLoginSuccess with a click action built with 16.
                if (model.isLogin()) {
                    EventTracker.logAccountMoreEvent(3)
                    ActivityLauncher.startDeviceActivity(activity, 0, false, null, 0)
                } else {
                    model.bindLoginSuccess(activity, androidx.room.ScreenClickAction(activity, 16))
                }
            }

            22 -> {
                val double = activity.viewModel
                EventTracker.logAccountMoreEvent(6)
                // Loading the cache size runs on Dispatchers.IO in viewModelScope, so it stops
                // when the view model is cleared.
                double.viewModelScope.launch(Dispatchers.IO) { CacheSizeLoader(activity, double).invokeSuspend(null) }
            }

            23 -> {
                val isLogin = value as Boolean
                // A true value shows the guest id and its copy icon; false leaves both views as
                // they were.
                if (isLogin) {
                    activity.binding.tvGuest.setText(
                        activity.getString(
                            R.string.guest_id,
                            com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication.Companion)
                        )
                    )
                    activity.binding.ivCopy1.setVisibility(View.VISIBLE)
                    activity.binding.tvGuest.setVisibility(View.VISIBLE)
                }
            }

            24 -> activity.finish()

            25 -> {
                EventTracker.logAccountMoreEvent(15)
                val configItem = ConfigKeys.getOpenBrowserConfig()
                // With no open-browser config only the event is logged; otherwise the URL is
                // logged before launching, and failures go to the debug log rather than logCrash.
                if (configItem != null) {
                    HashUtils.log("openBrowser===", configItem.value)
                    try {
                        val parse = Uri.parse(configItem.value)
                        activity.startActivity(Intent(Intent.ACTION_VIEW, parse))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppHelper.logDebugXLog("openSystemWeb====error==$e")
                    }
                }
            }

            26 -> {
                val loggedIn = value as Boolean
                // False closes the screen and true keeps it open.
                if (!loggedIn) {
                    activity.finish()
                }
            }

            27 -> {
                // Uses the same contact entry as id 11 but logs no event; when the entry is
                // missing, the VIP config is loaded and nothing is opened on this tap.
                val configItem = VipConfig.getContactUs(null)
                if (configItem == null) {
                    val model = activity.viewModel
                    model.launch(
                        LoadVipConfigTask(model),
                        {},
                        {},
                        false
                    )
                } else {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(configItem.value)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppHelper.logCrash(e)
                    }
                }
            }

            28 -> {
                // The value must be a String, and it becomes the trash row's right-hand text.
                val text = value as String
                activity.binding.sitTrash.setRightText(text)
            }

            else -> {
                activity.binding.sitUpdate.setTvNewVersionVisible(true)
            }
        }
    }
}
