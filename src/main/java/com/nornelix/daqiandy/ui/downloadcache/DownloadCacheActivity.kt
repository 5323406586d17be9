/*
 * Shows the download cache list and keeps it in step with DownloadViewModel2, an activity-scoped
 * view model. initData builds the adapter and its diff config, then wires view-model LiveData,
 * event-bus channels and click handlers. onResume attaches the list observer, the diff observer
 * and the sticky "download_task" observer and reloads view-model data; onPause detaches all three,
 * so they only act while the screen is resumed. DownloadCacheObserver and
 * DownloadItemClickListener read the shared fields isPaused, listLoaded and downloadAdapter. Edit
 * mode is driven by selectAllLiveData, which swaps the title button text and shows the selection
 * and delete bar.
 */
package com.nornelix.daqiandy.ui.downloadcache

import app.adapter.DownloadListAdapter
import app.analytics.EventTracker
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.support2.LiveEventBus2
import app.callbacks.DelegatingCallbacks
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.download.DownloadActionHandler
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.nornelix.daqiandy.ui.download.DownloadDialogFragment
import com.nornelix.daqiandy.ui.download.DownloadSwitchListener
import com.nornelix.daqiandy.ui.download.DownloadViewModel2
import com.nornelix.daqiandy.ui.download.MainThreadExecutor
import com.nornelix.daqiandy.ui.filmrank.FilmRankNewActivity
import com.nornelix.daqiandy.widgets.WrapContentLinearLayoutManager
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.DownloadCacheBinding
import dialog.showDialog
import app.adapter.diff.MultiTypeDiffCallback as DownloadDiffCallback
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig
import app.dispatch.AppHelpers
import format.NumberFormatter.formatSize
import app.view.hooks.setSafeClick
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import app.notifyguide.NotificationHelper
import app.common.setThrottledClick
import app.common.setThrottledLongClick

class DownloadCacheActivity : BaseMvvmActivity<DownloadCacheBinding ,DownloadViewModel2>() {

    /**
     * Passed to viewModel.initData, so only the first onResume call gets true.
     */
    private var isFirstResume = true
    /**
     * Starts true and becomes false only in onResume. The stop-event observer reads it to decide
     * whether the next resume must run an extra initData.
     */
    var isPaused: Boolean = true
    /**
     * Assigned in initData; the observers and click listener dereference it, so initData must run
     * before any of them fire.
     */
    lateinit var downloadAdapter: DownloadListAdapter
    /**
     * Holds the last premium dialog so a second one is not stacked on a visible one, and so
     * onDestroy can dismiss it.
     */
    var premiumDialog: DownloadDialogFragment? = null
    /**
     * Set when the first full list reaches the type-1 observer; after that the type-2 and type-3
     * observers skip their work.
     */
    val listLoaded = AtomicBoolean(false)
    /**
     * True only when the "type_input" extra equals 2; controls the storage-settings button.
     */
    var showExtraButton = false

    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
        /**
         * Serves as the default for the "type_input" extra, as a start position and as a redraw
         * payload.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Kept as fields so onPause removes the same instances that onResume added.
     */
    private val listObserver = DownloadCacheObserver(this, 1)
    private val refreshObserver = DownloadCacheObserver(this, 2)
    private val filmObserver = DownloadCacheObserver(this, 3)

    override val viewModel: DownloadViewModel2 by viewModels()

