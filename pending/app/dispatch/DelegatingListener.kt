package app.dispatch

import app.adapter.FilterConditionAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SearchConditionFilm
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.filmdetail.PlayEpisodeAction
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectSeasonsFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import kotlinx.coroutines.i0_2
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickListener
import app.analytics.EventTracker
import navigation.NavHelper

// `kind` selects which wrapped callback this instance forwards to.
class DelegatingListener(
    val target: Any,
    val kind: Int,
) : ClickListener {
    override fun onItemClick(
        baseAdapter: RecyclerAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        when (kind) {
            5 -> {
                val filterConditionAdapter = target as FilterConditionAdapter
                val bean = baseAdapter.data[i] as SearchConditionFilm
                val fragment = filterConditionAdapter.mFilterFragment
                val viewModel = fragment.viewModel
                val activity = fragment.activity
                EventTracker.logFindEvent(3, viewModel.pageSource)
                EventTracker.logFindEvent(6, false, null, bean.id, bean.isInserted)
                val movieType = bean.movieType
                // Only movieType 4 opens the short-video player. A null or any other type uses the
                // regular video screen.
                if (movieType == null || movieType != 4) {
                    VideoContentLauncher.startVideoActivity(activity, bean.id, inputType = "410")
                } else {
                    NavHelper.openShortVideo(activity, bean.id)
                }
            }

            25 -> {
                val fm = target as BottomSelectDefinitionFragment
                val listener: ClickListener = fm.listener!!
                listener.onItemClick(baseAdapter, view, i)
            }

            26 -> {
                val selectSeasonsFragment = target as BottomSelectSeasonsFragment
                // The listener may be null. The sheet is dismissed in either case.
                selectSeasonsFragment.seasonSelectListener?.onItemClick(baseAdapter, view, i)
                selectSeasonsFragment.dismiss()
            }

            else -> {
                val rep = target as FilmDetailFragment
                val adapter = baseAdapter.data[i] as MovieResult.EpisodeBean

                // Index of the last episode whose id matches the clicked one.
                var position = 0
                val m = rep.movie
                m?.episodes?.let {
                    var matched = 0
                    for ((index, bean) in it.withIndex()) {
                        if (adapter.id == (bean as MovieResult.EpisodeBean).id) {
                            matched = index
                        }
                    }
                    position = matched
                }

                val m1 = rep.movie
                // selectEpisode is skipped when the movie or its id is null. A null episode id is
                // sent as "".
                if (m1 != null && m1.id != null) {
                    rep.viewModel.selectEpisode(rep.movie?.id!!, (adapter.id?.toString() ?: ""))
                }

                rep.host?.let { context ->
                    val activity = context as VideoContentActivity
                    i0_2.u(activity.lifecycleScope, null, PlayEpisodeAction(activity, position, null), 3)
                }

                // With no movie loaded, the click is reported by the view model's movieId alone.
                if (rep.movie == null) {
                    DataPlatformManager.getInstance().reportMovieAction(1, rep.viewModel.movieId.toString())
                } else {
                    DataPlatformManager.getInstance().reportMovieData(1, rep.movie?.countryIds, rep.movie?.movieType, rep.movie?.tagIds, rep.movie?.id?.toString())
                }
            }
        }
    }
}
