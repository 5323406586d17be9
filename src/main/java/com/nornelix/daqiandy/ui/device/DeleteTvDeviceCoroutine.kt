/*
 * Deletes one TV device on the server; on success it drops that entry from the view model's TV
 * list and republishes the list, otherwise it posts the error message as a toast.
 */
package com.nornelix.daqiandy.ui.device

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.DeleteTvDeviceBody

class DeleteTvDeviceCoroutine(
    private val viewModel: DeviceViewModel,
    private val did: Long,
    private val selectPosition: Int
) {

    suspend operator fun invoke() {
        when (val result = viewModel.deviceRepository.deleteTvDevice(DeleteTvDeviceBody(did))) {
            is Success -> {
                // selectPosition must still index the same device in tvDeviceList, since an
                // out-of-range index throws here.
                viewModel.tvDeviceList.removeAt(selectPosition)
                viewModel.tvDeviceListLiveData.postValue(viewModel.tvDeviceList)
            }

            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
            }
        }
    }
}
