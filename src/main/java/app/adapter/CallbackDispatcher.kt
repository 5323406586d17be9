/*
 * Packs several unrelated callbacks into one function object. The constructor captures payload and
 * context, kind picks a branch, and invoke's argument p1 carries the value produced when the
 * callback fires. Each branch casts payload, context and p1 to the types it needs, so all three
 * must match the kind or the cast throws ClassCastException. Branches write loaded bitmaps into
 * beans or a popup store, forward to a database insert, or fill analytics values; only kind 4
 * returns something other than Unit.
 */
package app.adapter

import android.graphics.Bitmap
import app.analytics.EventTracker
import tracking.AnalyticsBundleBuilder
import logging.LogUtil as LogHelper
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.log.room.dao.LoggerDao_Impl
import com.nornelix.daqiandy.log.room.entity.LoggerEntity
import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import kotlin.jvm.internal.Ref
import sqlite.SqlConnection
import app.util.AppUtils

class CallbackDispatcher(val payload: Any?, val context: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val adapter = payload as ClassificationAdapter2
                val item = context as CategoryItem
                val listener = adapter.supportHelper
                // The posted event is skipped when the adapter has no supportHelper, but the
                // tracking call below runs either way.
                if (listener != null) {
                    AppUtils.postEvent(listener, item.itemType, item.category?.id)
                }
                // The last argument calls toString on a nullable id, so a missing category yields
                // the text null.
                EventTracker.trackHomeTopicEvent(2, item.category?.id, adapter.sourceId, null, (item.category?.id).toString())
                return Unit
            }

            1 -> {
                val list = payload as List<CommonPopupDialogBean>
                val callback = context as (List<CommonPopupDialogBean>) -> Unit
                val map = p1 as HashMap<String, Bitmap>
                // Beans whose image has no entry in the map get a null bitmap; the callback then
                // receives the same list, now carrying the bitmaps.
                for (bean in list) {
                    LogHelper.logTag("BaseCommonOperatingDial", "IndexImage get bitmap ${map[bean.image]}")
                    bean.picBitMap = map[bean.image]
                    LogHelper.logTag("BaseCommonOperatingDial", "IndexImage get bitmap ${map[bean.image]}")
                }
                callback.invoke(list)
                LogHelper.logTag("BaseCommonOperatingDial", "IndexImage get bitmap ===end===")
                return Unit
            }

            2 -> {
                val list = payload as ArrayList<ActivitiesBean>
                val callback = context as (List<ActivitiesBean>) -> Unit
                val map = p1 as HashMap<String, Bitmap?>
                for (bean in list) {
                    bean.bitmap = map[bean.newStyleBgImage]
                }
                callback.invoke(list)
                return Unit
            }

            3 -> {
                val keys = payload as ArrayList<String>
                val manager = context as CommonPopupManager
                val map = p1 as HashMap<String, Bitmap>
                for (key in keys) {
                    // Only keys that actually loaded a bitmap are stored in pendingPopups; missing
                    // or null entries are skipped.
                    if (map[key] != null) {
                        LogHelper.log("saveOperatingRetain service save bitmap\uff1a$key ")
                        manager.pendingPopups.put(key, map[key]!!)
                    }
                }
                return Unit
            }

            4 -> return LoggerDao_Impl.runInsert(
                payload as LoggerDao_Impl, context as LoggerEntity, p1 as SqlConnection
            )


            6 -> {
                val durationRef = payload as Ref.ObjectRef<Any?>
                val fragment = context as RecommendFragment
                val builder = p1 as AnalyticsBundleBuilder
                // The duration is read from the shared reference when the builder runs, so a value
                // assigned after this callback was created is still picked up.
                builder.putValue(durationRef.element, "duration")
                builder.putString("playCount", fragment.playedIds.size.toString())
                return Unit
            }
        }
        return Unit
    }
}
