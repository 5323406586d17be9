/*
 * Center popup variant of the shared cache logic: it keeps server entries of display type 10,
 * stores them through manager's dialog list and offers candidates in ascending priority. The four
 * lateinit flows must be assigned before emitDialogList reaches them, and positions other than 1
 * to 4 emit nothing.
 */
package com.nornelix.daqiandy.activities

import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import app.logging2.AppHelper

class CenterPopupDialog : BaseCommonOperatingDialog() {
    lateinit var dialogFlow1: kotlinx.coroutines.flow.MutableSharedFlow<List<CommonPopupDialogBean>>
    lateinit var dialogFlow2: kotlinx.coroutines.flow.MutableSharedFlow<List<CommonPopupDialogBean>>
    lateinit var dialogFlow3: kotlinx.coroutines.flow.MutableSharedFlow<List<CommonPopupDialogBean>>
    lateinit var dialogFlow4: kotlinx.coroutines.flow.MutableSharedFlow<List<CommonPopupDialogBean>>

    override suspend fun emitDialogList(position: Int, centerDialogList: List<CommonPopupDialogBean>) {
        when (position) {
            1 -> dialogFlow1.emit(centerDialogList)
            2 -> dialogFlow2.emit(centerDialogList)
            3 -> dialogFlow3.emit(centerDialogList)
            4 -> dialogFlow4.emit(centerDialogList)
        }
    }

    /**
     * 从缓存中获取符合条件的弹窗列表
     */
    override fun getFilteredDialogs(pos: Int): List<CommonPopupDialogBean> {
        // Entries whose triggerPos differs from pos are dropped. Priorities 3, null, 1 then come
        // out as null (counted as 0), 1, 3, and only after that does shouldShowPopup filter.
        return manager.getDialogList(pos).filter { it.triggerPos == pos }.toMutableList().apply {
            if (this.size > 1) {
                sortBy { it.priority ?: 0 }
            }
        }.filter { shouldShowPopup(it) }
    }

    override fun getCachedDialogs(pos: Int) = manager.getDialogList(pos)

    override fun getDisplayType2() = 10
    override fun saveDialogList(pos: Int, list: List<CommonPopupDialogBean>) {
        AppHelper.logDebugXLogPair("CommonOperatingDialogUt", "saveCommonDialogListMMKV pos:${manager.getPageName(pos)} list:${list.size}")
        manager.saveDialogList(pos, list.toMutableList())
    }
}
