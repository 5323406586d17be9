package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.bean.MovieResult.SeasonBean
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hd

class ResultDispatchCallback(
    private val hasSerialInfo: Boolean,
    private val environmentInfo: Any,
    private val typeValue: Int,
) : (Any?) -> Unit {
    // Type 0 handles the season list result, any other type the InMobi native ad result.
    override fun invoke(p1: Any?) {
        when (typeValue) {
            0 -> {
                // The casts are checked only at runtime. environmentInfo and p1 must match
                // typeValue, or a ClassCastException is thrown.
                val self = environmentInfo as VideoContentViewModel
                val data = p1 as List<SeasonBean?>
                // With serial info, the seasons go through a coroutine. Otherwise they are posted
                // as they are.
                if (hasSerialInfo) {
                    self.launch(
                        { seasonsUpdateCoroutine(self, data) },
                        { seasonsErrorCoroutine(it) },
                        { seasonsCompleteCoroutine() }
                    )
                } else {
                    // postValue may be called from any thread.
                    self.seasonsLiveData.postValue(data)
                }
            }

            else -> {
                val self = environmentInfo as Hd
                val data = p1 as InMobiNative
                Hd.a(hasSerialInfo, self, data)
            }
        }

    }
}
