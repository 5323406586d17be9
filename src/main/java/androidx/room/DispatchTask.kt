/*
 * DispatchTask packs a target object and a case number into a no-argument function, so one class
 * can stand in for many small callbacks. Each call to invoke casts target to the type that its
 * case expects and runs that case's action, which may show a message, post a LiveData-style value,
 * start an activity or build a list. The target's type must match caseIndex, or the cast throws
 * ClassCastException when invoke runs. The two constructor fields are the only state, so each call
 * runs its case again from the start.
 */
package androidx.room

import android.content.Intent
import android.net.Uri
import app.adapter.ActionDispatcher2
import app.analytics.EventTracker
import app.binding.LanguagePreferBinding
import launcher.ActivityLauncher
import app.logging2.AppHelper
import app.util3.AppHelpers
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.LanguageItem
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.ui.download.DownloadSheetDialogFragment
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.language.perference.LanguagePreferActivity
import com.nornelix.daqiandy.ui.livetv.LiveTvFunctionDispatcher
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.login.frg.authorize.AuthorizeOtherDeviceViewModel
import com.nornelix.daqiandy.ui.login.phone.EnterCodeDialogFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.EnterCodeBottomSheet
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.parental.ParentalControlDialogFragment
import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterSkipActivity
import com.nornelix.daqiandy.ui.setting.PrivacyLockLoader
import com.nornelix.daqiandy.ui.setting.SettingActivity
import com.nornelix.daqiandy.ui.setting.SettingViewModel
import com.nornelix.daqiandy.ui.setting.SuspendNoOpOneArgTask
import com.nornelix.daqiandy.ui.setting.ToastErrorCollector
import com.nornelix.daqiandy.ui.share.ShareContentDialog
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoDetailFragment
import com.nornelix.daqiandy.ui.vip.SpecialPriceMineLayout
import com.nornelix.daqiandy.ui.vip.VipCodeDialog
import com.nornelix.daqiandy.ui.vip.VipOptionalMarker
import com.nornelix.daqiandy.ui.vip.VipPaymentDialog
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectScanActivity
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import java.util.concurrent.Callable

