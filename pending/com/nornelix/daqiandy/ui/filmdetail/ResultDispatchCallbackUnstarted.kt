package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.bean.MovieResult.SeasonBean
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hd

/**
 * Both kinds of ResultDispatchCallback, which no app code constructs: type 0 (a season list posted
 * through seasonsUpdateCoroutine/seasonsErrorCoroutine/seasonsCompleteCoroutine or
 * VideoContentViewModel.seasonsLiveData, which stand nowhere in the tree) and the other types (an
 * InMobi native ad handed to the SDK's internal com.inmobi.media.Hd). Kept unchanged, out of the
 * build.
 */
class ResultDispatchCallbackUnstarted(private val hasSerialInfo: Boolean, private val environmentInfo: Any, private val typeValue: Int) {
    fun invoke(p1: Any?) {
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
