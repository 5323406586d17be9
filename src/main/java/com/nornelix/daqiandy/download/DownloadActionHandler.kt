/*
 * Packs many small callbacks into one Function1, and its integer kind picks the branch that invoke
 * runs. Each instance holds three untyped slots, firstArg, secondArg and payload, fixed at
 * construction; invoke casts them and its argument p1 to the types its branch expects. The
 * branches build an Aria m3u8 download task, update the free-space text on the download screens,
 * fill analytics bundles, rewrite lines into a PrintWriter, load an id-based URL into a web view,
 * open the ad-unlock dialog and handle banner clicks. Kinds with no branch return null.
 */
package com.nornelix.daqiandy.download

import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.arialyy.aria.core.download.DownloadReceiver
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import com.nornelix.daqiandy.config.GameConfigCache
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.download.DownloadFragment
import com.nornelix.daqiandy.ui.downloadcache.DownloadCacheActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentNavCallback
import com.nornelix.daqiandy.ui.filmdetail.fragment.AdUnlockDialogFragment
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.web.VideoExpressActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.ads.RewardAdController
import com.hugewaves.vidiwave.R
import dialog.DialogHelper
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import java.io.PrintWriter
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Shared lambda holder; [kind] selects which action [invoke] performs.
 */
class DownloadActionHandler : Function1<Any?, Any?> {