// Runs one of several small actions on target, chosen by caseIndex.
class DispatchTask(val target: Any, val caseIndex: Int) : Function0<Any?> {
    /**
     * invoke keeps no state between calls, so calling it twice repeats side effects such as
     * toasts, tracking events or activity starts. Side-effect cases return Unit, while cases 1, 9
     * and 26 return a value.
     */
    override fun invoke(): Any? {
        // Any other caseIndex, negatives included, does nothing and gives null.
        when (caseIndex) {
            0 -> {
                (target as Runnable).run()
                // Returning Unit keeps this case apart from the null given for an unmatched
                // caseIndex.
                return Unit
            }

            1 -> {
                // The Callable's result is returned unchanged, and any exception thrown by call()
                // leaves invoke, since nothing here catches it.
                val result = (target as Callable<*>).call()
                return result
            }

            // Cases 4, 10, 18, 19, 20 and 21 differ only in the activity type they cast to. Each
            // passes the resource id R.string.share_faile first and the activity second.
            4 -> {
                val objTarget = target as CharacterTopicActivity
                AppHelpers.showToast(R.string.share_faile, objTarget)
                return Unit
            }

            5 -> {
                val target1 = target as WifiDirectFragment
                // The buttons are enabled exactly when getSelectedFilm() returns non-null. With
                // nothing selected the flag is false, and setButtonsEnabled disables them.
                val enabledFlag = target1.adapter.getSelectedFilm() != null
                target1.setButtonsEnabled(enabledFlag)
                return Unit
            }

            6 -> {
                val objTarget = target as DownloadSheetDialogFragment
                // This case looks up the string itself with getString before calling
                // showFragmentMessage. Cases 8 and 22 instead pass the resource id to
                // showFragmentToast.
                val text = objTarget.getString(R.string.share_faile)
                AppHelpers.showFragmentMessage(objTarget, text)
                return Unit
            }

            7 -> {
                val target1 = target as FilterFragment
                // -1 is treated as the no-selection value. The value posted is selectedId itself,
                // not the converted Int. For example, 5 posts 5, while -1 posts nothing.
                val targetEpisodeId = target1.viewModel.selectedId.toInt()
                if (targetEpisodeId != -1) {
                    val newTrackInfo = target1.viewModel.selectedId
                    target1.viewModel.selectedIdEvent.postValue(newTrackInfo)
                }
                return Unit
            }

            8 -> {
                val objTarget = target as HomePageFragment
                AppHelpers.showFragmentToast(objTarget, R.string.share_faile)
                return Unit
            }

            9 -> {
                val targetLanguageBar = target as LanguagePreferActivity
                // The activity's binding must be a LanguagePreferBinding, or this cast throws.
                val binding = targetLanguageBar.binding as LanguagePreferBinding

                // Each LanguageItem pairs one LanguagePreference with that option's container,
                // border and heart views from the same binding.
                val item0 = LanguageItem(
                    LanguagePreference.DEFAULT,
                    container = binding.flEnglishHindi,
                    border = binding.vEnglishHindiBorder,
                    heart = binding.ivEnglishHindiHeart
                )

                val item1 = LanguageItem(
                    LanguagePreference.TELUGU,
                    container = binding.flTelugu,
                    border = binding.vTeluguBorder,
                    heart = binding.ivTeluguHeart
                )

                val item2 = LanguageItem(
                    LanguagePreference.TAMIL,
                    container = binding.flTamil,
                    border = binding.vTamilBorder,
                    heart = binding.ivTamilHeart
                )

                val item3 = LanguageItem(
                    LanguagePreference.MALAYALAM,
                    container = binding.flMalayalam,
                    border = binding.vMalayalamBorder,
                    heart = binding.ivMalayalamHeart
                )

                // The list order is DEFAULT, TELUGU, TAMIL, MALAYALAM. Its static type is
                // MutableList<Any?> to fit invoke's Any? return, so the caller must cast it back.
                val items: MutableList<Any?> = mutableListOf<Any?>(item0, item1, item2, item3)
                return items
            }

            10 -> {
                val objTarget = target as LiveTvVideoDetailActivity
                AppHelpers.showToast(R.string.share_faile, objTarget)
                return Unit
            }

            11 -> {
                val target1 = target as AuthorizeOtherDeviceViewModel
                AppHelper.logDebugXLogPair("AuthorizedOtherDeviceVi", "countdown end")
                val countdown = 0
                // Posting 0 to countdown, right after the debug log, shows the countdown as
                // finished to anyone reading it.
                target1.countdown.postValue(countdown)
                return Unit
            }

            12 -> {
                val target1 = target as EnterCodeDialogFragment
                // Cases 12 and 13 differ only in the target type. When getContactUs gives null,
                // nothing happens. Otherwise the item's value is parsed as a Uri and opened with a
                // VIEW intent.
                val configItem: ConfigItem? = VipConfig.getContactUs(null)
                if (configItem != null) {
                    val parsedUri = Uri.parse(configItem.value)
                    val ingressIntent = Intent("android.intent.action.VIEW", parsedUri)
                    val destination = target1.activity
                    // When the fragment has no activity, the intent is built but never started.
                    if (destination != null) {
                        destination.startActivity(ingressIntent)
                    }
                }
                return Unit
            }

            13 -> {
                val objTarget = target as EnterCodeBottomSheet
                val configItem: ConfigItem? = VipConfig.getContactUs(null)
                if (configItem != null) {
                    val parsedUri = Uri.parse(configItem.value)
                    val ingressIntent = Intent("android.intent.action.VIEW", parsedUri)
                    val destination = objTarget.activity
                    if (destination != null) {
                        destination.startActivity(ingressIntent)
                    }
                }
                return Unit
            }

            14 -> {
                // The dialog's SettingViewModel is shared by the loader and the error collector.
                // launch is handed handler.load() as the work, the collector, a
                // SuspendNoOpOneArgTask and toastAble false.
                val denominator: SettingViewModel = (target as ParentalControlDialogFragment).viewModel
                val handler = PrivacyLockLoader(denominator)
                val root = ToastErrorCollector(denominator)
                val errorCollector = root
                val fail = SuspendNoOpOneArgTask()
                val includeUi = false
                // Returns as soon as launch is called, without waiting for load() to finish.
                denominator.launch({ handler.load() }, errorCollector, fail, toastAble = includeUi)
                return Unit
            }

            15 -> {
                val targetCallback = target as RewardCenterSkipActivity
                // Cases 15 and 25 resolve the string first and pass the text to
                // showToastIfNotEmpty rather than passing a resource id.
                val msg = targetCallback.getString(R.string.share_faile)
                AppHelpers.showToastIfNotEmpty(targetCallback, msg)
                return Unit
            }

            16 -> {
                val settingPage = target as SettingActivity
                val source = 3
                // The event is logged with source 3 before the device activity is launched, so it
                // is recorded even if the launch fails.
                EventTracker.logAccountMoreEvent(source)
                ActivityLauncher.startDeviceActivity(settingPage, 0, false, null, 0)
                return Unit
            }

            17 -> {
                val targetailWindow = target as ShareContentDialog
                // Same steps as case 6, for a ShareContentDialog target.
                AppHelpers.showFragmentMessage(targetailWindow, targetailWindow.getString(R.string.share_faile))
                return Unit
            }

            18 -> {
                val targetCallback = target as ShortVideoPlayActivity
                AppHelpers.showToast(R.string.share_faile, targetCallback)
                return Unit
            }

            19 -> {
                val targetObj = target as CricketContentActivity
                AppHelpers.showToast(R.string.share_faile, targetObj)
                return Unit
            }

            20 -> {
                val objTarget = target as SportLiveTVActivity
                AppHelpers.showToast(R.string.share_faile, objTarget)
                return Unit
            }

            21 -> {
                val objTarget = target as SportLiveTVNewActivity
                AppHelpers.showToast(R.string.share_faile, objTarget)
                return Unit
            }

            22 -> {
                val objTarget = target as SportVideoDetailFragment
                AppHelpers.showFragmentToast(objTarget, R.string.share_faile)
                return Unit
            }

            23 -> {
                val target1 = target as VipCodeDialog
                val viewId = 10
                val sourceId = target1.sourceType
                val callback = null
                // The payment event is tracked with view id 10 and the dialog's sourceType whether
                // or not a payment dialog is shown afterwards.
                EventTracker.trackPaymentEvent(viewId, sourceId)
                val activity = target1.activity
                if (activity != null) {
                    val manager = activity.supportFragmentManager
                    if (manager != null) {
                        val targetModeFlag = false
                        // The new payment dialog's dismissCallback forwards both arguments to
                        // LiveTvFunctionDispatcher(1). Its confirmCallback forwards them to an
                        // ActionDispatcher2 that holds this same dialog with case 14.
                        val dialog: VipPaymentDialog = ActivityLauncher.createPaymentDialog(targetModeFlag, false, false, null, "")
                        val cb1 = LiveTvFunctionDispatcher(1)
                        val listener = ActionDispatcher2(dialog, 14)
                        dialog.dismissCallback = { premiumCode, code -> cb1(premiumCode, code) }
                        dialog.confirmCallback = { channel, extra -> listener(channel, extra) }
                        // The fragment manager stores the dialog under the tag
                        // VipPaymentChannelDialog.
                        dialog.show(manager, "VipPaymentChannelDialog")
                    }
                }
                // This VipCodeDialog is dismissed on every path, including when no activity was
                // found and no payment dialog was shown.
                target1.dismiss()
                return Unit
            }

            24 -> {
                val workingCard = target as SpecialPriceMineLayout
                val visibility = android.view.View.GONE
                // GONE hides the card and also frees its layout space.
                workingCard.visibility = visibility
                val callback: VipOptionalMarker? = workingCard.mSpecialPriceMineLayoutListener
                if (callback != null) {
                    val selectedPriceOption = true
                    (callback as MineFragment).toggleActivityCard(selectedPriceOption)
                }
                return Unit
            }

            25 -> {
                val objTarget = target as WifiDirectScanActivity
                val msg = objTarget.getString(R.string.share_faile)
                AppHelpers.showToastIfNotEmpty(objTarget, msg)
                return Unit
            }

            26 -> {
                // The target is passed to DetailPlayer.resetPlayerState, and its result is
                // returned as is, whatever its type.
                val dmMgr = DetailPlayer.resetPlayerState(target as DetailPlayer)
                return dmMgr
            }

            else -> return null
        }
    }
}
