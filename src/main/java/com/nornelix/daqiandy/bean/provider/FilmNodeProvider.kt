/*
 * Binds leaf ItemNode rows of an episode tree to a film-style layout and turns a tap into a
 * playback switch. convert shows the title, marks selection and picks download icons from the
 * bean's state. onClick finds the tapped episode by id in the list held by the listener, which
 * must be a ListDataCallback, and drives the activity's view model with the matching index.
 */
package com.nornelix.daqiandy.bean.provider

import adapter.NodeClickListener
import com.nornelix.daqiandy.bean.MovieResult
import app.analytics.EventTracker
import app.logging2.AppHelper
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.ui.filmdetail.ListDataCallback
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

class FilmNodeProvider(
    var listener: NodeClickListener?,
) : BaseNodeProvider() {
    /**
     * The adapter picks this provider for rows of type 2, so this number must differ from the
     * other providers registered in the same adapter.
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.layout_select_film_item

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val episodeBean = (data as ItemNode).data
        helper.setText(R.id.tv_name, episodeBean.title)
        // A null selection flag counts as unselected.
        val isSelect = episodeBean.isSelected ?: false
        helper.getView<View>(R.id.tv_name).isSelected = isSelect
        helper.setVisible(R.id.lavEpisodeSelected, isSelect)
        // Download state: 2 shows the pending icon, 3 the finished icon
        when (episodeBean.state) {
            0, 1 -> {
                helper.setVisible(R.id.img_download_dinish, false)
                helper.setVisible(R.id.img_download_pre, false)
            }
            2 -> {
                helper.setVisible(R.id.img_download_dinish, false)
                helper.setVisible(R.id.img_download_pre, true)
            }
            3 -> {
                helper.setVisible(R.id.img_download_dinish, true)
                helper.setVisible(R.id.img_download_pre, false)
            }
        }
        // Runs after the state switch so that a selected row never shows either download icon,
        // whatever its state.
        if (isSelect) {
            helper.setVisible(R.id.img_download_dinish, false)
            helper.setVisible(R.id.img_download_pre, false)
        }
    }


    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int,
    ) {
        AppHelper.logInfo("FilmNodeProvider====${position}")
        if (data is ItemNode) {
            listener?.let {
                val bean = data.data
                val activity = (it as ListDataCallback).activity
                val mList = it.list
                // The index passed to restartPlayback is the position in the callback's list, not
                // the adapter position. Every entry whose id equals the tapped bean's id triggers
                // the whole sequence, and a null listener means nothing happens.
                mList.forEachIndexed { index, item ->
                    if ((item as MovieResult.EpisodeBean).id == bean.id) {
                        EventTracker.logPlayerEvent(type = 7)
                        AppHelper.logInfo("resetWatchHistoryTime====click=next==77")
                        activity.viewModel.onNextEpisodeClick()
                        activity.viewModel.restartPlayback(index)
                        activity.viewModel.reportPlayData()
                        activity.endListener?.dismiss()
                    }
                }
            }
        }
    }

}
