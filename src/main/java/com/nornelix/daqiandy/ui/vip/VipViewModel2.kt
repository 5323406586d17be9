/*
 * Holds a VIP screen's LiveData outputs, a selection set and two repositories built lazily from
 * VideoFeatureObjectFactory with codes 5 and 6. loadVipData launches a job built from three
 * handlers, a continuation, a toast collector and a state poster.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory
import kotlin.jvm.internal.Ref
import com.nornelix.daqiandy.ui.language.FilmLanguageRepository
import app.livedata.VersionedLiveData

class VipViewModel2 : BaseViewModel() {
    var pageNumber: Int = 1
    val actionEvent: VersionedLiveData<List<com.nornelix.daqiandy.bean.VipPermission>> = VersionedLiveData()
    val selectedIds: LinkedHashSet<Any> = LinkedHashSet<Any>()
    /**
     * Each factory runs only on the first read of value, and its result is cast to the expected
     * repository.
     */
    val dataSourceLazy = lazy { VideoFeatureObjectFactory(5).invoke() as FilmLanguageRepository }
    val paymentSourceLazy = lazy { VideoFeatureObjectFactory(6).invoke() as VipRepository }
    val pendingAction: VersionedLiveData<Boolean> = VersionedLiveData()
    val retryAction: VersionedLiveData<HashMap<String, Boolean>> = VersionedLiveData()
    val vipDataLiveData: MutableLiveData<Any?> = MutableLiveData()
    val channelLiveData: MutableLiveData<Any?> = MutableLiveData()

    fun loadVipData() {
        // The same Ref goes to both LanguagePageContinuation and StateMapPoster, so both work on
        // one shared map.
        val params = Ref.ObjectRef<HashMap<String, Boolean>>()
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
