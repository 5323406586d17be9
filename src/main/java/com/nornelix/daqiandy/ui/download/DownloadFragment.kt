/*
 * Hosts the download list screen and binds it to DownloadViewModel2. initData sets up the
 * region-specific title layout, the adapter and its diff config, observers that send view-model
 * and event-bus updates to DownloadUiAction or DownloadActionHandler by code, and click handlers,
 * then refreshes. onResume adds three DownloadListObserver instances and the "download_task" bus
 * observer for a logged-in user, and onPause removes them, so those sources only deliver while
 * resumed. A logged-out resume empties the list and shows the empty state instead.
 */
package com.nornelix.daqiandy.ui.download

import app.adapter.DownloadListAdapter
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.impl.BusEventObserver
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.download.DownloadActionHandler
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.WrapContentLinearLayoutManager
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.FragmentDownloadBinding
import app.adapter.diff.MultiTypeDiffCallback
import app.support2.LiveEventBus2
import app.dispatch.AppHelpers
import kotlinx.coroutines.launch
import app.common.setThrottledClick
import app.common.setThrottledLongClick
import app.notifyguide.NotificationHelper
import app.view.hooks.installSafeClick
import java.util.concurrent.atomic.AtomicBoolean

class DownloadFragment : BaseMvvmFragment<FragmentDownloadBinding, DownloadViewModel2>() {

    // The fragment itself is the view model store owner.
    val viewModelLazy: Lazy<DownloadViewModel2> = lazy(LazyThreadSafetyMode.NONE) { this }.let { ownerLazy ->
        createViewModelLazy(
            DownloadViewModel2::class,
            { ownerLazy.value.viewModelStore },
            { ownerLazy.value.defaultViewModelCreationExtras },
            DefaultViewModelFactoryLambda(this, ownerLazy)
        )
    }

    /**
     * Reading the lazy on each access means the view model is created on first use, in this
     * fragment's own store, with the factory chosen by DefaultViewModelFactoryLambda.
     */
    override val viewModel: DownloadViewModel2 get() = viewModelLazy.value

    val adapter = DownloadListAdapter(arrayListOf())
    /**
     * Passed to viewModel.initData on resume and set false after the first call made with an
     * activity attached, so only that call sees true.
     */
    var firstResume = true
    val loading = AtomicBoolean(false)
    var paused = true
    var dialog: DownloadDialogFragment? = null

