/*
 * Shows one category's channels in a two-column grid with pull-to-refresh and load-more. The
 * category id and title arrive as intent extras set by start. initData sets up the grid, then
 * observes the view model's LiveData. A refresh or load-more result closes the matching indicator,
 * hasMore toggles the no-more-data footer, and list updates either replace or append adapter data.
 * Paging input goes through ChannelListListener, which edits the view model's page and refresh
 * fields before reloading.
 */
package com.nornelix.daqiandy.ui.channel

import android.content.Context
import android.content.Intent

import app.adapter.MultiItemAdapter
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.view.hooks.installSafeClick
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.base.BaseMvvmActivity
import com.hugewaves.vidiwave.R
import app.binding.ActivityChannelBinding
import app.decoration.GridSpacingDecoration
import app.common.setThrottledLongClick

class ChannelActivity : BaseMvvmActivity<ActivityChannelBinding, ChannelViewModel>() {

    lateinit var channelAdapter: MultiItemAdapter
    override val viewModel: ChannelViewModel by viewModels()
    override fun initData() {
        // A missing extra yields 0, which is still passed on as the category id.
        val categoryId = intent.getLongExtra("channelId", 0)

        val title = intent.getStringExtra("title")

        binding.tvTitle.text = title
        binding.rlvChannel.layoutManager = GridLayoutManager(this@ChannelActivity,2)
        val spacing = 10
        val paddingDp = 11
        // Spacing values are in dp and converted to pixels; for example, at density 2.0 the gaps
        // are 20 px between cells and 22 px of outer padding.
        val density = resources.displayMetrics.density
        val decoration = GridSpacingDecoration(
            2, (density * spacing).toInt(), (density * paddingDp).toInt()
        )
        binding.rlvChannel.addItemDecoration(decoration)
        channelAdapter = MultiItemAdapter(R.layout.rlv_live_tv_channel_item, arrayListOf(), 5)
        binding.rlvChannel.adapter = channelAdapter
        // Inflated without a parent and handed to the adapter, which shows it in place of rows
        // when the list is empty.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false)
        emptyView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.history_empty)
        channelAdapter.setEmptyView(emptyView)
        // Stored before the first load so later refresh and load-more calls in ChannelListListener
        // reuse the same category.
        viewModel.categoryId=categoryId
        viewModel.loadChannels(categoryId,this@ChannelActivity)
        viewModel.stateLiveData.observe(this@ChannelActivity){
            // A map holding STATE_REFRESH is treated as a pull-to-refresh result; any other map is
            // read as a load-more result. Only a flag equal to true counts as success, so null or
            // false closes the indicator as failed.
            if (it.containsKey("STATE_REFRESH")){
                if (SharedHelpers.logAndGetFlag("STATE_REFRESH===", it["STATE_REFRESH"], it, "STATE_REFRESH")==true){
                    binding.refreshLayout.finishRefresh(true)
                }else{
                    binding.refreshLayout.finishRefresh(0, false, null)
                }
            }else{
                if (SharedHelpers.logAndGetFlag("STATE_MORE===", it["STATE_MORE"], it, "STATE_MORE")==true){
                    binding.refreshLayout.finishLoadMore(true)
                }else{
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
        binding.refreshLayout.setEnableAutoLoadMore(true)
        // False shows the no-more-data footer; true clears it so load-more works again after a
        // refresh.
        viewModel.hasMoreLiveData.observe(this@ChannelActivity){
            if (!it){
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }else{
                binding.refreshLayout.setNoMoreData(false)
            }
        }
        viewModel.channelListLiveData.observe(this@ChannelActivity){
            channelAdapter.setList(it)
        }
        viewModel.appendedChannelsLiveData.observe(this@ChannelActivity){
            channelAdapter.addData(it)
        }
        binding.llBack.installSafeClick {
            finish()
        }
        // These listener instances keep no paging state of their own; it lives in the view model,
        // so separate instances behave alike.
        binding.refreshLayout.setOnRefreshListener(ChannelListListener(this@ChannelActivity))
        binding.refreshLayout.setOnLoadMoreListener(ChannelListListener(this@ChannelActivity))
        channelAdapter.setThrottledLongClick(listener = ChannelListListener(this@ChannelActivity))

    }

    companion object {
        /** The first channel page's index. */
        const val DEFAULT_INDEX = 0

        /** Opens the channels of one category under the given title. */
        @JvmStatic
        fun start(context: Context, title: String, channelId: Long) {
            context.startActivity(Intent(context, ChannelActivity::class.java).putExtra("title", title).putExtra("channelId", channelId))
        }
    }
}
