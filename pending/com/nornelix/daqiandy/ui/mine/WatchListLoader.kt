package com.nornelix.daqiandy.ui.mine

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FilmLibraryBean
import com.nornelix.daqiandy.bean.WatchListBean
import com.nornelix.daqiandy.requestBody.LibraryBody

/**
 * Loads five library entries for the watch list; on failure a toast shows the error message.
 */
class WatchListLoader(private val viewModel: MineViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val libraryBody = LibraryBody(1, 5);
        val libraryRepository = viewModel.libraryRepository.value
        when (val r = libraryRepository.getLibrary(libraryBody)) {
            is Success -> {
                val list = mutableListOf<WatchListBean>()
                (r.data as? FilmLibraryBean)?.let { data ->
                    data.rows?.let { temp ->
                        temp.forEach {
                            // Each row becomes a type 1 item, and one type 0 item with no film is
                            // always appended after them.
                            list.add(WatchListBean(1, it))
                        }
                        list.add(WatchListBean(0, null))
                        // Posted only when rows exist; otherwise the list holds just the trailing
                        // item and is handed to WatchLibListFetcher.
                        if (temp.isNotEmpty()) {
                            viewModel.watchListLiveData.postValue(list)
                        }
                    }
                }
                // No library rows: load the watch-library list instead
                if ((r.data as? FilmLibraryBean)?.rows.isNullOrEmpty()) {
                    // Also runs when data is not a FilmLibraryBean or rows is null, in which case
                    // the list is empty.
                    viewModel.launch(
                        WatchLibListFetcher(viewModel, list),
                        WatchListErrorHandler(),
                        WatchListCompleteCallback(),
                        false,
                        false
                    )
                }
            }
            is ErrorResult -> {
                f_2.u("loadProjectTree: ResState.===", r.exception)
                viewModel.toastStr.postValue(r.exception.msg)
            }
        }

    }
}
