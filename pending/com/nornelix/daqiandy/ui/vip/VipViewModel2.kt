package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory
import kotlin.jvm.internal.Ref
import lazyfactory.LazyFactory
import app.livedata.VersionedLiveData

class VipViewModel2 : BaseViewModel() {
    /**
     * Page numbering starts at 1.
     */
    var pageNumber: Int = 1
    val actionEvent: VersionedLiveData<Int> = VersionedLiveData<Int>()
    /**
     * Keeps selected IDs in insertion order with no duplicates.
     */
    val selectedIds: LinkedHashSet<Any> = LinkedHashSet<Any>()
    val dataSourceLazy: Lazy<*> = LazyFactory.createLazy(VideoFeatureObjectFactory(5))
    val paymentSourceLazy: Lazy<*> = LazyFactory.createLazy(VideoFeatureObjectFactory(6))
    val pendingAction: VersionedLiveData<Int> = VersionedLiveData()
    val retryAction: VersionedLiveData<Int> = VersionedLiveData()
    val vipDataLiveData: MutableLiveData<Any?> = MutableLiveData()
    val channelLiveData: MutableLiveData<Any?> = MutableLiveData()

    fun loadVipData() {
        // The same params ref is given to the first and the last launch blocks, so both see one
        // shared map.
        val params = Ref.ObjectRef<HashMap<Any, Any>>()
        params.element = HashMap()
        launch(
            LanguagePageContinuation(this, params, null),
            ToastMessageCollector(this, null),
            StateMapPoster(this, params, null),
        )
    }

    companion object {
        const val defaultCode = 0
    }
}