    override fun initData() {
        // Example: type_input 1 gives the "mine download" title, 2 shows the extra button with the
        // cache title, and a missing extra (0) gives the cache title alone.
        showExtraButton = intent.getIntExtra("type_input", DEFAULT_INDEX) == 2
        binding.title.llBack.setSafeClick{
            finish()
        }
        if (intent.getIntExtra("type_input", DEFAULT_INDEX) == 1){
            binding.title.tvTitle.text = getString(R.string.mine_download)
        }else{
            binding.title.tvTitle.text = getString(R.string.cache_title)
        }
        // The adapter starts empty; rows arrive through updateLiveData or the list observer.
        val list = ArrayList<MultipleDownloadItem>()
        downloadAdapter = DownloadListAdapter(list)
        binding.rlvDownload.adapter = downloadAdapter
        binding.rlvDownload.layoutManager = WrapContentLinearLayoutManager(this)
        // The same executor serves as main and background executor of the diff config
        val executor = MainThreadExecutor(2)
        downloadAdapter.setDiffConfig(BrvahAsyncDifferConfig.Builder(DownloadDiffCallback(false)).setMainThreadExecutor(executor).setBackgroundThreadExecutor(executor).build() as BrvahAsyncDifferConfig<MultipleDownloadItem>)
        // Clears the new-downloads flag once this screen opens; the read skips the write when it
        // is already false.
        if (AppHelper.getBooleanValue(ConfigKeys.mmkv,ConfigKeys.downloadNewFlagKey,false)){
            AppHelper.putBooleanValue(ConfigKeys.mmkv,ConfigKeys.downloadNewFlagKey,false)
        }
        viewModel.updateLiveData.observe(this){
            downloadAdapter.setList(it)
        }
        viewModel.loadStateLiveData.observe(this){
            // The ad view is shown only for a non-null, enabled state, which supplies its width,
            // picture URL and height.
            if (it != null && it.enable) {
                binding.adsView.visibility = View.VISIBLE
                binding.adsView.playVideo(it.width, it.pictureUrl, "", it.height)
                binding.adsView.setOnAdsListener(DelegatingCallbacks(this, 10))
            }
        }
        viewModel.selectAllLiveData.observe(this){
            // True means edit mode: the selected size resets to 0, the delete label loses its
            // size, the selection bar appears and the edit button reads "cancel".
            if (it){
                viewModel.totalSize = 0
                binding.tvDelete.text = getString(R.string.download_btn_delete)
                binding.llSelect.visibility = View.VISIBLE
                binding.title.tvEdit.text = getString(R.string.download_edit_cancel)
            }else{
                binding.llSelect.visibility = View.GONE
                binding.imgSelect.isSelected = false
                binding.title.tvEdit.text = getString(R.string.download_edit)
            }
            downloadAdapter.setEditMode(it)
            // When ads are enabled, the ad view is visible outside edit mode and hidden inside it.
            if (viewModel.loadStateLiveData.value?.enable == true){
                binding.adsView.visibility = if (!it) View.VISIBLE else View.GONE
            }
        }
        // Sticky, so a stop event posted before this screen was created is still delivered.
        LiveEventBus.get<Any?>("download_task_stop").observeSticky(this,DownloadCacheObserver(this, 0))
        LiveEventBus2.instance.with<String>("download_local_clear").observe(this) {
            viewModel.deleteByMovieId(it)
        }
        LiveEventBus2.instance.with<MultipleDownloadItem>("download_local_item").observe(this) {
            viewModel.removeItemSizes(it)
        }
        viewModel.emptyLiveData.observe(this){
            if (it){
                binding.ctEmpty.visibility = View.VISIBLE
                binding.rlvDownload.visibility = View.GONE
            }else{
                binding.rlvDownload.visibility = View.VISIBLE
                binding.ctEmpty.visibility = View.GONE
            }
        }
        viewModel.totalSizeLiveData.observe(this){
            if (it == 0L){
                binding.tvDelete.text = getString(R.string.download_btn_delete)
            }else{
                AppHelpers.setFormattedText(arrayOf<Any>(formatSize(it)), 1, getString(R.string.download_btn_delete_size), binding.tvDelete)
            }
            binding.tvDelete.isClickable = true
        }
        viewModel.allSelectedLiveData.observe(this){
            binding.imgSelect.isSelected = it
        }
        viewModel.listLiveData.observe(this){
            // Redraws every row with payload 0, so the adapter receives a payload bind for each
            // row rather than a plain one.
            downloadAdapter.notifyItemRangeChanged(DEFAULT_INDEX,downloadAdapter.data.size,DEFAULT_INDEX)
        }
        viewModel.navigateLiveData.observe(this){
            if (it) {
                // Redraws the selected row, then resets selectedIndex to -1, which is the value
                // onResume treats as "nothing pending".
                downloadAdapter.notifyItemChanged(viewModel.selectedIndex, DEFAULT_INDEX)
                viewModel.selectedIndex = -1
            }
        }
        // State shared between invocations of the message callback
        val firstRef = Ref.LongRef()
        val secondRef = Ref.IntRef()
        viewModel.messageLiveData.observe(this, FunctionObserverAdapter(DownloadActionHandler(firstRef, secondRef, this, 2), 4))
        viewModel.dialogLiveData.observe(this) { film ->
            if (premiumDialog?.dialog?.isShowing == true){
                return@observe
            }
            premiumDialog = DownloadDialogFragment()
            premiumDialog?.showDialog(supportFragmentManager, "DownloadPremiumFragment")
        }
        binding.viewDownloadRanking.setSafeClick {
            EventTracker.logDownloadMainEvent(8)
            val intent = Intent(this@DownloadCacheActivity, FilmRankNewActivity::class.java)
            // Same extras as the ranking row in DownloadItemClickListener.
            intent.putExtra("rankId", -1L)
            intent.putExtra("movie_type", 2)
            intent.putExtra("rank_type", 2)
            startActivity(intent)
        }
        if (showExtraButton){
            binding.openDeviceStorageManager.visibility = View.VISIBLE
        }else{
            binding.openDeviceStorageManager.visibility = View.GONE
        }
        binding.openDeviceStorageManager.setSafeClick {
            EventTracker.trackStorageEvent(3)
            // API 30 and up opens the internal storage settings; older versions open the general
            // settings screen.
            val intent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS) // 直接跳「内部存储」
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_SETTINGS)
            } else {
                Intent(Settings.ACTION_SETTINGS)
            }
            // startActivity throws when no activity handles the intent; the failure is logged
            // instead of crashing.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                AppHelper.logPlain("Failed to jump to settings page")
            }
        }
        binding.title.llChange.setSafeClick {
            viewModel.updateSelectAll()
        }
        downloadAdapter.setThrottledClick(DownloadItemClickListener(this))

        downloadAdapter.setThrottledLongClick(DownloadItemClickListener(this))

        binding.tvDelete.setSafeClick{
            EventTracker.logDownloadMainEvent(4)
            // Hands the whole current adapter list to the view model.
            viewModel.deleteItems(this@DownloadCacheActivity, downloadAdapter.data)
        }

        binding.llSelectClick.setSafeClick {
            viewModel.toggleSelectAll(downloadAdapter.data)
        }

        binding.switchNotification.setOnCheckedChangeListener(DownloadSwitchListener(this, 1))

        // The delete button stays unclickable until totalSizeLiveData first emits.
        binding.tvDelete.isClickable = false
        viewModel.refreshData()
        // refreshData always runs; reloadDownloads runs only for a valid member.
        if (AppHelpers.isMemberValid()){
            viewModel.reloadDownloads()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (premiumDialog != null && premiumDialog!!.dialog != null && premiumDialog!!.dialog!!.isShowing) {
            premiumDialog!!.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // With these observers removed, list updates and "download_task" events are not applied
        // while paused; isPaused lets stop events mark a reload for later.
        isPaused = true
        viewModel.downloadLiveData.removeObserver(listObserver)
        viewModel.downloadDiffLiveData.removeObserver(refreshObserver)
        LiveEventBus.get<Any?>("download_task").removeObserver(filmObserver)
    }

    override fun onResume() {
        super.onResume()
        viewModel.busy = true
        isPaused = false
        viewModel.initData(this, isFirstResume, false)
        isFirstResume = false
        viewModel.downloadLiveData.observe(this,listObserver)
        viewModel.downloadDiffLiveData.observe(this,refreshObserver)
        // Set by a stop event that arrived while paused. The second initData call passes true as
        // its last argument and checks for RESUMED again inside the coroutine.
        if (viewModel.requestingFlag.get()) {
            lifecycleScope.launch{
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                viewModel.initData(this@DownloadCacheActivity, false, true)
            }
        }
        // Re-observing a sticky channel delivers its latest value, so an event posted while paused
        // is handled now.
        LiveEventBus.get<Any?>("download_task").observeSticky(this,filmObserver)

        // A row selected before leaving the screen is acted on when it returns.
        if (viewModel.selectedIndex >= 0) {
            viewModel.onItemAction(this, downloadAdapter.data)
        }
        // The notification bar is hidden while notifications are disabled and shown while they are
        // enabled.
        binding.clNotification.visibility = if (!NotificationHelper.getInstance(DqApplication.getApp()).areNotificationsEnabled()) View.GONE else View.VISIBLE
    }
}
