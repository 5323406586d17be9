/*
 * Keeps a per-position cache of server popup entries in step with the server and decides which
 * cached popups may be shown. handleServiceResponse keeps only the server entries of the
 * subclass's display type, then replaces, fills or merges the cache through getCachedDialogs and
 * saveDialogList. It then reads the show-ready list back through getFilteredDialogs and hands it
 * on, preloading images first when the list is non-empty. The companion rules decide visibility
 * from click state and frequency type, and the two edit helpers always write the list back.
 */
package com.nornelix.daqiandy.activities

import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import imageloader.ImagePreloader
import app.logging2.AppHelper
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseCommonOperatingDialog : BaseViewModel() {

    /**
     * Every branch of the when saves the list for pos before getFilteredDialogs reads it back, so
     * the callback sees the state just stored.
     */
    fun handleServiceResponse(pos: Int, state: Success<*>) {
        val list2 = (state.data as List<CommonPopupDialogBean>?)
        val filteredList = list2?.toMutableList() ?: arrayListOf()
        val dialogListFromCache = getCachedDialogs(pos);
        val list3 = ArrayList<CommonPopupDialogBean>()
        for (bean in filteredList) {
            if (bean.displayType == getDisplayType2()) {
                list3.add(bean)
            }
        }
        AppHelper.logDebugXLogPair(
            "BaseCommonOperatingDial",
            "${manager.getPageName(pos)} ${getDialogTypeName(getDisplayType2())} service back , service list size = ${list3.size}"
        )
        // Case order matters: an empty filtered server list wipes the cache even when entries are
        // stored, and only a non-empty server list meeting a non-empty cache reaches the merge.
        when {
            list3.isEmpty() -> {
                AppHelper.logDebugXLogPair(
                    "BaseCommonOperatingDial",
                    "${manager.getPageName(pos)} ${getDialogTypeName(getDisplayType2())} service back , service list isEmpty()"
                )
                saveDialogList(pos, arrayListOf())
            }

            dialogListFromCache.isEmpty() -> {
                AppHelper.logDebugXLogPair(
                    "BaseCommonOperatingDial",
                    "${manager.getPageName(pos)}  ${getDialogTypeName(getDisplayType2())}  Local not data"
                )

                ArrayList<CommonPopupDialogBean>(list3).apply {
                    forEach {
                        it.requestTriggerPos = pos
                    }
                    saveDialogList(pos, this)
                }
            }

            else -> {
                // Merge the server list into the local cache: drop entries the server no longer has,
                // update the matching ones and add the new ones
                AppHelper.logDebugXLogPair(
                    "BaseCommonOperatingDial",
                    "filter ${manager.getPageName(pos)}  ${getDialogTypeName(getDisplayType2())}  Data，Check whether there is still local data on the backend, and delete it if not"
                )
                // Example: a cache of A, B and a server list of B, C give a cache of B (updated)
                // and C (added); A is removed because its id is not in this list.
                val ints = arrayListOf<String>()
                list3.forEach {
                    ints.add(it.id ?: "")
                }

                val filter = dialogListFromCache.filter {
                    !ints.contains(it.id)
                }
                AppHelper.logDebugXLogPair(
                    "BaseCommonOperatingDial",
                    "${manager.getPageName(pos)} ${getDialogTypeName(getDisplayType2())} Delete data that is not needed locally $filter"
                )

                dialogListFromCache.removeAll(filter)

                for (item in list3) {
                    // If the cache holds the same id more than once, only the last of them is
                    // updated.
                    val cachedItem = dialogListFromCache.findLast {
                        item.id == it.id
                    }
                    if (cachedItem != null) {
                        AppHelper.logDebugXLogPair(
                            "BaseCommonOperatingDial",
                            "Update local data before $cachedItem"
                        )
                        // Only these server fields are copied; local fields such as isClick and
                        // showCurrentTimeStamp keep their values, so click and show history
                        // survive a refresh.
                        cachedItem.apply {
                            closeAfterSeconds = item.closeAfterSeconds
                            frequencyType = item.frequencyType
                            image = item.image
                            linkTarget = item.linkTarget
                            linkType = item.linkType
                            priority = item.priority
                            triggerPos = item.triggerPos
                            displayType = item.displayType
                            text = item.text

                        }
                        AppHelper.logDebugXLogPair(
                            "BaseCommonOperatingDial",
                            "Update local data before after $cachedItem"
                        )
                    } else {
                        dialogListFromCache.add(item)
                    }
                }

                // Added and updated entries alike are tagged with the position of this response
                // before saving.
                dialogListFromCache.forEach {
                    it.requestTriggerPos = pos
                }

                saveDialogList(pos, dialogListFromCache)
            }
        }

        // The list is read back from the cache, so subclass filtering, ordering and
        // shouldShowPopup apply to what was just saved.
        val dialogs = getFilteredDialogs(pos)
        val callback = PopupListCallback(this, pos)
        // With nothing to show, the callback gets the empty list at once and no preload runs.
        if (dialogs.isEmpty()) {
            callback(dialogs)
            return
        }
        val images = ArrayList<String>()
        for (bean in dialogs) {
            images.add(bean.image ?: "")
        }
        if (images.isEmpty()) {
            callback(dialogs)
            return
        }
        // Load the popup images first, then hand the list over
        AppHelper.logDebugXLogPair("BaseCommonOperatingDial", "IndexImage get bitmap ===start===")
        // The callback runs from the completion lambda, so the list is handed over only once
        // preloadBitmaps calls it.
        ImagePreloader.preloadBitmaps(AppContextHelper.getContext(), images, 300) { callback(dialogs) }
    }

    val manager: ActivitiesRepository by lazy { ActivitiesRepository() }

    val requestCounter = AtomicInteger(0)
    fun requestDialogList(pos: Int, callback: (Int, Success<*>) -> Any) {
        AppHelper.logDebugXLogPair("BaseCommonOperatingDial", "NET request =" + manager.getPageName(pos))
        launch(
            CommonPopupLoadLambda(pos, this) { index, result -> callback(index, result as Success<*>) },
            PopupCounterResetLambda(pos, this),
            IdleLambda(),
            false,
            false,
        )
    }

    companion object {
        fun getDialogTypeName(displayType: Int) = when (displayType) {
            10 -> "CenterDialog"
            20 -> "TopDialog"
            else -> ""
        }

        /**
         * A clicked entry never shows. Otherwise frequencyType 10 always shows, 20 shows only
         * while showCurrentTimeStamp is 0, 30 shows when the last show fell on another calendar
         * day, and any other value never shows. Example for 30: last shown at 23:50 and checked at
         * 00:10 the next day gives two different dates, so it shows.
         */
        fun shouldShowPopup(item: CommonPopupDialogBean): Boolean {
            if (item.isClick == true) {
                AppHelper.logDebugXLogPair("BaseCommonOperatingDial", "already clicked do not need to pop up again")
                return false
            }
            return when (item.frequencyType) {
                10 -> true
                20 -> item.showCurrentTimeStamp == 0L
                30 -> {
                    // Shown at most once per calendar day
                    val now = System.currentTimeMillis()
                    val lastTimestamp = item.showCurrentTimeStamp
                    // A timestamp of 0 formats as an epoch date far from today, so a type 30 entry
                    // never shown before passes; a formatting failure also counts as another day
                    // and lets the entry show.
                    val isSameDay = try {
                        val fmt = SimpleDateFormat("yyyy-MM-dd")
                        val todayDate = fmt.format(now)
                        val oldDate = fmt.format(lastTimestamp)
                        todayDate == oldDate
                    } catch (e: Exception) {
                        e.printStackTrace(); false
                    }
                    if (!isSameDay) {
                        AppHelper.logDebugXLogPair("BaseCommonOperatingDial", "not the same day  can show!!")
                        true
                    } else {
                        AppHelper.logDebugXLogPair("BaseCommonOperatingDial", "the same day don't show!!!")
                        false
                    }
                }

                else -> {
                    false
                }
            }
        }
    }


    abstract suspend fun emitDialogList(pos: Int, list: List<CommonPopupDialogBean>)
    abstract fun getCachedDialogs(pos: Int): java.util.ArrayList<CommonPopupDialogBean>
    /**
     * Resetting showCurrentTimeStamp to 0 lets frequencyType 20 entries pass shouldShowPopup
     * again, while other types stay unchanged. The list given is saved as passed in, not re-read
     * from the cache.
     */
    fun clearShowTimestamps(pos: Int, dialogList: java.util.ArrayList<CommonPopupDialogBean>) {
        dialogList.forEach {
            if (it.frequencyType == 20) {
                it.showCurrentTimeStamp = 0
                AppHelper.logDebugXLogPair("BaseCommonOperatingDial", "remove item timestamp= $pos $it")
            }
        }
        saveDialogList(pos, dialogList)
    }
    /** Marks the cached popups of [pos] that carry [id] as clicked or not, and saves the list. */
    fun updateClickState(id: String, pos: Int, clicked: Boolean) {
        // Every entry with a matching id changes; with no match, the unchanged list is still
        // saved.
        val dialogList = getCachedDialogs(pos)
        dialogList.forEach {
            if (it.id == id) {
                it.isClick = clicked
            }
        }
        saveDialogList(pos, dialogList)
    }
    abstract fun getFilteredDialogs(pos: Int): List<CommonPopupDialogBean>
    /**
     * handleServiceResponse keeps only server entries whose displayType equals this value.
     */
    abstract fun getDisplayType2(): Int
    abstract fun saveDialogList(pos: Int, list: List<CommonPopupDialogBean>)
}
