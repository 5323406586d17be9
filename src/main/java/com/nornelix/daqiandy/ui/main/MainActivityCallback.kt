/*
 * Turns one kind of event, chosen by callbackType when the object is built, into actions on
 * MainActivity, its viewModel and its binding. invoke casts the argument to the type its branch
 * expects, so a null or wrongly typed value throws before anything runs. The branches cover the
 * first-run language choice, applying a picked language, VIP redeem and renewal prompts, tab
 * switches, logout, notices, update dialogs, safe mode and login follow-up. Branches share state
 * through activity fields such as homeGuideViewRef, updateFragment and lastTimestamp, and view
 * model fields such as pendingFlag and lastFcmReportTime.
 */
package com.nornelix.daqiandy.ui.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.binding.ActivityMainBinding
import app.language.AppLanguageDialogFragment
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.LiveEventBus2
import com.google.gson.Gson
import com.nornelix.base.bean.LanguageBean
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.bean.RenewRemindBean
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import com.nornelix.daqiandy.ui.vip.VipDialogFactory
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.nornelix.daqiandy.utils.RegionUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Locale
import locale.LocaleHelper
import push.FCMManager

/**
 * callbackType is fixed per instance, so one instance always runs the same branch of invoke.
 */
class MainActivityCallback(
    val activity: MainActivity,
    val callbackType: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Types 0 to 14 each have a branch; any other value falls to else, which expects an Int.
        when (callbackType) {
            0 -> {
                val languageViewInfoList = p1 as List<*>
                // The checked flag is written before any dialog is shown, so this block runs at
                // most once even if the dialog is dismissed without a choice.
                if (!ConfigKeys.hasLanguageChecked()) {
                    AppHelper.putBooleanValue(ConfigKeys.mmkv, ConfigKeys.languageCheckedKey, true)
                    // With two or more options the user picks from a dialog; with one option, or
                    // an empty list, the language is confirmed at once and startup continues.
                    if (languageViewInfoList.size > 1) {
                        AppLanguageDialogFragment().also { fragment ->
                            fragment.arguments = Bundle().apply {
                                // The whole list goes to the dialog as one JSON string under the
                                // key "param1".
                                putString("param1", Gson().toJson(languageViewInfoList))
                            }
                            activity.let {
                                val fragmentManager = it.supportFragmentManager
                                fragment.showLanguageDialog(fragmentManager)
                            }
                        }
                    } else {
                        // Order here: confirm the language, tell the view model, store the
                        // single-language flag, show guides, then check for a version update.
                        CommonPopupManager.getInstance().setLanguageConfirmed(true)
                        activity.viewModel.onLanguageReady()
                        AppHelper.putObjectValue(ConfigKeys.mmkv, ConfigKeys.singleLanguageKey, true)
                        // Guides are shown only when the reference is set and still yields a view.
                        activity.homeGuideViewRef?.get()?.let {
                            activity.showHomeGuides(it)
                        }
                        activity.viewModel.checkVersionUpdate(activity)
                        AppHelper.logInfoTagged("updateVersion====singleLanguage")
                    }
                }
            }
            1 -> {
                val languageBean = p1 as LanguageBean
                HttpPrefs.putDefaultLanguage(languageBean)
                // The current locale's language, lowercased; for example an English locale gives
                // "en", and "en-US".contains("en") counts as a match.
                val value = AppHelper.getAppLocale(activity)?.language?.lowercase(Locale.getDefault())
                DataPlatformManager.getInstance().initReporting()
                // A null locale language never matches, so it always takes the restart path below.
                if (value != null && languageBean.value?.contains(value) == true) {
                    // The chosen language matches the current locale, so no restart is needed
                    activity.guidesShown = false
                    activity.viewModel.onLanguageReady()
                    activity.homeGuideViewRef?.get()?.let {
                        activity.showHomeGuides(it)
                    }
                    return
                }
                // Reads back the language just stored, falling back to "en-US" when that stored
                // value is null.
                AppHelper.getInstance().languageCode = HttpPrefs.getDefaultLanguage()?.value ?: "en-US"
                LocaleHelper.applyLanguage(activity, languageBean)
                // The event is posted before recreate, which rebuilds the activity under the newly
                // applied locale.
                LiveEventBus2.instance.with("change_language").setValue(true)
                activity.recreate()
            }
            2 -> {
                val textView = p1 as TextView
                val url = VipConfig.getSalesRedeemInfoUrl()
                // No known URL means the info is requested from the view model; otherwise the page
                // opens directly.
                if (url.isEmpty()) {
                    activity.viewModel.loadSalesRedeemInfo()
                } else {
                    WebViewActivity.start(activity, url)
                }
            }
            3 -> {
                val content = p1 as RenewRemindBean
                // The shown flag on the VipManager holder is set before the dialog opens, so later
                // reminders with remind true are ignored.
                if (content.remind == true && !VipManager.lazyHolder.value.renewRemindShown) {
                    VipManager.lazyHolder.value.renewRemindShown = true
                    VipDialogFactory.createRenewRemindDialog(content)
                        .show(activity.supportFragmentManager, "RenewPremiumDiscountDia")
                }
            }
            4 -> {
                val v = p1 as Boolean
                // The redeem entry is refreshed on every call; info is loaded only when the flag
                // is true and no URL is known yet.
                activity.updateRedeemEntry()
                if (v && VipConfig.getSalesRedeemInfoUrl().isEmpty()) {
                    activity.viewModel.loadSalesRedeemInfo()
                }
            }
            5 -> {
                val v = p1 as Boolean
                if (v) {
                    // pendingFlag is set before the first-recharge check, matching the path taken
                    // for updateType 0 in branch 13.
                    activity.viewModel.pendingFlag = true
                    activity.homePageFragment?.checkFirstRechargeGuide()
                    AppHelper.logInfoTagged("firstRechargeFragment====getActivityFormPosition===activityRequestLiveData.observe")
                }
            }
            6 -> {
                val v = p1 as Boolean
                val binding = activity.binding as ActivityMainBinding
                // Tab switches jump without smooth scrolling and then select the bottom navigation
                // item at the same index so both stay in step.
                binding.viewPager.setCurrentItem(2, false)
                binding.bottomNavigation.setSelectedItemId(binding.bottomNavigation.menu.getItem(2)
                    .itemId)
            }
            7 -> {
                // The timestamp goes to the attached FilterFragment, or is kept in lastTimestamp
                // when no attached fragment has the tag.
                val timestamp = p1 as Long
                val binding2 = activity.binding as ActivityMainBinding
                binding2.viewPager.setCurrentItem(1, false)
                binding2.bottomNavigation.setSelectedItemId(binding2.bottomNavigation.menu.getItem(1)
                    .itemId)
                // Pager fragments are tagged "f" + item position
                activity.supportFragmentManager.findFragmentByTag(
                    "f${binding2.viewPager.currentItem}"
                )?.takeIf { it.isAdded }?.let {
                    // If the attached fragment is not a FilterFragment, the if yields Unit, so let
                    // is non-null and lastTimestamp stays unchanged.
                    if (it is FilterFragment) it.scrollToFilterValue(timestamp)
                } ?: run { activity.lastTimestamp = timestamp }
            }
            8 -> {
                val v4 = p1 as Boolean
                val binding3 = activity.binding as ActivityMainBinding
                // Logout moves to tab 3, marks the view model logged out, clears the session,
                // posts "logout", blanks the FCM user id, then selects navigation item 3.
                binding3.viewPager.setCurrentItem(3, false)
                activity.viewModel.setLogin(false)
                UserSession.clearUserData()
                LiveEventBus2.instance.with("logout")
                    .postValue("1")
                FCMManager.getInstance()
                    .setUserId("")
                binding3.bottomNavigation.setSelectedItemId(binding3.bottomNavigation.menu.getItem(3)
                    .itemId)
            }
            9 -> {
                val v6 = p1 as Boolean
                val binding5 = activity.binding as ActivityMainBinding
                binding5.viewPager.setCurrentItem(0, false)
                binding5.bottomNavigation.setSelectedItemId(binding5.bottomNavigation.menu.getItem(0)
                    .itemId)
            }
            10 -> {
                val v8 = p1 as Boolean
                val binding6 = activity.binding as ActivityMainBinding
                binding6.viewPager.setCurrentItem(2, false)
                binding6.bottomNavigation.setSelectedItemId(binding6.bottomNavigation.menu.getItem(2)
                    .itemId)
            }
            11 -> {
                val v = p1 as Boolean
                // Only true resets navigation; false does nothing.
                if (!v) {
                    return
                }
                activity.resetNavigation()
            }
            12 -> {
                val noticeText = p1 as String
                // The notice and its icon appear only when RegionUtils.isDorama returns false;
                // null views are skipped.
                if (!RegionUtils.isDorama(activity)) {
                    activity.tipTextView?.text = noticeText
                    activity.tipTextView?.visibility = View.VISIBLE
                    activity.tipImageView?.visibility = View.VISIBLE
                }
            }
            13 -> {
                val versionBean = p1 as VersionBean
                // updateType 0 skips the dialog and goes on to the first-recharge guide; any other
                // type offers the update dialog.
                if (versionBean.updateType == 0) {
                    activity.viewModel.pendingFlag = true
                    activity.homePageFragment?.checkFirstRechargeGuide()
                    AppHelper.logInfoTagged("firstRechargeFragment====getActivityFormPosition===versionLiveData.observe")
                } else {
                    // The dialog fragment is created once and reused on later calls.
                    if (activity.updateFragment == null) {
                        activity.updateFragment = UpdateDialogFragment.newInstance()
                    }
                    if (activity.updateFragment?.dialog?.isShowing == true) {
                        return
                    }
                    // Show the update dialog at most once every 30 seconds
                    if (System.currentTimeMillis() - activity.viewModel.lastFcmReportTime > 30000L) {
                        activity.updateFragment?.let {
                            it.showUpdate(
                                activity.supportFragmentManager, versionBean, activity
                            )
                        }
                        activity.viewModel.lastFcmReportTime =
                            System.currentTimeMillis()
                    }
                }
            }
            14 -> {
                val vipState6 = p1 as Boolean
                AppHelper.logDebugXLog("content safe mode : start check safe mode")
                // The flag is read from the PhoneDataFeatureManager2 repository's phoneDataStore
                // and cleared through the view model repository's mmkv before "exit_safe_mode" is
                // posted.
                if (AppHelper.getBooleanValue(
                        PhoneDataFeatureManager2.getInstance().repository.phoneDataStore,
                        "is_content_safe_mode",
                        false
                    )
                ) {
                    AppHelper.putBooleanValue(
                        activity.viewModel.phoneDataFeatureRepository.mmkv,
                        "is_content_safe_mode",
                        false
                    )
                    AppHelper.logDebugXLog("content safe mode : refresh safe mode")
                    LiveEventBus2.instance.with("exit_safe_mode")
                        .postValue("1")
                }
            }
            else -> {
                val fcmMessage = p1 as Int
                // When a user is present, the FCM user id is set to the uid as a string; member
                // state is refreshed either way.
                val currentUser = activity.viewModel.currentUser()
                currentUser?.let { user ->
                    FCMManager.getInstance().setUserId(user.uid.toString())
                }
                activity.viewModel.refreshMemberState()

                val viewModel = activity.viewModel
                if (viewModel.isLogin()) {
                    // Only for a logged-in user: ViewModelSettingSuspendLambda fetches the app
                    // config, with empty callbacks and both flags false.
                    viewModel.launch(ViewModelSettingSuspendLambda(viewModel), {}, {}, false, false)
                }

                val viewModel1 = activity.viewModel
                // Safe mode is refreshed only when the stored flag is true and the user is logged
                // in.
                if (AppHelper.getBooleanValue(
                        viewModel1.phoneDataFeatureRepository.mmkv,
                        "is_content_safe_mode",
                        false
                    ) && viewModel1.isLogin()
                ) {
                    viewModel1.launch({ viewModel1.refreshContentSafeMode(activity) }, {}, {}, false, false)
                }
                // A privacy lock status of 2 posts true on "parental_controls".
                if (User.getUserPrivacyLockStatus() == 2) {
                    LiveEventBus.get<Any>("parental_controls").post(true)
                }
            }
        }
    }
}
