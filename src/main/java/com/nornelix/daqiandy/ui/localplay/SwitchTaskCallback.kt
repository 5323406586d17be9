/*
 * Routes item clicks from several lists through one listener, choosing the behaviour by kind. Each
 * branch casts primary and secondary to the types it expects, so a callback built with the wrong
 * pair for its kind fails with a cast exception on the first click. Playback speed, report
 * reasons, short-play season groups and clarity choices are handled here. Every branch except the
 * season branch ends by closing the popup or sheet that showed the list.
 */
package com.nornelix.daqiandy.ui.localplay

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.SearchCondition
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.requestBody.FilmCommentReportBody
import com.nornelix.daqiandy.requestBody.ShortVideoCommentReportBody
import com.nornelix.daqiandy.ui.filmdetail.ClarityItemClickAction
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.report.BottomReportFragment as ReportFragment
import com.nornelix.daqiandy.ui.report.ReportViewModel
import com.nornelix.daqiandy.ui.shortplay.frg.ShortPlaySelectEpisodeFragment as ShortPlayEpisodeFragment
import com.hugewaves.vidiwave.R
import app.adapter.MultiItemAdapter as BottomSelectAdapter
import com.nornelix.daqiandy.ui.filter.FilterFragment
import app.adapter.SelectableListAdapter as SelectableAdapter
import app.analytics.EventTracker

/**
 * Shared callback that serves several listener interfaces; [kind] selects the
 * behaviour and [primary] / [secondary] hold the captured values. The filter's sort-popup row
 * click (kinds 7 and up), which no app code constructs, waits out of the build in
 * [SwitchTaskCallbackUnstarted].
 */
class SwitchTaskCallback(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
) : com.chad.library.adapter.base.listener.OnItemClickListener {

    /**
     * Builds a report-reason callback with kind fixed to 1. The ref argument is accepted but not
     * stored.
     */
    constructor(adapter: BottomSelectAdapter, fragment: ReportFragment, ref: kotlin.jvm.internal.Ref.ObjectRef<*>) :
        this(adapter, fragment, 1)


    /**
     * A kind with no branch below, such as 7 or higher, makes the click do nothing.
     */
    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val activity = primary as LocalContentPlayActivity
                val window = secondary as PopupWindow
                val speedList = activity.speedOptions
                val speedBean = speedList[position]
                // Clears every speed's flag before setting the clicked one, so exactly one speed
                // stays selected.
                for (bean in speedList) {
                    bean.isSelected = false
                }
                speedBean.isSelected = true
                activity.binding.player.setSpeed(speedBean.speed, speedBean.text)
                val openText = activity.getString(R.string.player_toast_open)
                val speedText = activity.getString(R.string.player_toast_speed)
                val toastText = SpannableStringBuilder("$openText ${speedBean.text} $speedText")
                val color = activity.resources.getColor(R.color.player_speed_txt)
                val start = openText.length
                // For example, with openText "Open" and speed text "1.5x", the toast is "Open 1.5x
                // speed", start is 4 and end is 4 + 4 + 1 = 9. The span covers indices 4 to 8,
                // which colours the space before the speed and the speed text itself.
                val end = speedBean.text.length + start + 1
                toastText.setSpan(ForegroundColorSpan(color), start, end, 33)
                activity.binding.player.playToast(toastText)
                // The popup closes only after the speed and toast are applied.
                window.dismiss()
            }
            1 -> {
                val selectAdapter = primary as BottomSelectAdapter
                val fragment = secondary as ReportFragment
                // Assumes every row in this adapter is a BottomSelectItemBean. Any other row type
                // fails the cast.
                val bottomSelectItemBean = selectAdapter.data[position] as BottomSelectItemBean
                val reportId = fragment.targetId
                // A null target id sends no report.
                if (reportId != null) {
                    val id = reportId.toLong()
                    val viewModel: ReportViewModel = fragment.viewModel
                    val reportType = fragment.reportType
                    val value = bottomSelectItemBean.value
                    // Report type 3 sends a film-comment report and 4 sends a short-video-comment
                    // report. Any other type sends nothing.
                    if (reportType != 3) {
                        if (reportType == 4) {
                            val body = ShortVideoCommentReportBody(value, id)
                            // The request runs in the first block. The last block sets
                            // submitLiveData to Unit.
                            viewModel.launch(
                                { viewModel.lazyRepository.value.reportShortVideoComment(body) },
                                { },
                                { viewModel.submitLiveData.setValue(Unit) }
                            )
                        }
                    } else {
                        val body = FilmCommentReportBody(value, id)
                        viewModel.launch(
                            { viewModel.lazyRepository.value.reportFilmComment(body) },
                            { },
                            { viewModel.submitLiveData.setValue(Unit) }
                        )
                    }
                }
            }
            2 -> {
                val fragment = primary as ShortPlayEpisodeFragment
                val seasonAdapter = secondary as SelectableAdapter
                val viewModel = fragment.viewModel
                // The chosen group's episodes are copied into a new list. A null history or a null
                // entry leaves items null.
                val episodes = fragment.viewModel.historyList?.get(position)?.toMutableList()
                    as ArrayList<SeasonEpisodeBean>?
                viewModel.items = episodes
                // When items is null, the group index, highlight and episode list all keep their
                // previous state.
                if (fragment.viewModel.items != null) {
                    fragment.viewModel.displayGroup = position
                    seasonAdapter.selectedPosition = position
                    // Redraws the whole season list so the old and new highlighted rows both
                    // update.
                    seasonAdapter.notifyDataSetChanged()
                    // The episode list refreshes only once the episode adapter has been created.
                    if (fragment.episodeAdapter != null) {
                        fragment.updateAdapterList(fragment.viewModel.items!!)
                    }
                }
            }
            // Kinds 3 and 5 run the clarity action for the clicked position and then dismiss the
            // popup window.
            3 -> {
                val clickAction = primary as ClarityItemClickAction
                val window = secondary as PopupWindow
                clickAction.invoke(position)
                window.dismiss()
            }
            // Kinds 4 and 6 run the same action and then dismiss the bottom-sheet fragment instead
            // of a popup.
            4 -> {
                val clickAction = primary as ClarityItemClickAction
                val fragment = secondary as BottomSelectDefinitionFragment
                clickAction.invoke(position)
                fragment.dismiss()
            }
            5 -> {
                val clickAction = primary as ClarityItemClickAction
                val window = secondary as PopupWindow
                clickAction.invoke(position)
                window.dismiss()
            }
            6 -> {
                val clickAction = primary as ClarityItemClickAction
                val fragment = secondary as BottomSelectDefinitionFragment
                clickAction.invoke(position)
                fragment.dismiss()
            }
        }
    }

}
