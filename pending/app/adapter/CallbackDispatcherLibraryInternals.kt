package app.adapter

import android.graphics.Bitmap
import app.analytics.EventTracker
import app.helper.ClickHelper
import logging.LogUtil as LogHelper
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import app.mainthread.d_2

/**
 * The kinds' branches moved out of [CallbackDispatcher] that no app code constructs: the category
 * click, the popup beans' bitmaps and the main-thread handler's callback removal. The app
 * constructs kinds 2 to 6. It stays out of the build.
 */
object CallbackDispatcherLibraryInternals {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val adapter = payload as ClassificationAdapter2
                val item = context as CategoryItem
                val listener = adapter.listener
                if (listener != null) {
                    ClickHelper.dispatchCategoryClick(listener, item.position, item.category?.id)
                }
                // The click is reported even when no listener is set. If category or its id is
                // null, the last argument is the text "null".
                EventTracker.reportClick(2, item.category?.id, adapter.pageType, null, (item.category?.id).toString())
                return Unit
            }

            // Each bean gets the bitmap keyed by its image field, or null when the map lacks it.
            // The callback runs once, after every bean is filled.
            1 -> {
                val list = payload as List<CommonPopupDialogBean>
                val callback = context as (List<CommonPopupDialogBean>) -> Unit
                val map = p1 as HashMap<String, Bitmap>
                for (bean in list) {
                    LogHelper.logTag("BaseCommonOperatingDial", "IndexImage get bitmap ${map[bean.image]}")
                    bean.picBitMap = map[bean.image]
                    LogHelper.logTag("BaseCommonOperatingDial", "IndexImage get bitmap ${map[bean.image]}")
                }
                callback.invoke(list)
                LogHelper.logTag("BaseCommonOperatingDial", "IndexImage get bitmap ===end===")
                return Unit
            }

            else -> {
                val handlerContext = payload as d_2
                handlerContext.b.removeCallbacks(context as Runnable)
                return Unit
            }
        }
    }
}
