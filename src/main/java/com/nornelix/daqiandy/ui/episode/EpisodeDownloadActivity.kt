/*
 * Lists one movie's downloaded episodes in a permanent pick mode. From there the user can select
 * rows, select all and delete. The movie id and title come from the intent, and the view model
 * loads the rows into its list, which the adapter then shows. Each selection change goes through
 * viewModel.updateSelection, which keeps the selected byte total and the all-selected flag. The
 * view model's LiveData observers refresh rows, buttons, colors and the size text. Deletes,
 * download progress, the empty view and the sticky download-task bus events go to
 * EpisodeDownloadActionHandler and EpisodeDownloadTaskObserver with fixed codes.
 */
package com.nornelix.daqiandy.ui.episode

import app.adapter.DownloadListAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.download.AriaManagerHelper
import com.nornelix.daqiandy.ui.download.DownloadDialogFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.WrapContentLinearLayoutManager
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.EpisodeDownloadBinding
import app.adapter.diff.MultiTypeDiffCallback
import app.view.hooks.installSafeClick
import app.common.setThrottledClick
import app.common.setThrottledLongClick

class EpisodeDownloadActivity : BaseMvvmActivity<EpisodeDownloadBinding, EpisodeDownloadViewModel>() {

    override val viewModel: EpisodeDownloadViewModel by viewModels()

    var downloadDialog: DownloadDialogFragment? = null

    lateinit var downloadAdapter: DownloadListAdapter

