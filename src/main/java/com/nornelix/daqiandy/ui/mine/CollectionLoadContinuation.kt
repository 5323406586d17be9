/*
 * Fetches one page of thematic collections and turns it into a display list for
 * thematicCollectionLiveData. Each row becomes a ThematicCollectionBean of type 1, and a final
 * type-0 entry with null data closes the list. On an error, the exception goes to f_2.u and its
 * message goes to toastStr.
 */
package com.nornelix.daqiandy.ui.mine

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ThematicCollectionBean
import com.nornelix.daqiandy.requestBody.PageSizeBody

internal class CollectionLoadContinuation(
    private val viewModel: MineViewModel,
    private val pageSizeBody: PageSizeBody,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.collectionRepository.fetchCollectionPage(pageSizeBody)) {
            is Success -> {
                val list = arrayListOf<ThematicCollectionBean>()
                val bean = result.data
                bean?.rows?.let { rows ->
                    rows.forEach {
                        list.add(ThematicCollectionBean(1, it))
                    }
                    // The trailing entry is added after every row, so three rows give a four-entry
                    // list whose last entry is ThematicCollectionBean(0, null).
                    list.add(ThematicCollectionBean(0, null))
                    if (rows.isNotEmpty()) {
                        viewModel.thematicCollectionLiveData.postValue(list)
                    }
                }
                // Empty rows leave the list holding only the trailing entry, while a null bean or
                // null rows leave it empty. Either way the list is posted through viewModel.launch
                // and not directly.
                if (bean?.rows.isNullOrEmpty()) {
                    viewModel.launch({
                        viewModel.thematicCollectionLiveData.postValue(list)
                    }, {}, {}, false)
                }
            }

            is ErrorResult -> {
                // On this branch thematicCollectionLiveData is not posted at all.
                val exception = result.exception
                f_2.u("loadProjectTree: ResState.===", exception)
                viewModel.toastStr.postValue(exception.msg)
            }
        }
    }
}
