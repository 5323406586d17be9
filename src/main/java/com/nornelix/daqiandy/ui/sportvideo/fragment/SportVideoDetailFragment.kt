/*
 * Shows a sport video's detail screen with horizontal lists of related and popular videos plus
 * like and share controls, all backed by SportVideoViewModel. onCreate reads the id and serialized
 * video objects from the arguments, and initData copies them into the view model before wiring the
 * lists. The detail reaches sendStatus either straight from the passed bean or through a fetch.
 * Observers and click hooks forward every event to SportVideoActionHandler under a numeric action
 * id. showLoadingState swaps the static like image for its animation.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import app.adapter.SportVideoAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.bean.SportVideoBean
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.hugewaves.vidiwave.R
import app.binding.FragmentSportVideoMainBinding
import app.support2.LiveEventBus2
import app.view.hooks.installSafeClick
import com.nornelix.daqiandy.ui.sportvideo.SportVideoViewModel
import app.common.setThrottledLongClick
import app.util3.RecyclerUtils

class SportVideoDetailFragment : BaseMvvmFragment<FragmentSportVideoMainBinding, SportVideoViewModel>() {
    /**
     * Read from "param1" and stays 0 when arguments are absent; initData copies it into
     * viewModel.sportId.
     */
    var sportVideoId: Long = 0
    var sportVideo: SportVideo? = null
    /**
     * When non-null, initData posts this bean as the detail instead of fetching it.
     */
    var sportVideoBean: SportVideoBean? = null
    override val viewModel: SportVideoViewModel by viewModels()
    lateinit var relateAdapter: SportVideoAdapter
    lateinit var popularAdapter: SportVideoAdapter

    override
    fun initData() {
        viewModel.sportId = sportVideoId
        viewModel.currentVideo = sportVideoBean
        relateAdapter = SportVideoAdapter(R.layout.rlv_sports_common_item, mutableListOf())

        binding.rlvNews.adapter = relateAdapter
        binding.rlvNews.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Spacing converts dp to pixels by multiplying by the screen density and truncating: at
        // density 2.75, 14 becomes 38 and 8 becomes 22.
        RecyclerUtils.addSpacing(binding.rlvNews, SpacingItemDecoration((14 * requireActivity().resources.displayMetrics.density).toInt(), (8 * requireActivity().resources.displayMetrics.density).toInt()))


        // Related items use listener id 1, while popular items below use id 0.
        relateAdapter.setThrottledLongClick(SportVideoItemClickListener(1, this))

        popularAdapter = SportVideoAdapter(R.layout.rlv_sports_common_item, mutableListOf())
        binding.rlvPopular.adapter = popularAdapter
        binding.rlvPopular.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        RecyclerUtils.addSpacing(binding.rlvPopular, SpacingItemDecoration((14 * requireActivity().resources.displayMetrics.density).toInt(), (8 * requireActivity().resources.displayMetrics.density).toInt()))
        popularAdapter.setThrottledLongClick(SportVideoItemClickListener(0, this))

        // A bean passed in the arguments is posted right away. Only when it is null does the view
        // model fetch the detail, toasting any error message and doing nothing on completion.
        viewModel.currentVideo?.let {
            viewModel.sendStatus.value = it
        }?: viewModel.launch(
            { viewModel.fetchVideoDetail() },
            { viewModel.toastStr.postValue(it.msg) },
            { }
        )

        // These observers are registered after sendStatus may already hold the passed bean. Ids 2,
        // 3 and 4 route detail, login-success and loading events into the handler.
        viewModel.sendStatus.observe(this) { SportVideoActionHandler(2, this)(it) }
        LiveEventBus2.bus.channel("login_success").observe(this) { SportVideoActionHandler(3, this)(it) }
        viewModel.loadingState.observe(this) { SportVideoActionHandler(4, this)(it) }

        // Like and share taps go through installSafeClick with action ids 0 and 1.
        installSafeClick({ SportVideoActionHandler(0, this)(it) }, binding.llLike)
        installSafeClick({ SportVideoActionHandler(1, this)(it) }, binding.llShare)
    }

    /**
     * True hides the static image and starts the animation; false shows the image again and hides
     * the animation view.
     */
    fun showLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.ivDetailLikeImageView.visibility = View.GONE
            binding.lavDetailLikeAnimationView.visibility = View.VISIBLE
            binding.lavDetailLikeAnimationView.playAnimation()
        } else {
            binding.ivDetailLikeImageView.visibility = View.VISIBLE
            binding.lavDetailLikeAnimationView.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent arguments leave the defaults of id 0 and null objects. The nullable casts yield
        // null for a missing key, but a value of another type throws.
        arguments?.let {
            sportVideoId = it.getLong("param1", 0L)
            sportVideo = it.getSerializable("param2") as SportVideo?
            sportVideoBean = it.getSerializable("param3") as SportVideoBean?
        }
    }
}
