/*
 * Packs three unrelated callbacks into one function object. requestCode decides how the four
 * constructor values and the invoke argument are cast and used. Code 0 handles a click on a
 * category row's ImageView: it reports the click, opens a screen chosen by the record's
 * redirectType and logs a home topic event, and for type-4 rows it also logs a group detail click.
 * Code 1 fills an AnalyticsBundleBuilder with a feature id, tab, type and link. Any other code
 * edits a MutablePreferences name history under a lock on the PreferenceHistoryStore.
 */
package app.adapter

import android.widget.ImageView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.bean.CategoryBean
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import app.analytics.EventTracker
import app.dispatch.AppHelpers
import app.tasks2.HashUtil
import app.util.AppUtils
import tracking.AnalyticsProvider
import tracking.AnalyticsBundleBuilder
import app.config.PreferenceHistoryStore
import app.util3.StoreKeys
import app.prefs.getOrDefault
import navigation.NavHelper

/**
 * Each value is typed Any? because its meaning depends on requestCode, and a value of the wrong
 * type for the chosen code fails at its cast in invoke.
 */
class CategoryClickAction(
    val classificationAdapter: Any?,
    val item: Any?,
    val record: Any?,
    val viewHolder: Any?,
    val requestCode: Int,
) : (Any?) -> Any? {
    /**
     * Returns Unit for codes 0 and 1 and null for every other code.
     */
    override fun invoke(any: Any?): Any? {
        when(requestCode){
            0->{
                val adapter = classificationAdapter as ClassificationAdapter2
                val categoryItem = item as CategoryItem
                val record = this.record as CategoryBean
                val holder = viewHolder as BaseViewHolder
                any as ImageView
                val supportHelper = adapter.supportHelper
                // The click is reported only when the adapter has a supportHelper, using the row's
                // item type and category id.
                if (supportHelper != null) {
                    AppUtils.postEvent(supportHelper,categoryItem.itemType,categoryItem.category?.id)
                }
                val categoryType = categoryItem.category?.type
                val categoryId = categoryItem.category?.id

                // Routes on the clicked record's redirectType, while categoryType is the row's
                // type; a redirectType outside 1 to 5 opens nothing and logs no topic event.
                when (record.redirectType) {
                    1 -> {
                        // Rows of category type 7 open the short-video screen for the first
                        // content's redirectId with 0L as the last argument. Every other row type
                        // opens the video page with a click key built from the adapter's sourceId
                        // and the category id.
                        if (categoryType == 7) {
                            EventTracker.logShortShowEvent(0, record.id)
                            NavHelper.openShortVideo(adapter.context, record.contents?.get(0)?.redirectId, 0L)
                        } else {
                            val clickExtra = AppUtils.buildKey(adapter.sourceId, categoryId)
                            VideoContentLauncher.startVideoActivity(
                                adapter.context,
                                record.contents?.get(0)?.redirectId,
                                homeOpen = 0,
                                inputType = clickExtra
                            )
                        }

                        // The last argument is the topic label; calling toString on a null
                        // redirectId yields the text "null", so a record with no contents still
                        // logs.
                        EventTracker.trackHomeTopicEvent(
                            2,
                            categoryId,
                            adapter.sourceId,
                            record.redirectType,
                            record.contents?.get(0)?.redirectId.toString()
                        )
                    }

                    2 -> {
                        NavHelper.openCharacterTopic(
                            adapter.context,
                            record.contents?.get(0)?.redirectId
                        )
                        EventTracker.trackHomeTopicEvent(
                            2,
                            categoryId,
                            adapter.sourceId,
                            record.redirectType,
                            record.contents?.get(0)?.redirectId.toString()
                        )
                    }
                    3 -> {
                        // Feature pages are opened by the record's own id rather than a content
                        // redirectId, and that same id is logged.
                        NavHelper.openVideoFeature(adapter.context, record.id)
                        EventTracker.trackHomeTopicEvent(
                            2,
                            categoryId,
                            adapter.sourceId,
                            record.redirectType,
                            record.id.toString()
                        )
                    }

                    4 -> {
                        // Opens the first content's redirectUrl in a web view titled with that
                        // content's title, and the URL itself is the logged label.
                        VipPageCallbacks.openWebView(
                            adapter.context,
                            record.contents?.get(0)?.redirectUrl,
                            record.contents?.get(0)?.title,
                        )

                        EventTracker.trackHomeTopicEvent(
                            2,
                            categoryId,
                            adapter.sourceId,
                            record.redirectType,
                            record.contents?.get(0)?.redirectUrl
                        )
                    }

                    5 -> {
                        adapter.context
                        val name = record.name
                        // Only the four listed banner ids send a daily-express click event, each
                        // to both AnalyticsProvider and LogEventManager under the same name; any
                        // other sourceId goes straight to the topic event.
                        when (adapter.sourceId) {
                            BannerId.SELETED.value -> {
                                val bundle = AnalyticsBundleBuilder().bundle
                                AnalyticsProvider.getInstance().logEvent("home_featured_click_daily_express", bundle)
                                AppHelpers.logEvent(bundle, LogEventManager.instance,
                                    "home_featured_click_daily_express")
                            }
                            BannerId.TV.value -> {
                                val bundle = AnalyticsBundleBuilder().bundle
                                AnalyticsProvider.getInstance().logEvent("home_tvshow_click_daily_express", bundle)
                                AppHelpers.logEvent(bundle, LogEventManager.instance,
                                    "home_tvshow_click_daily_express")
                            }
                            BannerId.FILM.value -> {
                                val bundle = AnalyticsBundleBuilder().bundle
                                AnalyticsProvider.getInstance().logEvent("home_movie_click_daily_express", bundle)
                                AppHelpers.logEvent(bundle, LogEventManager.instance,
                                    "home_movie_click_daily_express")
                            }
                            BannerId.ANIME.value -> {
                                val bundle = AnalyticsBundleBuilder().bundle
                                AnalyticsProvider.getInstance().logEvent("home_anime_click_daily_express", bundle)
                                AppHelpers.logEvent(bundle, LogEventManager.instance,
                                    "home_anime_click_daily_express")
                            }
                        }
                        EventTracker.trackHomeTopicEvent(
                            2,
                            categoryId,
                            adapter.sourceId,
                            record.redirectType,
                            record.name
                        )
                    }
                }

                // Runs after the redirect routing for any redirectType, including one that opened
                // nothing.
                val type = categoryItem.category?.type
                if (type != null && type == 4) {
                    // The position passed is the holder's absoluteAdapterPosition as returned by
                    // HashUtil.hashWithSuffix with the "-0" suffix.
                    EventTracker.logHomeGroupDetailClick(adapter.sourceId, type,
                        HashUtil.hashWithSuffix(holder.absoluteAdapterPosition,"-0"))
                }
                return Unit
            }
            1->{
                // Code 1 reads the four constructor values as a nullable feature id, tab, type and
                // link.
                val featureId = classificationAdapter as Long?
                val tab = item as String?
                val type = record as Int?
                val link = viewHolder as String?
                any as AnalyticsBundleBuilder
                com.mbridge.msdk.advanced.signal.ParamHelpers.putLong(any, "\$this\$logEvent", featureId, "Featureid")
                // toString turns a null tab, type or link into the text "null", so all three keys
                // are always written.
                any.put("tab",tab.toString())
                any.put("type",type.toString())
                any.put("link",link.toString())
                return Unit
            }
            else->{
                // Any other code records names in the history, and the argument is the
                // MutablePreferences being edited, so every write here lands in that one edit.
                val store = classificationAdapter as PreferenceHistoryStore
                val names = item as String
                val lastname = record as String
                @Suppress("UNCHECKED_CAST")
                val isNewNames = viewHolder as Preferences.Key<Set<String>>
                any as MutablePreferences
                // A name equal to LAST_KEY is a repeat, and the count is left unchanged. The
                // stored entry is removed and the name added to the isNewNames set only when that
                // entry exists and its name differs from lastname.
                if (any.getOrDefault(PreferenceHistoryStore.LAST_KEY,"")==names){
                    val currentName = store.getEntry(any,names)
                    if (currentName!=null&&currentName.name!=lastname){
                        synchronized (store){
                            store.removeEntry(any,names)
                            val GpioNames=HashSet<String>(any.getOrDefault(isNewNames, HashSet<String>()))
                            GpioNames.add(names)
                            any[isNewNames]=GpioNames
                        }
                    }
                }else{
                    // A new name raises the count by one, and when that would reach exactly 30 the
                    // smallest stored string is evicted first. For example, a count of 29 drops to
                    // 28 inside the lock and is then written back as 29. A count already above 29
                    // skips eviction.
                    var count = any.getOrDefault(PreferenceHistoryStore.COUNT_KEY, 0L)
                    if (count + 1L == 30L) {
                        synchronized (store){
                            // The count is read again inside the lock, and the decrement is based
                            // on this value.
                            val cur=any.getOrDefault(PreferenceHistoryStore.COUNT_KEY, 0L)
                            var earliestName=""
                            var earliestSet: Set<String> = HashSet()
                            var earliestTimestamp:String? = null

                            // Find the oldest stored entry across all string-set keys
                            any.asMap().entries.forEach {  (currentKey, value) ->
                                if (value is Set<*>) {
                                    @Suppress("UNCHECKED_CAST")
                                    (value as Set<String>).forEach { name ->
                                        if (earliestTimestamp==null||name<earliestTimestamp!!) {
                                            earliestName = currentKey.name
                                            earliestTimestamp = name
                                            earliestSet = value
                                        }
                                    }
                                }
                            }
                            val gpio=HashSet<String>(earliestSet)
                            earliestTimestamp?.let { gpio.remove(it) }
                            // The set without its smallest member is written back under a
                            // string-set key rebuilt from the name of the key it came from.
                            any[StoreKeys.stringSetKey(earliestName)] = gpio
                            count = cur - 1L
                            any[PreferenceHistoryStore.COUNT_KEY]=count
                        }
                    }

                    val c=HashSet<String>(any.getOrDefault(isNewNames, HashSet<String>()))
                    c.add(names)
                    any[isNewNames] = c
                    // Uses count, which holds the decremented value when an eviction ran, so the
                    // stored count rises by one net of any eviction.
                    any[PreferenceHistoryStore.COUNT_KEY]=count+1L
                    // LAST_KEY is written last, so a following call with the same name takes the
                    // repeat branch.
                    any[PreferenceHistoryStore.LAST_KEY]=names
                }
                return null
            }
        }
    }

}
