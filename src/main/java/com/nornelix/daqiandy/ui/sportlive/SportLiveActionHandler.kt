/*
 * Handles clicks and data updates for the sport live screen. The kind given at construction picks
 * which branch runs on each invoke, so one class serves several callbacks. Each branch casts the
 * incoming value to the type it expects and then works on the activity's player, binding, adapters
 * and view model. Kind 1 keeps a file-level weak reference to the last channel-select observer, so
 * a repeat call unregisters it before registering a new one. Kind 4 chooses between playback,
 * animation and a static match view, and kind 6 stores new play infos and replays.
 */
package com.nornelix.daqiandy.ui.sportlive

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.room.DispatchTask
import app.binding.SportLiveActivityBinding
import app.listener.LiveTvChannelPopWindow
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.ImMessageBean
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.bean.SportLiveTvBean
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailObserver2
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference

/**
 * Shared by every handler instance and held weakly, so this reference alone does not keep the last
 * observer alive.
 */
private var channelSelectObserver: WeakReference<FilmDetailObserver2>? = null

class SportLiveActionHandler(
    val activity: SportLiveTVActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the clicked view's type; any other type throws
                // ClassCastException before finish runs.
                value as LinearLayout
                activity.finish()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Channel>
                val act = activity
                val popupWindow = LiveTvChannelPopWindow(act, list, 0L, 1)
                var xOffset = 0
                var yOffset = 0
                // Both offsets stay zero, so the popup sits at the given gravity relative to the
                // player.
                popupWindow.showAtLocation(act.player, 8388661, xOffset, yOffset)
                // Removing the previous observer first stops listeners from piling up when the
                // channel list is opened again; if the weak reference was already cleared, nothing
                // is removed.
                channelSelectObserver?.get()?.let { LiveEventBus.get<Any?>("live_tv_select_channel").removeObserver(it) }
                val observer = FilmDetailObserver2(popupWindow, act, 7)
                channelSelectObserver = WeakReference(observer)
                // Registering with the activity as lifecycle owner ties this observer to the
                // activity's lifecycle.
                LiveEventBus.get<Any?>("live_tv_select_channel")
                    .observe(act, observer)
            }
            2 -> {
                value as ImageView
                // The image tap and the text tap in kind 3 both reload the schedule the same way.
                activity.viewModel.loadScheduleFor(activity)
            }
            3 -> {
                value as TextView
                activity.viewModel.loadScheduleFor(activity)
            }
            4 -> {
                value as ScheduleBean
                activity.currentSchedule = value
                // The listener is attached before playback may start below.
                activity.player.jzVideoListener = activity.playerListener
                val binding = activity.binding as SportLiveActivityBinding
                // A league named "A" shows "A  |"; a missing league or name shows just "  |".
                binding.leagueName.text = (value.leagueInfo?.name ?: "") + "  |"
                binding.teamName.text = (value.homeTeam?.name ?: "") + " VS " + (value.awayTeam?.name ?: "")
                // Status 1 with at least one play info plays video. Otherwise a non-empty
                // animation URL shows the animation, and any other case falls back to the match
                // info view.
                if (value.status == 1 && !value.playInfos.isNullOrEmpty()) {
                    binding.playerLayout.visibility = View.VISIBLE
                    binding.showScoreLayout.visibility = View.GONE
                    activity.checkAndPlay(value)
                } else if ((value.animationUrl?.length ?: 0) > 0) {
                    activity.showAnimation(value)
                } else {
                    activity.bindMatchInfo(value)
                }
            }
            5 -> {
                value as SportLiveTvBean
                val binding = activity.binding as SportLiveActivityBinding
                // Each section hides itself when its list is null or empty, and it only fills its
                // adapter when the list has items.
                if (value.channels.isNullOrEmpty()) {
                    binding.newsLayout.visibility = View.GONE
                } else {
                    binding.newsLayout.visibility = View.VISIBLE
                    binding.newsLabelTitle.text = value.categoryName
                    activity.newsAdapter.setList(value.channels)
                }
                if (value.popularChannels.isNullOrEmpty()) {
                    binding.popularLayout.visibility = View.GONE
                } else {
                    binding.popularLayout.visibility = View.VISIBLE
                    activity.popularAdapter.setList(value.popularChannels)
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<PlayInfo>?
                val schedule = activity.currentSchedule
                // Without a current schedule, the refreshed play infos are dropped and nothing
                // replays.
                if (schedule != null) {
                    // A null list is stored as it is before playVideo is called.
                    schedule.playInfos = list
                    activity.playVideo(schedule)
                }
            }
            7 -> {
                value as ImageView
                val imageUrl = activity.viewModel.selectedSchedule?.leagueInfo?.img
                val title = activity.viewModel.selectedSchedule?.leagueInfo?.name
                // The selected category id is passed as the description, and the selected
                // position, as text, is passed as the share type.
                val desc = activity.viewModel.selectedCategoryId
                val shareType = activity.viewModel.selectedPosition.toString()
                val content = ShareUtils.buildShareContent(title, null, desc, 10, "", shareType)
                // If no share content is built, nothing is shared.
                if (content != null) {
                    ShareUtils.shareText(activity, content) { DispatchTask(activity, 20)() }
                }
            }
            else -> {
                // Any kind other than 0 to 7 treats the value as an IM message; a null count shows
                // "0 online".
                value as ImMessageBean
                (activity.binding as SportLiveActivityBinding).numText.text = (value.count ?: 0).toString() + " online"
            }
        }
    }
}
