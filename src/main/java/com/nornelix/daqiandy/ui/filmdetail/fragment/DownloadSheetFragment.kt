/*
 * Bottom sheet that lists video items for one track. onCreate reads the track and movie id from
 * arguments. initData closes the sheet when no track arrived; otherwise it wires the list, the
 * close clicks and three event-bus observers, then calls loadContent. That starts a hint update
 * and, for valid members only, fetches an ad state and shows the ad view. onCreateDialog makes the
 * sheet fill the screen height and open expanded.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import app.adapter.VideoQualityAdapter
import app.binding.BottomFilmQualityDownloadFragmentBinding
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import app.support2.LiveEventBus2
import app.util3.RecyclerUtils
import app.view.hooks.installSafeClick

class DownloadSheetFragment : BaseBootSheetDialogFragment<BottomFilmQualityDownloadFragmentBinding>() {
    var adapter: VideoQualityAdapter? = null
    var index: Int = 0
    var track: MovieResult.Track? = null
    private var movieId = 0L
    var selectedIndex = -1
    val items = ArrayList<MovieResult.VideoBean>()
    /**
     * Created lazily on first use inside the ad-fetch coroutine.
     */
    private val viewModel by lazy { AdUserGroupRepository() }

    override fun initData() {
        // The track comes from the arguments read in onCreate; without it the sheet closes and no
        // views or observers are set up.
        track ?: kotlin.run {
            dismiss()
            return
        }
        adapter = VideoQualityAdapter(items)
        binding.downloadList.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.downloadList.layoutManager = linearLayoutManager
        // Divider height is 8dp converted to pixels and truncated, e.g. density 2.75 gives 22.
        RecyclerUtils.addDivider(binding.downloadList, ContextCompat.getColor(requireContext(), R.color.color_2D2D37), (8 * requireContext().resources.displayMetrics.density).toInt())
        adapter?.setOnItemClickListener { _, _, _ ->
            dismiss()
        }

        track?.languageId
        binding.downloadLayout.installSafeClick {
            dismiss()
        }
        //处理下载开始和剩余下载次数
        LiveEventBus2.on("download_start_and_remain_times").observe(this, Observer<Any?> {
            // Any event on this key shows remainLayout, whatever its payload.
            binding.remainLayout.visibility = View.VISIBLE
        })
        //下载界面状态
        LiveEventBus2.on("download_view_state").observe(this, Observer<Any?> {
            // The payload must be an Int, or the cast throws; 0 hides remainLayout and other
            // values leave it unchanged.
            if (it as Int == 0) {
                binding.remainLayout.visibility = View.GONE
            }
        })
        // These observers are tied to this fragment's lifecycle; each download_task event redraws
        // the whole list.
        LiveEventBus.get<Any>("download_task").observe(this, Observer<Any?> {
            adapter?.notifyDataSetChanged()
        })
        loadContent()
    }

    fun loadContent() {
        lifecycleScope.launch {
            // Launched before the membership check, so the hint update runs for members and
            // non-members alike.
            DownloadHintUpdater(this@DownloadSheetFragment)()
        }
        if (!AppHelpers.isMemberValid()) {
            return
        }
        lifecycleScope.launch {
            try {
                // Only a Success holding a non-null bean with enable set shows the ad; an
                // ErrorResult is just logged.
                val result = viewModel.fetchAdUserGroup(1077)
                if (result is Success) {
                    val bean = result.data as AdsStateBean?
                    if (bean != null && bean.enable) {
                        binding.adsView.visibility = View.VISIBLE
                        binding.adsView.playVideo(bean.width, bean.pictureUrl, "", bean.height)
                        // The setOnAdsListener callback closes the sheet.
                        binding.adsView.setOnAdsListener {
                            dismiss()
                        }
                    }
                } else if (result is ErrorResult) {
                    AppHelper.logPlain("getVipReportState: ResState.===" + result.exception)
                }
            } catch (e: Exception) {
                // Any exception from the fetch or the view updates is logged instead of escaping
                // the coroutine.
                AppHelper.logCrash(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional; without them index stays 0, track stays null and movieId stays
        // 0, so initData dismisses.
        arguments?.run {
            index = getInt(ARG_PARAM1)
            // The track must have been stored as a Serializable of this type, or the cast throws.
            track = getSerializable(ARG_PARAM2) as MovieResult.Track?
            getLong(ARG_PARAM3)
            movieId = getLong(ARG_PARAM4)
            getInt(ARG_PARAM5)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            if (bottomSheet != null) {
                // Runs on every show: the sheet container is stretched to full height and
                // expanded, so it opens fully rather than at peek height.
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"
        private const val ARG_PARAM5 = "param5"
    }
}
