/*
 * Acts as a callback object whose behaviour is fixed by kind at construction. Kind 1 takes a
 * playback position: -1 closes the loading state, and any other value saves the position and
 * unlocks if the user is logged in. If the user is not logged in, it queues a kind-2 handler. Kind
 * 2 takes a Boolean and, when it is false, opens the unlock dialog with the saved position. Any
 * other kind does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmUnlockDialogFragment
import kotlinx.coroutines.launch

/**
 * VideoContentActivity 中按 kind 分派的回调。
 */
class FilmDetailClickHandler(
    private val activity: VideoContentActivity,
    private val movieBean: MovieResult.MovieBean,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The argument's type depends on kind (Long for 1, Boolean for 2); a mismatched value throws
     * ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {
        val arg = p1
        when (kind) {
            1 -> { // 收到播放位置后解锁，未登录时先登录
                val it = arg as Long
                // -1 is treated as a sentinel: it hides loading, leaves fullscreen and reports
                // play data without unlocking.
                if (it == -1L) {
                    activity.setLoadingVisible(false)
                    activity.viewModel.exitFullscreen()
                    activity.viewModel.reportPlayData()
                } else {
                    // For movieType 2 the position is not saved and unlockFilm receives a null
                    // episode id; for other types, the current episode's id is passed.
                    if (movieBean.movieType != 2) activity.savedPosition = it
                    if (activity.viewModel.isLogin()) {
                        val epId =
                            if (movieBean.movieType != 2) activity.viewModel.getCurrentEpisode()?.id else null
                        activity.viewModel.unlockFilm(epId) { UnlockStateCallback(movieBean, activity).invoke() }
                    } else {
                        // The queued handler runs the kind-2 branch, so the value it later
                        // receives must be a Boolean.
                        activity.viewModel.sendAction(
                            FilmDetailClickHandler(activity, movieBean, 2)
                        )
                    }
                }
                return
            }
            2 -> { // 未解锁时显示解锁弹窗
                if (!(arg as Boolean)) {
                    // savedPosition is passed as a string under "param1"; "param3" is left out
                    // entirely when unlockUserCount is null.
                    val curSelectTime = activity.savedPosition.toString()
                    val unlockUserCount = movieBean.unlockUserCount
                    val fragment = FilmUnlockDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("param1", curSelectTime)
                    bundle.putBoolean("param2", true)
                    if (unlockUserCount != null) bundle.putInt("param3", unlockUserCount)
                    fragment.arguments = bundle
                    // The fragment is stored on the activity before show, so the activity holds a
                    // reference to the open dialog.
                    activity.commentFragment = fragment
                    fragment.show(
                        activity.supportFragmentManager,
                        OptionSelectListener(movieBean, activity)
                    )
                    // Event 0 is logged each time the dialog is shown, with a title and id that
                    // may be null.
                    EventTracker.trackPlayMethodEvent(
                        0,
                        activity.viewModel.getMovieOrNull()?.title,
                        activity.viewModel.getMovieOrNull()?.id
                    )
                }
                return
            }
        }
    }
}
