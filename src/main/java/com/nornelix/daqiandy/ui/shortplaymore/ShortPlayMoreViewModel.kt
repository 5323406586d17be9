/*
 * Loads the short-play-more list and reports the outcome through pageLiveData as a map from
 * STATE_REFRESH or STATE_MORE to a Boolean. loadPlayList hands loadShortMore a Ref holding the
 * same map object, so entries written there reach the posted map. Errors write false, and complete
 * posts the map and turns isLoading off for later calls.
 */
package com.nornelix.daqiandy.ui.shortplaymore

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.shortplay.ClassProviderFactory
import kotlin.jvm.internal.Ref

class ShortPlayMoreViewModel: BaseViewModel() {

    val service by lazy(ClassProviderFactory(9))
    var page: Int = 1
    var isRefresh = true
    val pageLiveData =  MutableLiveData<HashMap<String, Boolean>>()
    var isLoading = true
    val toastLiveData = MutableLiveData<Any?>()
    val dataList = ArrayList<Any>()
    val moreLiveData = MutableLiveData<Any>()
    val refreshLiveData = MutableLiveData<Any>()
    var lastId = -1L


    /**
     * 加载列表，结果状态通过 pageLiveData 回传
     */
    fun loadPlayList() {
        val hashMap = HashMap<String, Boolean>()
        launch(
            block = { loadShortMore(this@ShortPlayMoreViewModel, Ref.ObjectRef<HashMap<String, Any>>().apply { element = hashMap as HashMap<String, Any> }) },
            error = {
                if (!isRefresh) {
                    // Only a failed load-more steps page back, for example from 3 to 2; a failed
                    // refresh keeps page unchanged.
                    page--
                    hashMap[STATE_MORE] = false
                } else {
                    hashMap[STATE_REFRESH] = false
                }
            },
            complete = {
                pageLiveData.postValue(hashMap)
                isLoading = false
            }, loading = isLoading
        )
    }


    companion object {
        const val STATE_REFRESH = "STATE_REFRESH"  //刷新状态key
        const val STATE_MORE = "STATE_MORE"  //加载状态key
    }

}
