/*
 * Binds leaf ItemNode rows to the episode-number item under type 1. convert writes the episode
 * number, marks the background and number views as selected, shows the selection badge, then sets
 * the download icons from the bean's state. Taps on these rows are not handled here.
 */
package com.nornelix.daqiandy.bean.provider

import app.adapter.EpisodeSelectListener
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

class SecondNodeProvider (listener: EpisodeSelectListener?): BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    /**
     * Public and mutable, so the caller can replace the listener after construction.
     */
    var listener: EpisodeSelectListener? = listener
    override val layoutId: Int
        get() = R.layout.item_episode
    override fun convert(helper: BaseViewHolder, data: BaseNode) {

        val episodeBean = (data as ItemNode).data

        // A null number yields null text instead of the string "null".
        val numberStr = episodeBean.number?.toString()
        val isSelect = episodeBean.isSelected ?: false

        helper.setText(R.id.tvEpisodeNum, numberStr)
        helper.getView<View>(R.id.rlEpisodeItemBg).isSelected = isSelect
        helper.getView<View>(R.id.tvEpisodeNum).isSelected = isSelect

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
    }
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int,
    ) {
    }

}