    override fun initData() {
        val movieId = intent.getStringExtra("movieId")
        val season = intent.getIntExtra("seasonNumber", 0)

        var titles = intent.getStringExtra("episodeName")

        // Example: episodeName "Show" and season 2 give "Show", a space, the season word, a space
        // and 2. Season 0 adds nothing.
        if (season > 0){
            titles += " "+getString(R.string.season)+" "+season
        }

        // The adapter starts empty, and the rows arrive after the load further down. It is
        // assigned before any listener below uses it.
        downloadAdapter = DownloadListAdapter(arrayListOf())
        // Rows are picked here at any time (for Delete and Select all): each shows its pick mark.
        downloadAdapter.setEditMode(true)
        binding.rlvDownload.adapter = downloadAdapter
        binding.rlvDownload.layoutManager = WrapContentLinearLayoutManager(this)

        binding.title.tvTitle.text = titles
        downloadAdapter.setDiffCallback(MultiTypeDiffCallback(false) as DiffUtil.ItemCallback<MultipleDownloadItem>)

        installSafeClick({
            finish()
        }, binding.title.llBack)

        installSafeClick({
            if (!downloadAdapter.data.any { it.selectState }) {
                Toast.makeText(
                    this,
                    getString(R.string.select_least_one_hint),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
            }
        }, binding.title.tvEdit)

        // A long press selects the row if it is not selected yet and adds its size. It then
        // redraws every row and enables Delete and Edit. Returning true consumes the press.
        downloadAdapter.setThrottledLongClick { _, _, position ->
            val item = downloadAdapter.data[position]
            if (!item.selectState) {
                item.selectState = true
                viewModel.updateSelection(position, downloadAdapter.data)
            }
            downloadAdapter.notifyItemRangeChanged(
                0,
                downloadAdapter.data.size
            )
            binding.tvDelete.isEnabled = true
            binding.title.tvEdit.isEnabled = true
            true
        }

        downloadAdapter.addChildClickViewIds(R.id.ll_delete)
        // updateSelection runs after the flip because it reads the new selectState to decide
        // whether to add or subtract the row's size.
        downloadAdapter.setThrottledClick { _, view, position ->
            if (view.id != R.id.ll_delete) {
                val item = downloadAdapter.data[position]
                item.selectState = !item.selectState
                viewModel.updateSelection(position, downloadAdapter.data)
                downloadAdapter.notifyItemChanged(position)
            }
        }

        installSafeClick({
            val selected = downloadAdapter.data.filter { it.selectState }
            if (selected.isEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.select_least_one_hint),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The selected rows go, with their stored rows and files.
                EpisodeDownloadActionHandler(this, 10)(it)
            }
        }, binding.tvDelete)

        installSafeClick({
            // If any row is unselected, every row becomes selected; otherwise every row is
            // cleared. Only rows whose state really changes go through updateSelection, so no size
            // is counted twice. Example: with 3 rows and 1 selected, the other 2 are selected and
            // added.
            val selectAll = downloadAdapter.data.any { !it.selectState }
            downloadAdapter.data.forEachIndexed { index, downloadItemBean ->
                if (downloadItemBean.selectState != selectAll) {
                    downloadItemBean.selectState = selectAll
                    viewModel.updateSelection(index, downloadAdapter.data)
                }
            }
            downloadAdapter.notifyItemRangeChanged(
                0,
                downloadAdapter.data.size
            )
        }, binding.llSelectClick)

        installSafeClick({
        }, binding.llDetailInfo)

        // The view model is registered with AriaManagerHelper before the load starts.
        AriaManagerHelper.register(viewModel)

        // Without a movieId nothing is loaded, and the list stays empty.
        if (movieId != null) {
            viewModel.movieId = movieId
            viewModel.launch({
                viewModel.loadDownloadList(this@EpisodeDownloadActivity, movieId)
                // selectedItems holds every row the loader built, and it is the same list that
                // viewModel.allItems returns.
                downloadAdapter.setList(viewModel.selectedItems)
            }, {}, {})
        }

        viewModel.loadingState.observe(this@EpisodeDownloadActivity) {
            // The bottom bar is hidden only while loading with no rows shown.
            binding.llBottom.isVisible = !(viewModel.loadingState.value!! && downloadAdapter.data.isEmpty())
        }

        viewModel.errorState.observe(this@EpisodeDownloadActivity) {
            downloadAdapter.notifyDataSetChanged()
        }

        viewModel.downloadingState.observe(this@EpisodeDownloadActivity) {
            EpisodeDownloadActionHandler(this, 4)(it)
        }

        viewModel.startingState.observe(this@EpisodeDownloadActivity) {
            downloadAdapter.notifyDataSetChanged()
        }

        // Sticky observers also receive the last event posted before this screen subscribed.
        LiveEventBus.get<Any?>("download_task")
            .observeSticky(this, EpisodeDownloadTaskObserver(this, 0))
        LiveEventBus.get<Any?>("download_task_stop")
            .observeSticky(this, EpisodeDownloadTaskObserver(this, 1))

        viewModel.selectAllState.observe(this@EpisodeDownloadActivity) {
            // While selectAllState is true, the button offers to cancel instead of selecting all.
            binding.llSelectClick.isSelected = viewModel.selectAllState.value!!
            binding.tvSelect.text =
                getString(if (viewModel.selectAllState.value!!) R.string.cancal else R.string.select_all)
        }

        viewModel.allSelectedState.observe(this@EpisodeDownloadActivity) {
            binding.imgSelect.imageTintList =
                getColorStateList(if (viewModel.allSelectedState.value!!) R.color.color_FDFF95 else R.color.color_ffa2a2a2)
            binding.tvSelect.setTextColor(getColor(if (viewModel.allSelectedState.value!!) R.color.black else R.color.color_ffcdcdcd))
        }

        viewModel.completedState.observe(this@EpisodeDownloadActivity) {
            binding.tvDelete.isEnabled = viewModel.completedState.value!!
            binding.title.tvEdit.isEnabled = viewModel.completedState.value!!
            binding.ivDelete.isEnabled = viewModel.completedState.value!!
            binding.tvDelete.setTextColor(getColor(if (viewModel.completedState.value!!) R.color.color_FDFF95 else R.color.color_ffcdcdcd))
            binding.ivDelete.imageTintList =
                getColorStateList(if (viewModel.completedState.value!!) R.color.color_FDFF95 else R.color.color_ffcdcdcd)
        }

        viewModel.totalSizeState.observe(this@EpisodeDownloadActivity) {
            // This reads the current selectedSize rather than the posted value, so it shows the
            // latest total even when postValue calls were merged.
            binding.tvSize.text =
                CommonUtils.formatGigabytes(viewModel.selectedSize)
        }

        viewModel.deleteState.observe(this@EpisodeDownloadActivity) {
            EpisodeDownloadActionHandler(this, 14)(it)
        }

        viewModel.isShowEmptyView.observe(this@EpisodeDownloadActivity) {
            EpisodeDownloadActionHandler(this, 5)(it)
        }

        viewModel.pauseState.observe(this@EpisodeDownloadActivity) {
            downloadAdapter.notifyDataSetChanged()
        }

        viewModel.resumeState.observe(this@EpisodeDownloadActivity) {
            downloadAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // A negative selectedPosition means no row is tracked. Otherwise, once the screen returns,
        // that row is redrawn.
        if (viewModel.selectedPosition >= 0) {
            val data = downloadAdapter.data
            val position = viewModel.selectedPosition
            if (data.size > position) {
                val item = data[position]
                viewModel.launch({
                    // The index is looked up again inside the launched block, so the row is found
                    // where it sits by then.
                    downloadAdapter.notifyItemChanged(downloadAdapter.data.indexOf(item))
                }, {}, {}, false, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed only when the fragment exists, has a dialog and that dialog is
        // showing.
        if (downloadDialog != null && downloadDialog?.dialog != null && downloadDialog?.dialog!!.isShowing) {
            downloadDialog?.dismiss()
        }
    }


    companion object {
        const val REQUEST_CODE = 0
    }
}
