/*
 * Top popup variant of the shared cache logic: it keeps server entries of display type 20, stores
 * them through manager's top dialog list and orders candidates by closeAfterSeconds instead of
 * priority. The four lateinit flows must be assigned before emitDialogList uses them, and
 * positions other than 1 to 4 emit nothing.
 */
package com.nornelix.daqiandy.activities

import com.nornelix.daqiandy.bean.CommonPopupDialogBean

class TopPopupDialog : BaseCommonOperatingDialog() {
    lateinit var dialogFlow1: kotlinx.coroutines.flow.MutableSharedFlow<List<CommonPopupDialogBean>>
    lateinit var dialogFlow2: kotlinx.coroutines.flow.MutableSharedFlow<List<CommonPopupDialogBean>>
    lateinit var dialogFlow3: kotlinx.coroutines.flow.MutableSharedFlow<List<CommonPopupDialogBean>>
    lateinit var dialogFlow4: kotlinx.coroutines.flow.MutableSharedFlow<List<CommonPopupDialogBean>>

    override suspend fun emitDialogList(position: Int, dialogList: List<CommonPopupDialogBean>) {
        when (position) {
            1 -> dialogFlow1.emit(dialogList)
            2 -> dialogFlow2.emit(dialogList)
            3 -> dialogFlow3.emit(dialogList)
            4 -> dialogFlow4.emit(dialogList)
        }
    }

    /**
     * 从缓存中获取符合条件的弹窗列表
     */
    override fun getFilteredDialogs(pos: Int): List<CommonPopupDialogBean> {
        return manager.getTopDialogList(pos).filter { it.triggerPos == pos }.toMutableList().apply {
            if (this.size > 1) {
                // Sorting is ascending by closeAfterSeconds, so values 8, 2, 5 give 2, 5, 8, and
                // shorter-lived popups come first.
                sortBy { it.closeAfterSeconds }
            }
        }.filter { shouldShowPopup(it) }
    }

    override fun getCachedDialogs(pos: Int) = manager.getTopDialogList(pos)

    override fun getDisplayType2() = 20

    override fun saveDialogList(pos: Int, list: List<CommonPopupDialogBean>) {
        manager.saveTopDialogList(pos, list.toMutableList())
    }
}
