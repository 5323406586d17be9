/*
 * Shows the line selector only when there is more than one line, keeps the selected index inside
 * the list, and plays the selected line.
 */
package com.nornelix.daqiandy.ui.livetv

import app.binding.FragmentLiveTvNewBinding
import com.nornelix.daqiandy.bean.CricketLiveBean
import app.dispatch.AppHelpers

suspend fun LiveTvUpdateLinesTask(fragment: LiveTvFragment, bean: List<CricketLiveBean>) {
    AppHelpers.logIntMessage(bean.size,"live====Line size===")
    val binding = fragment.binding as FragmentLiveTvNewBinding

    if (bean.size > 1) {
        binding.player.setLineVisible(true)
        binding.player.setLineData(bean)
        if (fragment.selectedIndex >= bean.size){
            fragment.selectedIndex = 0
        }
        binding.player.setCricketSelectedIndex(fragment.selectedIndex)
    } else {
        binding.player.setLineVisible(false)
    }
    // Repeated here because the single-line branch skips the earlier reset. For example, index 2
    // with one line becomes 0.
    if (fragment.selectedIndex >= bean.size){
        fragment.selectedIndex = 0
    }

    //播放
    val item = bean[fragment.selectedIndex]
    fragment.playCricket(item,false)

}
