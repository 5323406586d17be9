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
import hooks.SafeClickHooks
import app.common.setThrottledLongClick
import app.util3.RecyclerUtils

class SportVideoDetailFragment : BaseMvvmFragment<FragmentSportVideoMainBinding, SportVideoViewModel>() {
    var sportVideoId: Long = 0
    var sportVideo: SportVideo? = null
    var sportVideoBean: SportVideoBean? = null
    val viewModel: SportVideoViewModel by viewModels()
    lateinit var relateAdapter: SportVideoAdapter
    lateinit var popularAdapter: SportVideoAdapter

    override fun viewModel: SportVideoViewModel {
        return viewModel
    }

    override
    fun initData() {
        // Values come from onCreate; missing arguments leave id 0 and a null bean.
        viewModel.sportId = sportVideoId
        viewModel.currentVideo = sportVideoBean
        relateAdapter = SportVideoAdapter(R.layout.rlv_sports_common_item, mutableListOf())

        binding.newsList.adapter = relateAdapter
        binding.newsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Converts 14dp and 8dp to pixels, truncating: at density 2.75, 14 * 2.75 = 38.5 becomes
        // 38.
        RecyclerUtils.addSpacing(binding.newsList, SpacingItemDecoration((14 * requireActivity().resources.displayMetrics.density).toInt(), (8 * requireActivity().resources.displayMetrics.density).toInt()))


        // Both lists use the same listener class, distinguished only by the integer argument.
        relateAdapter.setThrottledLongClick(SportVideoItemClickListener(this,1))

        popularAdapter = SportVideoAdapter(R.layout.rlv_sports_common_item, mutableListOf())
        binding.popularList.adapter = popularAdapter
        binding.popularList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        RecyclerUtils.addSpacing(binding.popularList, SpacingItemDecoration((14 * requireActivity().resources.displayMetrics.density).toInt(), (8 * requireActivity().resources.displayMetrics.density).toInt()))
        popularAdapter.setThrottledLongClick(SportVideoItemClickListener(this,0))

        // The let block returns Unit, never null, so the fetch runs only when no bean was passed
        // in.
        viewModel.currentVideo?.let {
            viewModel.sendStatus.value = it
        }?: viewModel.launch(
            { viewModel.fetchVideoDetail() },
            { viewModel.toastStr.postValue(it.msg) },
            { }
        )

        // The observer is added after sendStatus may already hold a value; LiveData still delivers
        // the latest value once the fragment is started.
        viewModel.sendStatus.observe(this, Observer(SportVideoActionHandler(this,2)))
        LiveEventBus2.bus.channel("login_success").observe(this, Observer(SportVideoActionHandler(this,3)))
        viewModel.loadingState.observe(this, Observer(SportVideoActionHandler(this,4)))

        SafeClickHooks.installSafeClick(SportVideoActionHandler(this,0), binding.likeLayout)
        SafeClickHooks.installSafeClick(SportVideoActionHandler(this,1), binding.shareLayout)
    }

    /**
     * Keeps exactly one of likeImage and likeAnimation visible.
     */
    fun showLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.likeImage.visibility = View.GONE
            binding.likeAnimation.visibility = View.VISIBLE
            binding.likeAnimation.playAnimation()
        } else {
            binding.likeImage.visibility = View.VISIBLE
            binding.likeAnimation.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Absent keys give 0 and null rather than failing.
            sportVideoId = it.getLong("param1", 0L)
            sportVideo = it.getSerializable("param2") as SportVideo?
            sportVideoBean = it.getSerializable("param3") as SportVideoBean?
        }
    }
}
