/*
 * Routes one Function2 callback to seventeen behaviours chosen by caseIndex, so that one class can
 * serve many screens. Most cases receive a view and a resumed flag, then pause or resume a
 * screen's native ad view. Cases 5 and 14 open contact links from a VIP redeem-code group
 * configuration, and cases 15 and 16 search a character sequence from a start index. Every
 * argument arrives as Any? and is cast in its own branch, so the caller must pair caseIndex with
 * matching target and argument types. The search cases return a (position, length) pair or null,
 * and all the others return Unit.
 */
package app.adapter

import com.nornelix.base.ApiResult
import com.nornelix.base.Success
import android.content.Intent
import android.net.Uri
import android.view.View
import app.logging2.AppHelper.Companion.logDebugXLog
import app.logging2.AppHelper.Companion.logDebugXLogPair
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.bean.VipRedeemCodeGroupConfigurationBean
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.language.FilmLanguageActivity
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.search.SearchActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.CricketScoreCardFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.CricketSquadsFragment
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.ui.vip.VipPaymentDialog
import com.nornelix.daqiandy.widgets.ads.NativeAdsView
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback shared by several screens: [caseIndex] selects the behaviour and
 * [target] is the captured receiver.
 */
class ActionDispatcher2(
    val target: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Any caseIndex outside 0..16 does nothing; every other index must match the
     * receiver and argument types its branch casts to.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            run {
                // The ads view is read through the ref's element on every call, so whichever view
                // the ref holds at that moment is the one paused or resumed.
                val adsView = target as Ref.ObjectRef<NativeAdsView>
                // p1 must be a View for this cast to pass, but its value is not used afterwards.
                @Suppress("UNUSED_VARIABLE") val view = p1 as View
                val isResumed = p2 as Boolean
                // A true flag resumes ad playback and a false flag pauses it; nothing else on the
                // view is changed.
                if (isResumed) {
                    adsView.element.resumePlayback()
                } else {
                    adsView.element.pausePlayback()
                }
            }
            Unit
        }
        1 -> {
            // Both the top dialog's view model and the manager's dialog view model receive the
            // same index and response, with the top one handled first.
            val manager = target as CommonPopupManager
            val index = p1 as Int
            val state = p2 as ApiResult<*>
            // p2 must be a Success, since the cast to Success throws for any other ApiResult
            // before either view model is called.
            manager.topDialogVm.value.handleServiceResponse(index, state as Success<*>)
            manager.getDialogVm().handleServiceResponse(index, state as Success<*>)
            Unit
        }
        2 -> {
            // Cases 2 to 4 and 6 to 13 repeat case 0 for one screen each, but reach the ads view
            // through that screen's binding instead of a ref.
            val activity = target as CharacterTopicActivity
            @Suppress("UNUSED_VARIABLE") val view = p1 as View
            val isResumed = p2 as Boolean
            if (isResumed) {
                activity.binding.adsView.resumePlayback()
            } else {
                activity.binding.adsView.pausePlayback()
            }
            Unit
        }
        3 -> {
            val fragment = target as FilmDetailFragment
            @Suppress("UNUSED_VARIABLE") val view = p1 as View
            val isResumed = p2 as Boolean
            if (isResumed) {
                fragment.binding.adsView.resumePlayback()
            } else {
                fragment.binding.adsView.pausePlayback()
            }
            Unit
        }
        4 -> {
            val fragment = target as FilterFragment
            @Suppress("UNUSED_VARIABLE") val view = p1 as View
            val isResumed = p2 as Boolean
            if (isResumed) {
                fragment.binding.adsView.resumePlayback()
            } else {
                fragment.binding.adsView.pausePlayback()
            }
            Unit
        }
        5 -> {
            val activity = target as GameWebViewActivity
            // p1 picks the channel: 1 opens the WhatsApp URL and 2 the Telegram URL, each only
            // when it is non-null, while 3 opens the contact-us URL and any other value does
            // nothing.
            val type = p1 as Int
            val vipGroups = p2 as VipRedeemCodeGroupConfigurationBean
            when (type) {
                1 -> {
                    val url = vipGroups.whatsAppUrl
                    if (url != null) {
                        activity.openSystemWeb(url)
                    }
                    // The prompt dialog is dismissed even when the URL is null, so choosing a
                    // channel without a link still closes it.
                    activity.vipPromptDialog?.dismiss()
                }
                2 -> {
                    val url = vipGroups.telegramUrl
                    if (url != null) {
                        activity.openSystemWeb(url)
                    }
                    activity.vipPromptDialog?.dismiss()
                }
                3 -> {
                    logDebugXLogPair("GameWebViewActivity", "vipRedeemCodeGroupConfigurationBean.licenseNumber")
                    // The contact-us entry is looked up by license number, using an empty string
                    // when the bean has none; unlike types 1 and 2, this path leaves the prompt
                    // dialog open.
                    val configItem = VipConfig.getContactUs(vipGroups.licenseNumber ?: "")
                    if (configItem != null) {
                        logDebugXLog("vip contactUs url====${configItem.value}")
                        val url = configItem.value
                        if (url != null) {
                            activity.openSystemWeb(url)
                        }
                    }
                }
            }
            Unit
        }
        6 -> {
            val activity = target as FilmLanguageActivity
            @Suppress("UNUSED_VARIABLE") val view = p1 as View
            val isResumed = p2 as Boolean
            if (isResumed) {
                activity.binding.adsView.resumePlayback()
            } else {
                activity.binding.adsView.pausePlayback()
            }
            Unit
        }
        7 -> {
            val fragment = target as LiveTvFragment
            @Suppress("UNUSED_VARIABLE") val view = p1 as View
            val isResumed = p2 as Boolean
            if (isResumed) {
                fragment.binding.adsView.resumePlayback()
            } else {
                fragment.binding.adsView.pausePlayback()
            }
            Unit
        }
        8 -> {
            val fragment = target as MineFragment
            @Suppress("UNUSED_VARIABLE") val view = p1 as View
            val isResumed = p2 as Boolean
            if (isResumed) {
                fragment.binding.adsView.resumePlayback()
            } else {
                fragment.binding.adsView.pausePlayback()
            }
            Unit
        }
        9 -> {
            val activity = target as SearchActivity
            @Suppress("UNUSED_VARIABLE") val view = p1 as View
            val isResumed = p2 as Boolean
            if (isResumed) {
                activity.binding.adsView.resumePlayback()
            } else {
                activity.binding.adsView.pausePlayback()
            }
            Unit
        }
        10 -> {
            val fragment = target as CricketDetailFragment
            @Suppress("UNUSED_VARIABLE") val view = p1 as View
            val isResumed = p2 as Boolean
            if (isResumed) {
                fragment.binding.adsView.resumePlayback()
            } else {
                fragment.binding.adsView.pausePlayback()
            }
            Unit
        }
        11 -> {
            val fragment = target as CricketScoreCardFragment
            @Suppress("UNUSED_VARIABLE") val view = p1 as View
            val isResumed = p2 as Boolean
            if (isResumed) {
                fragment.binding.adsView.resumePlayback()
            } else {
                fragment.binding.adsView.pausePlayback()
            }
            Unit
        }
        12 -> {
            val fragment = target as CricketSquadsFragment
            @Suppress("UNUSED_VARIABLE") val view = p1 as View
            val isResumed = p2 as Boolean
            if (isResumed) {
                fragment.binding.adsView.resumePlayback()
            } else {
                fragment.binding.adsView.pausePlayback()
            }
            Unit
        }
        13 -> {
            val activity = target as VideoFeatureActivity
            @Suppress("UNUSED_VARIABLE") val view = p1 as View
            val isResumed = p2 as Boolean
            if (isResumed) {
                activity.binding.adsView.resumePlayback()
            } else {
                activity.binding.adsView.pausePlayback()
            }
            Unit
        }
        14 -> {
            val dialog = target as VipPaymentDialog
            val type = p1 as Int
            val vipGroups = p2 as VipRedeemCodeGroupConfigurationBean
            // Uses the same channel codes as case 5, but links open through an ACTION_VIEW intent
            // started from the dialog's activity. Nothing starts when the dialog has no activity,
            // and the dialog is never dismissed here.
            when (type) {
                1 -> {
                    val url = vipGroups.whatsAppUrl
                    if (url != null) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        dialog.activity?.startActivity(intent)
                    }
                }
                2 -> {
                    val url = vipGroups.telegramUrl
                    if (url != null) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        dialog.activity?.startActivity(intent)
                    }
                }
                3 -> {
                    logDebugXLogPair("RedeemCodeVipDialogFrag", "vipRedeemCodeGroupConfigurationBean.licenseNumber")
                    // The contact-us entry is fetched without a license number; instead, the
                    // bean's license number is appended as a licenseNumber query parameter, so a
                    // base value ending in /contact with license 42 gains ?licenseNumber=42.
                    val configItem = VipConfig.getContactUs(null)
                    var contactUrl = configItem?.value ?: ""
                    if (configItem != null) {
                        contactUrl = Uri.parse(contactUrl)
                            .buildUpon()
                            .appendQueryParameter("licenseNumber", vipGroups.licenseNumber ?: "")
                            .toString()
                        // The extended URL is written back onto the config item, and the intent
                        // below reads it from there rather than from contactUrl.
                        configItem.value = contactUrl
                    }
                    if (configItem != null) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(configItem.value))
                        dialog.activity?.startActivity(intent)
                    }
                }
            }
            Unit
        }
        15 -> {
            val targetChars = target as CharArray
            val charSequence = p1 as CharSequence
            // Finds the first position at or after p2 that holds any of the target characters,
            // case-sensitive. A match always spans one character, so targets ['a','b'] in "xxb"
            // from 0 give (2, 1), and no match gives null.
            val index = charSequence.indexOfAny(targetChars, p2 as Int, ignoreCase = false)
            if (index >= 0) index to 1 else null
        }
        16 -> {
            @Suppress("UNCHECKED_CAST")
            val targets = target as List<String>
            // First of the targets found at or after the start index, as (position, matched length)
            run {
                val charSequence = p1 as CharSequence
                val startIndex = p2 as Int
                // A single target is searched with indexOf directly, which skips the
                // position-by-position scan below.
                if (targets.size == 1) {
                    val singleTarget = targets.single()
                    val index = charSequence.indexOf(singleTarget, startIndex, ignoreCase = false)
                    if (index < 0) null else index to singleTarget
                } else {
                    // A negative start is clamped to 0, and the scan runs through length
                    // inclusive, so an empty target can still match at the very end.
                    val startIndexValue = if (startIndex < 0) 0 else startIndex
                    var result: Pair<Int, String>? = null
                    val indicesProgression: IntProgression = startIndexValue..charSequence.length
                    if (charSequence is String) {
                        val step = indicesProgression.step
                        val last = indicesProgression.last
                        if ((step > 0 && startIndexValue <= last) || (step < 0 && last <= startIndexValue)) {
                            var index = startIndexValue
                            while (true) {
                                // At each position the targets are tried in list order and the
                                // first one that matches wins, not the longest: targets ["a",
                                // "ab"] in "xab" give (1, "a"), while ["ab", "a"] give (1, "ab").
                                val matchTarget = targets.firstOrNull { it.regionMatches(0, charSequence, index, it.length, ignoreCase = false) }
                                if (matchTarget != null) {
                                    result = index to matchTarget
                                    break
                                }
                                // The loop stops after testing last, so each position from the
                                // start through length is checked once.
                                if (index == last) break
                                index += step
                            }
                        }
                    } else {
                        val step = indicesProgression.step
                        val last = indicesProgression.last
                        if ((step > 0 && startIndexValue <= last) || (step < 0 && last <= startIndexValue)) {
                            var index = startIndexValue
                            while (true) {
                                val matchTarget = targets.firstOrNull { it.regionMatches(0, charSequence, index, it.length, ignoreCase = false) }
                                if (matchTarget != null) {
                                    result = index to matchTarget
                                    break
                                }
                                if (index == last) break
                                index += step
                            }
                        }
                    }
                    // result stays null when no position matched; the let below turns a found
                    // (position, string) into (position, string length).
                    result
                }
            }?.let { (index, foundString) -> index to foundString.length }
        }
        else -> Unit
    }
}
