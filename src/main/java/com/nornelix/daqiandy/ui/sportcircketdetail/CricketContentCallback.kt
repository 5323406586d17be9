/*
 * Turns one untyped argument into an action on a CricketContentActivity, with the action picked by
 * the integer given at construction. Codes 0, 1 and any unlisted code share the match. Codes 6 to
 * 8 close the screen. Code 5 tracks a tap and then runs a topic task, either at once or after an
 * ad-state check. Code 2 renders a hot-match bean into the header and into one of three stage
 * panels, and it starts or stops the view model's polling timer. Codes 3 and 4 pass stream data to
 * the player. The callback keeps no state of its own: it reads and writes the activity's binding,
 * pendingTab and liveBean, and the view model's timer, timerTask and cachedList.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import app.analytics.EventTracker
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicTask
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.utils.DateUtils
import com.hugewaves.vidiwave.R
import app.dispatch.AppHelpers
import app.util3.AppHelper
import logging.LogUtil
import java.util.Timer

// `type` selects which click or observer action of the activity this callback handles
class CricketContentCallback(val activity: CricketContentActivity, val type: Int) :
    (Any?) -> Unit {
    /**
     * The type of p1 that is expected depends on the type code. Each branch casts p1 first, so a
     * mismatched argument fails with an exception at the cast even where the cast result is never
     * used afterwards.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val binding = p1 as ImageView
                activity.shareMatch()
            }

            1 -> {
                val binding = p1 as ImageView
                activity.shareMatch()
            }

            2 -> {
                val bean = p1 as CricketHotMatchBean
                // A null stage selects tab 0 in the score card, but no stage panel below matches
                // null, so only the shared header at the end gets filled.
                activity.scoreCardFragment?.currentTab = bean.stage ?: 0
                val defaultImage = R.drawable.ic_sport_default
                // Judging by the labels each branch sets, stage 1 is a running match, 0 is
                // upcoming and 2 is finished. Any other value leaves every panel as it was.
                when (bean.stage) {
                    1 -> {
                        // With a stream, content state 0 is shown and only the two type labels
                        // change; the streams themselves arrive later through code 3. Without a
                        // stream (false or null), state 4 shows a live scoreboard panel instead.
                        if (bean.hasStream == true) {
                            activity.showContentForState(0)
                            activity.binding?.tvTypeName?.text = bean.status
                            activity.binding?.tvTypeName1?.text = bean.status
                        } else {
                            activity.showContentForState(4)
                            activity.binding?.tvTypeName?.text = bean.status
                            activity.binding?.tvTypeName1?.text = bean.status
                            activity.binding?.tvLive?.text = bean.status
                            activity.binding?.let {
                                AppHelper.loadImageSafe(
                                    it.imgLeftLive.img,
                                    activity,
                                    bean.home?.logo,
                                    defaultImage,
                                    56
                                )

                                AppHelper.loadImageSafe(
                                    it.imgRightLive.img,
                                    activity,
                                    bean.away?.logo,
                                    defaultImage,
                                    56
                                )

                                it.tvLeftLive.text = bean.home?.name
                                it.tvRightLive.text = bean.away?.name
                                it.tvLeftScoreLive.text = bean.home?.score

                                // scoreInfo is wrapped in parentheses, so a value of 15.2 ov
                                // becomes (15.2 ov). A null scoreInfo leaves the bout text empty
                                // rather than showing brackets.
                                it.tvLeftBoutLive.text = if (bean.home?.scoreInfo != null) {
                                    AppHelpers.concatTriple(
                                        "(",
                                        "${bean.home?.scoreInfo ?: "-"}",
                                        ")"
                                    )
                                } else {
                                    ""
                                }
                                it.tvRightScoreLive.text =
                                    bean.away?.score

                                it.tvRightBoutLive.text = if (bean.away?.scoreInfo != null) {
                                    AppHelpers.concatTriple(
                                        "(",
                                        "${bean.away?.scoreInfo ?: "-"}",
                                        ")"
                                    )
                                } else {
                                    ""
                                }
                                it.tvDesLive.text = bean.statusText

                                // Each side shows its red live marker only when that team's isLive
                                // is exactly true; false and null both hide it.
                                if (bean.home?.isLive == true) {
                                    it.leftRedLive.visibility = View.VISIBLE
                                } else {
                                    it.leftRedLive.visibility = View.GONE
                                }

                                if (bean.away?.isLive == true) {
                                    it.rightRedLive.visibility = View.VISIBLE
                                } else {
                                    it.rightRedLive.visibility = View.GONE
                                }
                            }

                            val viewModel = activity.viewModel
                            // The timer is created only when none exists. Later bean deliveries
                            // therefore reuse the running timer instead of stacking new ones. The
                            // task fires immediately and then every 10000 ms, which is every 10
                            // seconds.
                            if (viewModel.timer == null) {
                                viewModel.timer = Timer()
                                val task = TickTask(viewModel, 1)
                                viewModel.timerTask = task
                                viewModel.timer?.schedule(task, 0L, 10000L)
                            }
                        }

                        // This check runs whether or not a stream exists. The status is trimmed
                        // and compared without case, so " LIVE " matches. A live status shows the
                        // live icons with tvTypeName; any other status, or a null one, shows only
                        // tvTypeName1.
                        if (bean.status?.trim()?.equals("live", ignoreCase = true) == true) {
                            activity.binding?.imgLive?.visibility = View.VISIBLE
                            activity.binding?.imgLive1?.visibility = View.VISIBLE
                            activity.binding?.tvTypeName1?.visibility = View.GONE
                            activity.binding?.tvTypeName?.visibility = View.VISIBLE
                        } else {
                            activity.binding?.imgLive?.visibility = View.GONE
                            activity.binding?.imgLive1?.visibility = View.GONE
                            activity.binding?.tvTypeName?.visibility = View.GONE
                            activity.binding?.tvTypeName1?.visibility = View.VISIBLE
                        }
                    }

                    0 -> {
                        // The upcoming layout uses content state 1, and both type labels get the
                        // fixed upcoming string, whatever the bean's status says.
                        activity.showContentForState(1)
                        activity.binding?.tvTypeName?.text =
                            activity.getString(R.string.cricket_type_upcomming)
                        activity.binding?.tvTypeName1?.text =
                            activity.getString(R.string.cricket_type_upcomming)
                        activity.binding?.imgLive?.isVisible = false
                        activity.binding?.imgLive1?.isVisible = false
                        activity.binding?.tvTypeName?.isVisible = false
                        activity.binding?.tvTypeName1?.isVisible = true
                        activity.binding?.let {
                            AppHelper.loadImageSafe(
                                it.imgLeftUpcomming.img,
                                activity,
                                bean.home?.logo,
                                defaultImage,
                                56
                            )

                            AppHelper.loadImageSafe(
                                it.imgRightUpcomming.img,
                                activity,
                                bean.away?.logo,
                                defaultImage,
                                56
                            )

                            it.tvLeftUpcomming.text = bean.home?.name
                            it.tvRightUpcomming.text = bean.away?.name
                            val startTime = bean.startTime
                            // A start time on the same day as now gets the today string, a space
                            // and a 12-hour time, for example "Today 07:30 PM". A start on any
                            // other day shows only the time with no date. A null start time leaves
                            // the title empty.
                            val text = if (startTime != null) {
                                if (DateUtils.isSameDay(
                                        startTime,
                                        System.currentTimeMillis()
                                    )
                                ) {
                                    StringUtil.concat3(
                                        activity.getString(R.string.cricket_today),
                                        " ",
                                        DateUtils.formatTime(startTime, "hh:mm a")
                                    )
                                } else {
                                    DateUtils.formatTime(startTime, "hh:mm a")
                                }
                            } else {
                                ""
                            }

                            it.tvTitleUpcomming.text = text
                        }
                        val viewModel = activity.viewModel
                        // This uses the same single-timer guard as the stream-less live case, so
                        // upcoming matches also poll every 10 seconds until a finished bean stops
                        // it.
                        if (viewModel.timer == null) {
                            viewModel.timer = Timer()
                            val task = TickTask(viewModel, 1)
                            viewModel.timerTask = task
                            viewModel.timer?.schedule(task, 0L, 10000L)
                        }

                    }

                    2 -> {
                        // The finished layout uses content state 2 and sets the same panel fields
                        // as the live scoreboard, but on the Finish views.
                        activity.showContentForState(2)
                        activity.binding?.tvTypeName?.text =
                            activity.getString(R.string.cricket_type_finished)
                        activity.binding?.tvTypeName1?.text =
                            activity.getString(R.string.cricket_type_finished)
                        activity.binding?.tvTypeName1?.text =
                            activity.getString(R.string.cricket_type_finished)
                        activity.binding?.imgLive?.isVisible = false
                        activity.binding?.imgLive1?.isVisible = false
                        activity.binding?.tvTypeName?.isVisible = false
                        activity.binding?.tvTypeName1?.isVisible = true

                        activity.binding?.let {
                            AppHelper.loadImageSafe(
                                it.imgLeftFinish.img,
                                activity,
                                bean.home?.logo,
                                defaultImage,
                                56
                            )
                            AppHelper.loadImageSafe(
                                it.imgRightFinish.img,
                                activity,
                                bean.away?.logo,
                                defaultImage,
                                56
                            )
                            it.tvLeftFinish.text = bean.home?.name
                            it.tvRightFinish.text = bean.away?.name

                            it.tvLeftScoreFinish.text = bean.home?.score

                            it.tvLeftBoutFinish.text = if (bean.home?.scoreInfo != null) {
                                AppHelpers.concatTriple(
                                    "(",
                                    "${bean.home?.scoreInfo ?: "-"}",
                                    ")"
                                )
                            } else {
                                ""
                            }
                            it.tvRightScoreFinish.text =
                                bean.away?.score

                            it.tvRightBoutFinish.text = if (bean.away?.scoreInfo != null) {
                                AppHelpers.concatTriple(
                                    "(",
                                    "${bean.away?.scoreInfo ?: "-"}",
                                    ")"
                                )
                            } else {
                                ""
                            }
                            it.tvDesFinish.text = bean.statusText
                        }
                        // Polling stops once a finished bean arrives, because the timers above are
                        // only ever started for stages 0 and 1.
                        activity.viewModel.stopPolling()
                        // The left win group shows only when winnerTeamId equals the home id, and
                        // that includes both being null. Every other case marks the right side,
                        // including a null winnerTeamId with a non-null home id.
                        if (bean.winnerTeamId == bean.home?.id) {
                            activity.binding?.groupLeftWin?.visibility = View.VISIBLE
                            activity.binding?.groupRightWin?.visibility = View.GONE
                        } else {
                            activity.binding?.groupLeftWin?.visibility = View.GONE
                            activity.binding?.groupRightWin?.visibility = View.VISIBLE
                        }
                    }

                    else -> {
                    }
                }

                // The shared header below is filled for every stage, including unmatched ones. Its
                // logos load at size 20, against 56 in the stage panels.
                activity.binding?.imgLeft?.setBorder(1, 8)
                activity.binding?.imgRight?.setBorder(1, 8)
                activity.binding?.let {
                    AppHelper.loadImageSafe(
                        it.imgLeft.img,
                        activity,
                        bean.home?.logo,
                        defaultImage,
                        20
                    )
                    AppHelper.loadImageSafe(
                        it.imgRight.img,
                        activity,
                        bean.away?.logo,
                        defaultImage,
                        20
                    )

                    it.tvLeftName.text = bean.home?.name
                    it.tvRightName.text = bean.away?.name

                    val startTime = bean.startTime
                    val endDate = bean.endDate

                    // When both times exist and fall on the same day, the date uses the pattern
                    // "MMM dd,yyyy". Otherwise it reads as start "MMM dd", a dash, the end day, a
                    // comma and the start year. If either time is missing, the date is empty and
                    // the label ends with just the comma after explain.
                    val date = if (startTime != null && endDate != null) {
                        val sameDay = DateUtils.isSameDay(startTime, endDate)
                        if (sameDay) {
                            DateUtils.formatTime(startTime, "MMM dd,yyyy")
                        } else {
                            "${DateUtils.formatTime(startTime, "MMM dd")}-${
                                DateUtils.formatTime(
                                    endDate,
                                    "dd"
                                )
                            },${DateUtils.getYear(startTime)}"
                        }
                    } else {
                        ""
                    }
                    // The two header copies, tvDate/tvTitle and tvDate1/tvTitle1, always receive
                    // identical text, so both layouts stay in step.
                    it.tvDate.text = "${bean.explain},${date}"
                    it.tvTitle.text = bean.seriesName
                    it.tvDate1.text = "${bean.explain},${date}"
                    it.tvTitle1.text = bean.seriesName
                }

            }

            3 -> {
                val list = p1 as List<CricketLiveBean>
                // The stream list is applied only while the player group is visible. Otherwise the
                // whole delivery is dropped, and pendingTab and the player stay untouched.
                if (activity.binding?.groupPlay?.visibility == View.VISIBLE) {
                    // The stream selector line appears only when there is more than one stream to
                    // choose from.
                    if (list.size > 1) {
                        activity.binding?.rlvLine?.visibility = View.VISIBLE
                    } else {
                        activity.binding?.rlvLine?.visibility = View.GONE
                    }
                    activity.playerHelper?.setList(list)
                    // A remembered tab beyond the new list falls back to the first stream; for
                    // example, pendingTab 3 with two streams becomes 0.
                    if (activity.pendingTab >= list.size) activity.pendingTab = 0
                    activity.playerHelper?.let { adapter ->
                        adapter.selectedPosition = activity.pendingTab
                        adapter.notifyDataSetChanged()
                    }
                    // The stream to play is read from the view model's cachedList at pendingTab,
                    // not from the list just passed in. If cachedList is null, nothing plays.
                    val liveBean = activity.viewModel.cachedList?.get(activity.pendingTab)
                    if (liveBean != null) {
                        activity.liveBean = liveBean
                        activity.playLiveStream(liveBean, true)
                    }
                }
            }

            4 -> {
                // This cast allows null, and a null argument is simply ignored.
                val bean = p1 as CricketLiveBean?
                if (bean != null) {
                    activity.liveBean = bean
                    activity.playLiveStream(bean, true)
                }
            }

            5 -> {
                val binding = p1 as ImageView
                // The tap is tracked with event code 4 and the match id before any membership
                // check, so every tap is recorded whichever path follows.
                EventTracker.trackCricketDetailEvent(
                    4,
                    matchId = activity.viewModel.episodeId
                )
                val viewModel = activity.viewModel
                // The follow-up task is built once and then either run directly or wrapped for the
                // ad gate below.
                val callback = CharacterTopicTask(activity, 3)
                VipManager.Companion
                // An active member skips the ad check entirely: action 130 is reported and the
                // task runs synchronously.
                if (AppHelpers.isMemberActive()) {
                    LogUtil.d("DataPlatformConfig.ACTION_REWARD_JUMP====222")
                    DataPlatformManager.getInstance().reportMovieAction(130, "1")
                    callback.invoke()
                } else {
                    // The ad state decides whether a reward ad comes before the follow-up task.
                    val resultCallback = AdGateCallback(viewModel, { callback() }, activity, 0)
                    viewModel.getAdsState(resultCallback)
                }
            }

            6 -> {
                // Codes 6, 7 and 8 all close the screen; they differ only in the view type that p1
                // must cast to.
                val binding = p1 as LinearLayout
                val activity = activity
                activity.finish()

            }

            7 -> {
                val binding = p1 as ImageView
                activity.finish()
            }

            8 -> {
                val binding = p1 as ImageView
                val activity = activity
                activity.finish()

            }

            else -> {
                // Any code without its own branch behaves like codes 0 and 1, so p1 must still be
                // an ImageView.
                val binding = p1 as ImageView
                activity.shareMatch()

            }
        }
    }
}
