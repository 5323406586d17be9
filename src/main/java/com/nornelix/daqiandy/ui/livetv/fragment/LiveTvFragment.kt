/*
 * Shows one live TV category as a list. It reads the category id from its arguments and hands that
 * id and the view lifecycle owner to LiveTvViewModel, then starts loadPage. Each view model
 * LiveData and two bus events are routed into LiveTvObserver branches. Refresh, load-more and
 * child clicks each get their own LiveTvClickListener built on this fragment.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import app.adapter.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.media2.CallbackDelegate
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.ScheduleBean
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.logging.DispatchAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.support2.LiveEventBus2 as LiveDataBus
import app.binding.LiveTvItemBinding

class LiveTvFragment : BaseMvvmFragment<LiveTvItemBinding,LiveTvViewModel>() {

    var categoryId: Long = 0
    lateinit var liveTvAdapter: MultiTypeAdapter
    override val viewModel by viewModels<LiveTvViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "param1" leaves categoryId at 0, which UpdateHistoryContinuation treats as
            // the watch history category.
            categoryId = it.getLong("param1")
        }
    }

    override fun initData() {
        liveTvAdapter = MultiTypeAdapter(R.layout.rlv_live_tv_item, ArrayList(), 1)
        liveTvAdapter.apply {
            // Only these two child views report clicks to the item child click listener set
            // further down.
            addChildClickViewIds(R.id.ivClassificationMore, R.id.tvMore)

        }
        binding.rlvNews.adapter = liveTvAdapter
        val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, null,false)
        inflate.findViewById<TextView>(R.id.tv_content).text = getString(R.string.history_empty)
        liveTvAdapter.addHeaderView(inflate)
        binding.rlvNews.layoutManager = LinearLayoutManager(requireContext())
        val owner = viewLifecycleOwner
        val context = requireContext()
        // Both fields must be set before loadPage, because the loading code reads categoryId back
        // from the view model, for example as languageId and for the history check.
        viewModel.mViewLifecycleOwner = owner
        viewModel.categoryId = categoryId
        viewModel.loadPage(categoryId, context)

        binding.rlvNews.addOnScrollListener(LiveTvScrollListener())
        binding.refreshLayout.setOnRefreshListener(LiveTvClickListener(this))
        binding.refreshLayout.setOnLoadMoreListener(LiveTvClickListener(this))
        liveTvAdapter.setOnItemChildClickListener(LiveTvClickListener(this))
        liveTvAdapter.inner = CallbackDelegate(this, 11)
        liveTvAdapter.marker = DispatchAdapter(this, 13)
        // Each LiveData goes to the LiveTvObserver branch that shows it.
        viewModel.categoryLiveData.observe(this@LiveTvFragment) { LiveTvObserver(this, 0)(it) }
        binding.refreshLayout.setEnableLoadMore(true)
        viewModel.channelLiveData.observe(this@LiveTvFragment) { LiveTvObserver(this, 1)(it) }
        viewModel.hotMatchLiveData.observe(this@LiveTvFragment) { LiveTvObserver(this, 2)(it) }
        viewModel.scheduleLiveData.observe(this@LiveTvFragment) { LiveTvObserver(this, 3)(it) }
        LiveDataBus.instance.with( "login_success")
            .observe(
                this@LiveTvFragment,
                Observer { o: Any? ->
                    if (!isAdded) {
                        // Returning early keeps a reload from starting after the fragment has been
                        // detached.
                        return@Observer
                    }
                    // Only an Int payload of 1 triggers a reload, and any other value or type is
                    // ignored; the reload uses the application context instead of the fragment's.
                    if ((o as? Int)?.toInt() == 1) {
                        viewModel.run {
                            loadPage(categoryId,AppContextHelper.getApp())
                        }
                    }
                })

        // Any payment success event sends null into branch 4, whatever payload it carries.
        LiveEventBus.get<Any>( "vip_pay_success_info")
            .observe(this) { LiveTvObserver(this, 4)(null) }
    }


    override fun onPause() {
        super.onPause()
        // Fails fast if the adapter was never initialized
        liveTvAdapter
    }
}
