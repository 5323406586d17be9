package com.nornelix.daqiandy.ui.search

import android.view.View
import com.nornelix.daqiandy.bean.FilmRankBean
import com.nornelix.daqiandy.room.entity.SearchHistoryEntity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import navigation.NavHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

/**
 * Handles list clicks on the search screen. Kind 0 restores a history query into the field; any
 * other kind opens a title from rankItemsLiveData.
 */
class SearchItemClickListener(
    private val activity: SearchActivity,
    private val kind: Int,
) : ItemClickListener {
    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val value = adapter.data[position]
                val item = value as SearchHistoryEntity
                activity.binding.etSearch.setText(item.searchStr)
                // Moves the cursor to the end of the restored text, e.g. "abc" gives selection 3.
                activity.binding.etSearch.setSelection(item.searchStr.length)
            }

            else -> {
                // Position indexes rankItemsLiveData, not adapter.data. A null list makes the click
                // do nothing.
                val searchHistoryList = activity.viewModel.rankItemsLiveData.value as List<FilmRankBean>?
                val filmBean = searchHistoryList?.get(position)
                // movieType 4 opens the short-video screen and returns before the regular player
                // launch.
                if (filmBean?.movieType == 4) {
                    filmBean.id?.let { NavHelper.openShortVideo(activity, it.toLong()) }
                    return
                }
                filmBean?.id?.let {
                    VideoContentLauncher.startVideoActivity(
                        activity,
                        filmId = it.toLong(),
                        inputType = "400"
                    )
                }
            }
        }
    }
}
