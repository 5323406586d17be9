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
 * FilmDetailClickHandler's kind 0 (a click that checks the unlock state) and its last branch (the
 * unlock dialog with the movie option listener): FilmDetailClickHandler is constructed only by itself
 * and by UnlockStateCallback, which it constructs, so no app code starts it; kind 0 calls a
 * checkUnlockState(activity, movie) that stands nowhere in the tree (CheckUnlockStateCoroutine, which
 * reads the view model's checkEpisodeAccess, waits in its Unstarted file), and the last branch builds
 * MovieOptionClickListener, which waits in its Unstarted file.
 */
class FilmDetailClickHandlerUnstarted(private val activity: VideoContentActivity, private val movieBean: MovieResult.MovieBean, private val kind: Int) {
    fun invoke(p1: Any?) {
        when (kind) {
            0 -> { // 点击后上报事件并检查解锁状态
                val it = p1 as LinearLayout
                // Event 170 is reported before the unlock check. The check runs in lifecycleScope,
                // so it is cancelled with the activity.
                DataPlatformManager.getInstance()
                    .reportMovieAction(170, activity.viewModel.movieId.toString(), activity.pendingSource)
                activity.lifecycleScope.launch {
                    checkUnlockState(activity, movieBean)
                }
                return
            }
            else -> { // 未解锁时显示解锁弹窗，使用另一个选项监听
                // This is identical to kind 2 except that the dialog listener is
                // MovieOptionClickListener.
                if (!(p1 as Boolean)) {
                    val curSelectTime = activity.savedPosition.toString()
                    val unlockUserCount = movieBean.unlockUserCount
                    val fragment = FilmUnlockDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("param1", curSelectTime)
                    bundle.putBoolean("param2", true)
                    if (unlockUserCount != null) bundle.putInt("param3", unlockUserCount)
                    fragment.arguments = bundle
                    activity.commentFragment = fragment
                    fragment.show(
                        activity.supportFragmentManager,
                        MovieOptionClickListener(movieBean, activity)
                    )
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