    override fun initData() {
        binding.tvTitle.text = getString(R.string.cache_title)

        val headerSources = RegionUtils.brazilSources
        // For Brazil or Mexico the title is shown and the content gets a 44 dp top margin,
        // converted with the system density and truncated: at 2.625 that is 115.5, stored as 115
        // px.
        if (RegionUtils.isBrazilOrMexico(requireContext())) {
            binding.tvTitle.visibility = View.VISIBLE
            val layoutParams = binding.ctLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = (44 * Resources.getSystem().displayMetrics.density).toInt()
            binding.ctLayout.layoutParams = layoutParams
        }

        binding.rlvDownload.adapter = adapter
        binding.rlvDownload.layoutManager = WrapContentLinearLayoutManager(context)

        // The same executor instance is given both the main-thread and background roles, so
        // computing a diff and publishing its result are both handed to it.
        val config = BrvahAsyncDifferConfig.Builder(MultiTypeDiffCallback(4))
            .also {
                val direct = MainThreadExecutor(0)
                it.setMainThreadExecutor(direct)
                it.setBackgroundThreadExecutor(direct)
            }
            .build()
        adapter.setDiffConfig(config as BrvahAsyncDifferConfig<MultipleDownloadItem>)

        // Each observer is bound to this fragment's lifecycle, and the integer passed to
        // DownloadUiAction selects which reaction it runs.
        viewModel.updateLiveData.observe(this, FunctionObserverAdapter(
            DownloadUiAction(this, 12),
            4
        ))
        viewModel.loadStateLiveData.observe(this, FunctionObserverAdapter(
            DownloadUiAction(this, 15),
            4
        ))
        viewModel.selectAllLiveData.observe(this, FunctionObserverAdapter(
            DownloadUiAction(this, 0),
            4
        ))
        // observeSticky also delivers the last "download_task_stop" event posted before this
        // registration.
        LiveEventBus.get<Any>("download_task_stop")
            .observeSticky(this, BusEventObserver(this, 2))
        LiveEventBus2.instance.get("download_local_clear").observe(this, FunctionObserverAdapter(
            DownloadUiAction(this, 1),
            4
        ))
        LiveEventBus2.instance.get("download_local_item").observe(this, FunctionObserverAdapter(
            DownloadUiAction(this, 2),
            4
        ))
        viewModel.emptyLiveData.observe(this, FunctionObserverAdapter(
            DownloadUiAction(this, 3),
            4
        ))
        viewModel.totalSizeLiveData.observe(this, FunctionObserverAdapter(
            DownloadUiAction(this, 4),
            4
        ))
        viewModel.allSelectedLiveData.observe(this, FunctionObserverAdapter(
            DownloadUiAction(this, 5),
            4
        ))
        viewModel.listLiveData.observe(this, FunctionObserverAdapter(
            DownloadUiAction(this, 6),
            4
        ))
        viewModel.navigateLiveData.observe(this, FunctionObserverAdapter(
            DownloadUiAction(this, 13),
            4
        ))
        // These holders are captured by the message handler, so values it stores in them persist
        // from one message to the next.
        val lastRef = kotlin.jvm.internal.Ref.LongRef()
        val stateRef = kotlin.jvm.internal.Ref.IntRef()
        viewModel.messageLiveData.observe(this, FunctionObserverAdapter(
            DownloadActionHandler(lastRef, stateRef, this, 1),
            4
        ))
        viewModel.dialogLiveData.observe(this, FunctionObserverAdapter(
            DownloadUiAction(this, 14),
            4
        ))
        installSafeClick(DownloadUiAction(this, 7), binding.viewDownloadRanking)
        binding.openDeviceStorageManager.visibility = View.GONE
        installSafeClick(DownloadUiAction(this, 8), binding.openDeviceStorageManager)
        installSafeClick(DownloadUiAction(this, 9), binding.llChange)
        adapter.setThrottledClick(DownloadItemListener(this))
        adapter.setThrottledLongClick(DownloadItemListener(this))
        installSafeClick(DownloadUiAction(this, 10), binding.tvDelete)
        installSafeClick(DownloadUiAction(this, 11), binding.llSelectClick)
        binding.switchNotification.setOnCheckedChangeListener(DownloadSwitchListener(this, 0))
        binding.tvDelete.isClickable = false
        // refreshData always runs; reloadDownloads is added only when no membership is active.
        viewModel.refreshData()
        if (!AppHelpers.isMemberActive()) {
            viewModel.reloadDownloads()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both the fragment and its inner dialog must exist and the dialog be showing before
        // dismiss is called.
        dialog?.let { d ->
            if (d.dialog != null && d.dialog!!.isShowing) {
                dialog?.dismiss()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Observers are removed by identity, so these must be the same instances onResume added;
        // removing them keeps these sources silent while paused.
        viewModel.downloadLiveData.removeObserver(connectionObserver)
        viewModel.downloadDiffLiveData.removeObserver(stateObserver)
        LiveEventBus.get<Any>("download_task")
            .removeObserver(taskObserver)
        paused = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.resetBusy()
        if (viewModel.isLogin()) {
            activity?.let { act ->
                viewModel.initData(act, firstResume, true)
                firstResume = false
            }
            viewModel.downloadLiveData.observe(this, connectionObserver)
            viewModel.downloadDiffLiveData.observe(this, stateObserver)
            // When the view model reports a request in flight, a refresh runs in lifecycleScope,
            // which cancels it once the fragment's lifecycle is destroyed.
            if (viewModel.requestingFlag.get()) {
                lifecycleScope.launch { DownloadRefreshCoroutine(this@DownloadFragment).run() }
            }
            if (AppHelpers.isMemberActive()) {
                binding.adsView.visibility = View.GONE
            }
            LiveEventBus.get<Any>("download_task")
                .observe(this, taskObserver)
        } else {
            // Logged out: data, adapter list and selection are cleared, select-all and empty flags
            // reset, and the empty view replaces the list; no list observers are attached here.
            viewModel.downloadData.clear()
            adapter.setList(ArrayList())
            viewModel.clearSelection(adapter.data)
            viewModel.selectAllLiveData.value = false
            viewModel.emptyLiveData.value = true
            binding.ctEmpty.visibility = View.VISIBLE
            binding.rlvDownload.visibility = View.GONE
        }
        // A non-negative selectedIndex makes every resume, logged in or not, re-run onItemAction
        // against the adapter's current items.
        if (viewModel.selectedIndex >= 0) {
            activity?.let { act -> viewModel.onItemAction(act, adapter.data) }
        }
        val guider = NotificationHelper.getInstance(DqApplication.getApp())
        binding.clNotification.visibility = if (guider.shouldShowGuide()) View.VISIBLE else View.GONE
    }

    /**
     * Assigned once in init and reused for every add and remove across resume and pause cycles.
     */
    val connectionObserver: DownloadListObserver
    val stateObserver: DownloadListObserver
    val taskObserver: DownloadListObserver

    init {
        connectionObserver = DownloadListObserver(this, 0)
        stateObserver = DownloadListObserver(this, 1)
        taskObserver = DownloadListObserver(this, 2)
    }
}
