/*
 * Shows the user's match subscriptions in a pull-to-refresh list, loading them once on start and
 * again on each refresh. The view model holds the shared state: subscribeList is the data,
 * subscribeLiveData delivers a new list, itemUpdate carries one changed row position, and
 * refreshDone ends the refresh animation. SubscribeItemListener writes to these same fields, and
 * the observers set up here turn them into adapter updates.
 */
package com.nornelix.daqiandy.ui.subscribe

import app.adapter.HomeMultiAdapter
import app.common.setThrottledClick
import app.common.setThrottledLongClick
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SubscribeBinding
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.bean.SubscribeBean
import com.hugewaves.vidiwave.R
import app.view.hooks.installSafeClick

class SubscribeActivity : BaseMvvmActivity<SubscribeBinding, SubscribeViewModel>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    private lateinit var subscribeAdapter: HomeMultiAdapter

    override fun initData() {
        binding.title.tvTitle.text = getString(R.string.title_subscribe)

        subscribeAdapter = HomeMultiAdapter(R.layout.rlv_subscribe_item, arrayListOf(), 0).apply {
            // Taps on the fl_subs view in a row are reported as child clicks, which
            // SubscribeItemListener.onItemChildClick handles.
            addChildClickViewIds(R.id.fl_subs)
        }
        binding.rlvSubscribe.adapter = subscribeAdapter
        binding.rlvSubscribe.layoutManager = LinearLayoutManager(this)

        // The adapter shows this view while its data is empty, for example after a load whose data
        // was null.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false)
        emptyView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.subscribe_empty)
        subscribeAdapter.setEmptyView(emptyView)

        installSafeClick({
            finish()
        }, binding.title.llBack)
        // The whole list arrives in one request, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false)

        // Three separate listener instances behave the same, since each holds only the activity
        // and reads its view model.
        binding.refreshLayout.setOnRefreshListener(SubscribeItemListener(this))
        subscribeAdapter.setThrottledClick(SubscribeItemListener(this))
        subscribeAdapter.setThrottledLongClick(SubscribeItemListener(this))

        // refreshDone is posted by the third block passed to launch, both in the load below and in
        // onRefresh.
        viewModel.refreshDone.observe(this) {
            binding.refreshLayout.finishRefresh(true)
        }
        viewModel.subscribeLiveData.observe(this) {
            subscribeAdapter.setNewInstance(it as MutableList<Any>)
        }
        // The adapter is given the view model's current list before the row at position it is
        // redrawn with the "update" payload.
        viewModel.itemUpdate.observe(this) {
            subscribeAdapter.setNewInstance(viewModel.subscribeList as MutableList<Any>)
            subscribeAdapter.notifyItemChanged(it, "update")
        }

        // Initial load of the subscription list
        viewModel.launch({
            val result = viewModel.lazyDelegate.value.fetchSubscribeList()
            if (result is Success) {
                val subscribeList = result.data
                // If data is null the cleared list stays empty; otherwise the result list replaces
                // it.
                viewModel.subscribeList.clear()
                subscribeList?.let {
                    viewModel.subscribeList = it as MutableList<SubscribeBean>
                }
                viewModel.subscribeLiveData.postValue(viewModel.subscribeList)
            } else if (result is ErrorResult) {
                // Error results and exceptions caught by the second block both end as a toast
                // message.
                viewModel.toastStr.postValue(result.exception.msg)
            }
        }, {
            viewModel.toastStr.postValue(it.msg)
        }, {
            viewModel.refreshDone.postValue(true)
        })
    }

    override val viewModel: SubscribeViewModel by viewModels()
}
