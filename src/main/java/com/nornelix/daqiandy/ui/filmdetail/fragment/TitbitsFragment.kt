/*
 * Lists a film's highlight clips, read from fragment arguments, in a vertical RecyclerView. When
 * the fragment is hidden or paused, it sets viewModel.loading to false and pauses the shared Jzvd
 * player if that is a HighlightPlayer. When shown or resumed, it sets loading back to true.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.annotation.SuppressLint
import android.os.Parcelable
import com.nornelix.daqiandy.bean.MovieResult
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HighlightAdapter
import app.binding.DetailNavHighlightsBinding
import app.util3.AppHelper
import app.util3.RecyclerUtils
import cn.jzvd.Jzvd
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.widgets.player.HighlightPlayer
import com.hugewaves.vidiwave.R

class TitbitsFragment : BaseMvvmFragment<DetailNavHighlightsBinding, FilmDetailViewModel2>() {

    override val viewModel: FilmDetailViewModel2 by viewModels()

    /**
     * Null or empty means no adapter is ever set on the list.
     */
    private var titbits : ArrayList<MovieResult.TitbitBean>? = null

    var movieId: Long = 0L

    private var episodeId: Long? = null

    private var title: String? = ""


    companion object {
        private const val ARG_TITBIT = "titbits_param"
        private const val ARG_MOVIE_ID = "movie_id_param"
        private const val ARG_EPISODE_ID = "episode_id_param"
        private const val ARG_TITLE = "title_param"
    }

    @SuppressLint("NewApi")
    override fun initData() {
        titbits = arguments?.getParcelableArrayList(ARG_TITBIT)
        // Bundle.getLong returns 0 for a missing key. movieId is 0 both with no arguments and with
        // no key.
        movieId = arguments?.getLong(ARG_MOVIE_ID) ?: 0L
        // episodeId is null only when there are no arguments. A missing key with arguments present
        // gives 0, not null.
        episodeId = arguments?.getLong(ARG_EPISODE_ID)
        title = arguments?.getString(ARG_TITLE)
        titbits?.let {
            if (it.isNotEmpty()) {
                val adapter = HighlightAdapter(
                    R.layout.item_detail_nav_highlight,
                    it,
                )
                val binding = this.binding
                binding.rvDetailHighlights.layoutManager = LinearLayoutManager(context)
                // 8 dp is converted to pixels and used for both spacing arguments of the
                // decoration.
                val spacing = AppHelper.dpToPx(8f).toInt()
                RecyclerUtils.setItemDecoration(
                    binding.rvDetailHighlights,
                    GridSpacingItemDecoration(spacing, spacing, 2)
                )
                // The adapter is attached before the empty-view step, which reads the adapter's
                // RecyclerView.
                binding.rvDetailHighlights.adapter = adapter
                // Empty view is inflated into the adapter's attached RecyclerView
                adapter.recyclerViewOrNull?.let {
                    val view = LayoutInflater.from(it.context)
                        .inflate(R.layout.layout_empty_view, it, false)
                    adapter.setEmptyView(view)
                }
                adapter.fragment = TargetHolder(this)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden){
            viewModel.loading = false
            // Only a current HighlightPlayer is paused, and any other player is left playing.
            Jzvd.CURRENT_JZVD?.let {
                if (it is HighlightPlayer) {
                    Jzvd.goOnPlayOnPause()
                }
            }
        }else{
            viewModel.loading = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the hidden branch, because onPause can come while the fragment is still shown
        // and onHiddenChanged would not fire.
        viewModel.loading = false
        Jzvd.CURRENT_JZVD?.let {
            if (it is HighlightPlayer) {
                Jzvd.goOnPlayOnPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loading = true
    }
}
