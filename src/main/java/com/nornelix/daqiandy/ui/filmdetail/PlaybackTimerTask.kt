/*
 * Runs one tick of one of two countdowns on the Timer's thread, updating counters on the view
 * model and handing loads to coroutines in viewModelScope. Mode 0 only refreshes film detail; any
 * other mode also counts player time, reloads the page on its own countdown and, every fifth tick,
 * folds elapsed wall-clock time into watchTime.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logger.logI
import java.util.TimerTask

class PlaybackTimerTask(val viewModel: VideoContentViewModel, val mode: Int) : TimerTask() {
    override fun run() {
        when (mode) {
            0 -> {
                // After firing, the counter is reset to 30, so with reportInterval 0 the load runs
                // on this tick and again 31 ticks later.
                if (viewModel.reportInterval <= 0) {
                    viewModel.viewModelScope.launch { LoadFilmDetailCoroutine(viewModel, null) }
                    viewModel.reportInterval = 30
                } else {
                    viewModel.reportInterval--
                }
            }

            else -> {
                if (!viewModel.isPlayerStopped) {
                    viewModel.historyCheckTime++
                }
                if (viewModel.timeoutMs <= 0) {
                    viewModel.viewModelScope.launch { launchPageLoadAction(viewModel) }
                    viewModel.timeoutMs = 300
                } else {
                    viewModel.timeoutMs--
                }

                // This is checked after the decrement or reset, so the reset value 300 itself
                // passes, then 295, 290 and so on.
                if (viewModel.timeoutMs % 5 == 0) {
                    "watchTimePause===saveToServer5Min===444====timeNum==${viewModel.timeoutMs}".logI()
                    if (viewModel.isResumed == true && viewModel.episodeSelection.index >= 0 && !viewModel.isCasting) {
                        // Time since adsElapsedTime is added here and the mark is moved to now
                        // below, so each span is counted once; while the mark is 0 nothing
                        // accumulates.
                        if (viewModel.adsElapsedTime != 0L) viewModel.watchTime += (System.currentTimeMillis() - viewModel.adsElapsedTime)
                        val historyWatchTime = (viewModel.watchTime / 1000)
                        if (viewModel.adsElapsedTime != 0L) {
                            // When the total reaches 300 seconds an episode download is requested,
                            // and isDownloading keeps it from being requested again until
                            // something clears that flag.
                            if (historyWatchTime >= 300) {
                                if (!viewModel.isDownloading) {
                                    viewModel.isDownloading = true
                                    viewModel.isAdShowing = true
                                    viewModel.activity?.let {
                                        viewModel.downloadEpisode(
                                            it,
                                            1,
                                            false
                                        )
                                    }
                                }
                            }
                            "watchTimePause===saveToServer5Min===222====time===$historyWatchTime=watchTime==${viewModel.watchTime}===watchTimeStart==${viewModel.adsElapsedTime}".logI()
                            viewModel.adsElapsedTime = System.currentTimeMillis()
                            "watchTimePause===saveToServer5Min===3333====time===$historyWatchTime=watchTime==${viewModel.watchTime}===watchTimeStart==${viewModel.adsElapsedTime}".logI()
                        }
                    }
                }
            }
        }
    }
}
