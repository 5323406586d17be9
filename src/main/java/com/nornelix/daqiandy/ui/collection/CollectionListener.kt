/*
 * Handles taps on grid items and the refresh and load-more gestures of the collection screen. When
 * isLoading is true, meaning edit mode, a tap toggles that item's selection and recomputes the
 * all-selected flag. Otherwise the tap records the item's position and opens a screen chosen by
 * the item's targetType. Refresh goes back to page 1 and load-more moves to the next page; both
 * set isRefresh and currentPage before calling loadCollections.
 */
package com.nornelix.daqiandy.ui.collection

import android.content.Intent
import android.view.View
import com.nornelix.daqiandy.bean.Collection
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import navigation.NavHelper

class CollectionListener(
    private val filmLibraryActivity: CollectionActivity
) : com.chad.library.adapter.base.listener.OnItemClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    override fun onItemClick(
        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Compared with true, so a null value counts as not editing.
        if (filmLibraryActivity.viewModel.isLoading.value == true) {
            //编辑模式
            val collectionAdapter = filmLibraryActivity.collectionAdapter
            // The item is read from the adapter data here but from viewModel.collections when
            // opening, so a position must point to the same item in both lists.
            val data = collectionAdapter.data[position] as Collection
            data.selectState = !data.selectState
            collectionAdapter.notifyDataSetChanged()
            val viewModel = filmLibraryActivity.viewModel
            // Reposting makes CollectionCallback branch 5 rebind the list and update the delete
            // button.
            viewModel.collectionsLiveData.value = viewModel.collections
            // Stays true only when every item is selected; for example, three of four selected
            // gives false, which turns the select-all icon off.
            var allseclect = true
            viewModel.collections.forEach {
                if (!it.selectState) {
                    allseclect = false
                }
            }
            viewModel.isRefreshing.value = allseclect
        } else {
            val viewModel = filmLibraryActivity.viewModel
            val item = viewModel.collections[position]
            // Remembered so the collection_cancel event can later remove this exact item from the
            // list.
            viewModel.selectedPosition = position
            // Type 1 opens the video feature screen only when targetId is non-null, type 2 opens
            // the character topic, and any other type does nothing.
            when (item.targetType) {
                1->{
                    item.targetId?.let {
                        val intent= Intent(filmLibraryActivity,VideoFeatureActivity::class.java)
                        intent.putExtra("id",it)
                        intent.putExtra("TYPE_USER_LIKE", 0)
                        filmLibraryActivity.startActivity(intent)
                    }
                }
                2->{
                    NavHelper.openCharacterTopic(filmLibraryActivity, item.targetId)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val viewModel = filmLibraryActivity.viewModel
        // Back to page 1, so the next load starts the list over.
        viewModel.isRefresh = true
        viewModel.currentPage = 1
        viewModel.loadCollections()
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val viewModel = filmLibraryActivity.viewModel
        // Advanced before the request, for example from page 1 to page 2.
        viewModel.isRefresh = false
        viewModel.currentPage++
        viewModel.loadCollections()
    }
}
