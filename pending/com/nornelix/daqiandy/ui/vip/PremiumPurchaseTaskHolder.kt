package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory
import java.util.concurrent.atomic.AtomicBoolean
import com.nornelix.daqiandy.ui.setting.SettingRequests

/**
 * Loads the task list and publishes either the list or a failure flag to observers.
 */
class PremiumPurchaseTaskHolder : BaseViewModel() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }


    val repository = lazy(VideoFeatureObjectFactory(10)) as Lazy<VipRepository>
    val fallbackRepository = lazy(VideoFeatureObjectFactory(11)) as Lazy<SettingRequests>
    val taskResult: MutableLiveData<List<TaskBean>> = MutableLiveData<List<TaskBean>>()
    val taskFailed: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val running = AtomicBoolean(false)

    fun startTask() {
        // Repeat calls return early while the flag is set, so a second load is not started on top
        // of a running one.
        if (running.get()) {
            return
        }
        running.set(true)
        launch(
            block = PremiumPurchaseTaskHolderF1(this@PremiumPurchaseTaskHolder, null),
            onError = PremiumPurchaseTaskHolderF2(2, null),
            onCancel = PremiumPurchaseTaskHolderF3(this@PremiumPurchaseTaskHolder, null),
            isShowLoading = false,
        )
    }
}
