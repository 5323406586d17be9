/*
 * Receives a popup list and passes a block to the holder's launch that emits the list for its
 * position only when it is non-empty; the other two blocks are empty.
 */
package com.nornelix.daqiandy.activities

import com.nornelix.daqiandy.bean.CommonPopupDialogBean

class PopupListCallback(val viewModel: BaseCommonOperatingDialog, val position: Int) : Function1<Any?, Any> {
    override fun invoke(dialogList: Any?): Any {
        dialogList as List<CommonPopupDialogBean>
        viewModel.launch({
            if (dialogList.size > 0) {
                viewModel.emitDialogList(position, dialogList)
            }
        },{

        },{

        })
        return Unit
    }
}