    /**
     * Only kind 0 returns a value, the result of create(); the side-effect branches return Unit. A
     * p1 or slot of the wrong type for the chosen kind fails with a ClassCastException at the
     * cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            5 -> {
                // The kind 5 constructor puts the writer in payload and the two strings in
                // firstArg and secondArg, so this branch reads them back from those slots.
                val printWriter = payload as PrintWriter?
                val line = p1 as String
                val target = firstArg as String
                val replacement = secondArg as String
                // Every line is written once. When the target occurs, replace swaps all
                // occurrences, case-sensitively: target "ab", replacement "x" and line "abcab"
                // print "xcx".
                printWriter!!.println(
                    if (line.contains(target, false)) line.replace(target, replacement) else line
                )
                return Unit
            }

            0 -> {
                // p1 is the Aria receiver, firstArg the source URL, secondArg the file path and
                // payload the M3U8 options; the path-occupied and permission checks are skipped
                // before create() builds the task.
                return (p1 as DownloadReceiver).load(firstArg as String?)
                    .setFilePath(secondArg as String?).ignoreFilePathOccupy()
                    .m3u8VodOption(payload as M3U8VodOption?).ignoreCheckPermissions()
                    .create()
            }

            7 -> {
                val builder = p1 as AnalyticsBundleBuilder
                // Each value is added only when non-null, and numbers and booleans are sent in
                // string form, so isPremium true becomes "true".
                val movieId = firstArg as Long?
                val isPremium = secondArg as Boolean?
                val freeCountLeft = payload as Int?
                if (movieId != null) {
                    builder.param("movie_id", movieId.toString() + "")
                }
                if (isPremium != null) {
                    builder.param("is_premium", isPremium.toString() + "")
                }
                if (freeCountLeft != null) {
                    builder.param("free_count_left", freeCountLeft.toString() + "")
                }
                return Unit
            }

            1 -> {
                // The two refs hold the last shown bytes and percent and are shared across calls,
                // so the views are touched only when either value changes; the first element of
                // the triple is not used.
                val lastBytes = firstArg as Ref.LongRef
                val lastPercent = secondArg as Ref.IntRef
                val fragment = payload as DownloadFragment

                val (_, bytes, percent) = p1 as Triple<Long, Long, Int>
                if (lastBytes.element != bytes || lastPercent.element != percent) {
                    lastBytes.element = bytes
                    lastPercent.element = percent

                    val binding = fragment.binding

                    // The storage-manager button appears only above 90 percent: 91 shows it and 90
                    // hides it.
                    binding.openDeviceStorageManager.visibility = if (lastPercent.element > 90) View.VISIBLE else View.GONE

                    // Bytes are divided by 1024^3 and printed with two decimals in the US locale,
                    // so 1610612736 bytes reads "1.50 GB" whatever the device language.
                    binding.freeSapce.text = fragment.getString(
                        R.string.s_remaining_available,
                        String.format(
                            Locale.US,
                            "%.2f GB",
                            lastBytes.element / (1024.0 * 1024 * 1024)
                        )
                    )
                }
                return Unit
            }

            2 -> {
                val lastBytes = firstArg as Ref.LongRef
                val lastPercent = secondArg as Ref.IntRef
                val activity = payload as DownloadCacheActivity

                val (_, bytes, percent) = p1 as Triple<Long, Long, Int>
                if (lastBytes.element != bytes || lastPercent.element != percent) {
                    lastBytes.element = bytes
                    lastPercent.element = percent

                    val binding = activity.binding
                    // showExtraButton forces the storage-manager button visible; otherwise the
                    // same 90 percent threshold as kind 1 applies.
                    if (activity.showExtraButton) {
                        binding.openDeviceStorageManager.visibility = View.VISIBLE
                    } else {
                        binding.openDeviceStorageManager.visibility = if (lastPercent.element > 90) View.VISIBLE else View.GONE
                    }

                    binding.freeSapce.text = activity.getString(
                        R.string.s_remaining_available,
                        String.format(
                            Locale.US,
                            "%.2f GB",
                            lastBytes.element / (1024.0 * 1024 * 1024)
                        )
                    )
                }
                return Unit
            }
            8 -> {
                val bundleBuilder = p1 as AnalyticsBundleBuilder

                // Here firstArg is the subtitle type and secondArg the movie id, the reverse of
                // the slot order in kind 7.
                val movieId = secondArg as Long?
                val aisubType = firstArg as String?
                val viewTime = payload as Long?

                bundleBuilder.param("movie_id","$movieId")
                // A string template turns a null value into the text "null", so all three keys are
                // always added.
                bundleBuilder.param("Aisub_type","$aisubType")
                bundleBuilder.param("view_time","$viewTime")

                return Unit

            }
            9 -> {
                val bundleBuilder = p1 as AnalyticsBundleBuilder
                val movieId = secondArg as Long?
                val matchLanguage = firstArg as String?
                val clickNumber = payload as Int?
                bundleBuilder.param("guest_id","${DqApplication.app.guid}")
                bundleBuilder.param("movie_id","$movieId")
                matchLanguage?.let { bundleBuilder.param("match_language", it) }
                clickNumber?.let { bundleBuilder.param("Click_number", it.toString()+"") }

                return Unit
            }

            3 -> {
                val activity = firstArg as VideoContentActivity
                val index = secondArg as Int?

                val needShowDialog = Ref.BooleanRef()
                val result = p1 as FilmAdUnLockStateBean
                if (result.adEnable) {
                    // The flag becomes true only for a positive unlock time, and a null time
                    // counts as 0.
                    if ((result.unlockTime ?: 0) > 0) {
                        needShowDialog.element = true
                    }

                    val leftCount: Int = result.leftCount ?: 0
                    val adTime: Int = result.unlockTime ?: 0
                    val adUnlockDialogFragment = AdUnlockDialogFragment()
                    val bundle = Bundle()
                    // param1 carries the remaining count and param2 the unlock time, each 0 when
                    // the bean field is null.
                    bundle.putInt("param1", leftCount)
                    bundle.putInt("param2", adTime)
                    adUnlockDialogFragment.arguments = bundle
                    activity.castDialog = adUnlockDialogFragment
                    // The payload LongRef's current value is copied into a new ObjectRef here, so
                    // the callback does not see later changes to that LongRef.
                    adUnlockDialogFragment.mListener =
                        VideoContentNavCallback(
                            activity,
                            index,
                            needShowDialog,
                            Ref.ObjectRef<Long>().also { it.element = (payload as Ref.LongRef).element },
                            1
                        )
                    DialogHelper.showDialogFragment(
                        adUnlockDialogFragment,
                        activity.supportFragmentManager,
                        "FilmAdUnlockFragment"
                    )
                } else {
                    // With ads disabled the episode is selected directly, and no dialog is shown.
                    VideoContentActivity.onEpisodeSelected(activity, index)
                }
                return Unit
            }

            4 -> {
                val firstRef = firstArg as Ref.ObjectRef<String>
                val secondRef = secondArg as Ref.ObjectRef<*>

                val activity = payload as VideoExpressActivity
                // A null config or a null value returns early, leaving firstRef and the web view
                // unchanged.
                val config = p1 as ConfigItem?

                val template = config?.value ?: return Unit
                // Every "#id" is replaced by secondRef's element as text, so template "play/#id"
                // with 42 gives "play/42"; the result stays in firstRef for the caller and is then
                // loaded.
                firstRef.element = template.replace(
                    "#id",
                    "${secondRef.element}"
                )

                activity.binding.wvWebView.loadUrl(firstRef.element)
                return Unit
            }

            6 -> {
                val thisActivity = firstArg as Activity
                // The controller is used only for redirect type 7, where it must not be null.
                val rewardAdController = secondArg as RewardAdController?
                val bannerBean = payload as BannerBean?

                AppHelper.logInfoTagged("ID_THIRD_AD_BOTTOM=====888")
                AppHelper.logInfoTagged("ID_THIRD_AD_BOTTOM=====999===" + bannerBean?.redirectType)

                val bundle = Bundle()
                // The same empty bundle is sent under one event name to both AnalyticsProvider and
                // LogEventManager.
                AnalyticsProvider.getInstance().logEvent("player_main_3rd_ad_c_enter_popup", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.instance,
                    "player_main_3rd_ad_c_enter_popup"
                )

                if (bannerBean?.redirectType == 6) {
                    // redirect type 6 needs no action here
                } else if (bannerBean?.redirectType == 7) {
                    rewardAdController!!.openPurchasePage(thisActivity, null, null, 2)
                } else if (bannerBean?.redirectType == 9) {
                    val dto = bannerBean.gameInfo
                    if (dto != null) {
                        // Type 9 with missing gameInfo or id does nothing. Otherwise the id is
                        // stored under the game-center key, a viewing is reported and the game
                        // page opens, in that order.
                        val id = dto.id
                        if (id != null) {
                            val idLong = id.toLong()
                            AppHelper.putLongValue(GameConfigCache.cache, GameConfigCache.gameCenterOpenKey, idLong)
                            DataPlatformManager.getInstance().reportViewing(idLong, 2, 1)
                            GameWebViewActivity.start(thisActivity, dto)
                        }
                    }
                } else {
                    // A null bannerBean matches none of the typed branches and lands here.
                    CommonUtils.handleBannerClick(thisActivity, bannerBean)
                }
                return Unit
            }

            else -> return null
        }
    }

    /**
     * Kinds without their own branch give null.
     */
    val kind: Int
    /**
     * What each of the three slots holds depends on kind; each branch's casts show it.
     */
    val firstArg: Any?
    val secondArg: Any?
    val payload: Any?

    constructor(o1: Any?, o2: Any?, o3: Any?, kind: Int) {
        // o1, o2 and o3 fill firstArg, secondArg and payload in that order.
        this.kind = kind
        this.firstArg = o1
        this.secondArg = o2
        this.payload = o3
    }

    /**
     * Builds kind 5: the writer goes to payload, tid to firstArg as the search text and tid2 to
     * secondArg as its replacement.
     */
    constructor(printWriter: PrintWriter, tid: String, tid2: String) {
        this.kind = 5
        this.payload = printWriter
        this.firstArg = tid
        this.secondArg = tid2
    }
}
