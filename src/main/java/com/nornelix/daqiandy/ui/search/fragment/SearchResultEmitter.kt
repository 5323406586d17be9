/*
 * Adds each SearchKeyWord it collects to the fragment's AI result adapter when the type code is 0,
 * or to the AI top result adapter otherwise.
 */
package com.nornelix.daqiandy.ui.search.fragment

import com.nornelix.base.bean.SearchKeyWord
import kotlinx.coroutines.flow.FlowCollector

class SearchResultEmitter(private val fragment: SearchFragment3, private val type: Int) :
    FlowCollector<Any> {
    override suspend fun emit(any: Any) {
        when (type) {
            0 -> {
                fragment.searchAiResultAdapter.addData(any as SearchKeyWord)
            }

            else -> {
                fragment.searchAiTopResultAdapter.addData(any as SearchKeyWord)
            }
        }
    }
}
