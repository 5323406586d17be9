/*
 * Shows a season's episodes as a six-column grid in a bottom sheet, built from the episode list in
 * the arguments. initView copies that list into the view model, and setupEpisodeLists builds both
 * adapters from it. When there are 50 or more episodes, a horizontal strip of range labels
 * switches the grid between groups of 50. Lists posted through updateEpisodes take the same path
 * via the LiveData observer. updateAdapterList sets the grid order, and a long-click on an episode
 * sends its number to the holder given to showDialog.
 */
package com.nornelix.daqiandy.ui.shortplay.frg

import app.adapter.MultiTypeAdapter
import app.adapter.SelectableListAdapter
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.ui.shortplay.ShortPlayActivityHolder
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import app.binding.ShortPlaySelectEpisodeBinding
import app.decoration.EdgeSpacingDecoration
import app.common.setThrottledLongClick
import app.util3.RecyclerUtils

class ShortPlaySelectEpisodeFragment :
    BaseBootSheetDialogMvvmFragment<ShortPlaySelectEpisodeBinding, ShortPlayViewModel>() {
    /**
     * Set only by showDialog; while it is null, the episode long-click handler does nothing.
     */
    var activityHolder: ShortPlayActivityHolder? = null
    var episodeAdapter: MultiTypeAdapter? = null
    /**
     * Null when the "previous_episode_count" argument is missing or is -1; it is handed to the
     * adapter as inner.
     */
    var previousEpisodeCount: Int? = null
    /**
     * Kept so the spacing decoration is added once, because setupEpisodeLists runs again for every
     * posted list.
     */
    var itemDecoration: EdgeSpacingDecoration? = null
    var imageView: ImageView? = null
    var frameLayout: FrameLayout? = null

    override val viewModel: ShortPlayViewModel by viewModels()

    companion object {
        /** Shows this new list of episodes in the sheet. */
        @JvmStatic
        fun updateEpisodes(fragment: ShortPlaySelectEpisodeFragment, list: ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            fragment.viewModel.episodesLiveData.value = list as ArrayList<SeasonEpisodeBean>
        }
    }

    override fun initView() {
        // This flag chooses the grid order in updateAdapterList: true shows episodes by descending
        // number, false by ascending number.
        viewModel.loading = arguments?.getBoolean("currency_enter_has_reversed", false) ?: false
        // the title argument is read but not kept
        arguments?.getString("title_param")
        viewModel.episodeList = arguments?.getParcelableArrayList("episode_list_param")
        // Without an episode list the method stops here, so neither the observer nor the expand
        // click listener is registered.
        if (viewModel.episodeList == null) {
            return
        }
        viewModel.expanded = false
        viewModel.items.clear()
        // Each bean is copied with the last two constructor flags false; if several are marked
        // selected, the last one's id wins, and a null id becomes -1.
        viewModel.episodeList?.forEach { bean ->
            viewModel.items.add(
                SeasonEpisodeBean(
                    bean.id,
                    bean.number,
                    bean.title,
                    bean.onlineTime,
                    bean.isSelected,
                    bean.state,
                    false,
                    false
                )
            )
            if (bean.isSelected == true) {
                viewModel.selectedEpisodeId = bean.id ?: -1L
            }
        }
        // The expand button shows only for 30 or more episodes not yet expanded: 29 hides it, and
        // 30 shows it.
        if (!viewModel.expanded && viewModel.items.size > 29) {
            binding.expandView.visibility = View.VISIBLE
        } else {
            binding.expandView.visibility = View.GONE
        }
        viewModel.episodesLiveData.observe(this) { list ->
            viewModel.items = list
            if (!viewModel.expanded && viewModel.items.size > 29) {
                binding.expandView.visibility = View.VISIBLE
            } else {
                binding.expandView.visibility = View.GONE
            }
            // mark the selected episode when the playing group is the one shown
            if (viewModel.displayGroup == viewModel.playingGroup) {
                // This only adds marks; beans already flagged selected in the posted list stay
                // flagged.
                for (bean in viewModel.items) {
                    if (bean.id == viewModel.selectedEpisodeId) {
                        bean.isSelected = true
                    }
                }
            }
            setupEpisodeLists()
        }
        setupEpisodeLists()
        // This only sets the flag and hides the button, and the grid is not rebuilt here.
        binding.expandView.setOnClickListener {
            viewModel.expanded = true
            binding.expandView.visibility = View.GONE
        }
    }

    fun setupEpisodeLists() {
        // 先按50集為一組生成分組數據與pending ids
        if (viewModel.items.size >= 50) {
            // 有分頁情況
            binding.numList.visibility = View.VISIBLE
            // With 120 episodes this gives groups of 50, 50 and 20, each labelled in pendingIds.
            viewModel.historyList = CommonUtils.chunkList(50, viewModel.items) as List<List<SeasonEpisodeBean>>
            viewModel.pendingIds.clear()
            for (chunk in viewModel.historyList!!.indices) {
                val group = viewModel.historyList!![chunk]
                if (group.isNotEmpty()) {
                    val firstItem = group.first()
                    val lastItem = group.last()
                    // Labels always run low to high: a group numbered 100 down to 51 reads
                    // "51-100", and a null number counts as 0.
                    val rangeText = if ((firstItem.number ?: 0) < (lastItem.number ?: 0)) {
                        "${firstItem.number ?: 0}-${lastItem.number ?: 0}"
                    } else {
                        "${lastItem.number ?: 0}-${firstItem.number ?: 0}"
                    }
                    viewModel.pendingIds.add(rangeText)
                }
            }

            // From here items holds only the first group, so any later reader of items sees those
            // 50 entries and not the whole season.
            viewModel.items = viewModel.historyList!![0].toMutableList() as ArrayList<SeasonEpisodeBean>
        } else {
            // 無分頁情況，直接顯示娀列表
            binding.numList.visibility = View.GONE
        }

        // getInt returns -1 when the key is absent, and the next step maps that to null.
        previousEpisodeCount = arguments?.getInt("previous_episode_count", -1)
        if (previousEpisodeCount == -1) {
            previousEpisodeCount = null
        }
        val ads_list = arguments?.getLongArray("ADS_EPISODE_LIST")
        val adapter = MultiTypeAdapter(
            R.layout.item_short_select_episode,
            viewModel.items as MutableList<Any?>,
            4
        )
        adapter.inner = previousEpisodeCount
        adapter.marker = ads_list
        episodeAdapter = adapter

        binding.episodesList.adapter = adapter
        // The six grid columns match the six-column count passed to the spacing decoration below.
        binding.episodesList.layoutManager = GridLayoutManager(activity, 6)
        if (itemDecoration == null) {
            // 8dp horizontal and 20dp vertical spacing are converted to pixels for this screen's
            // density.
            val horizontalSpacing = RecyclerUtils.dpToPx(context, 8f)
            val verticalSpacing = RecyclerUtils.dpToPx(context, 20f)
            val decoration = EdgeSpacingDecoration(6, horizontalSpacing, verticalSpacing, false)

            itemDecoration = decoration
            binding.episodesList.addItemDecoration(decoration)
        }
        // The grid is filled through updateAdapterList so that the ordering rule applies on the
        // first display as well.
        updateAdapterList(viewModel.items)
        episodeAdapter?.let { adapter ->
            adapter.setThrottledLongClick { position ->
                activityHolder?.setEpNumber((adapter.data[position] as SeasonEpisodeBean).number)
            }
        }
        val pendingAdapter =
            SelectableListAdapter(viewModel.pendingIds as MutableList<Any>)

        binding.numList.adapter = pendingAdapter
        binding.numList.layoutManager =
            LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }

        // The callback receives the label's position, which indexes the historyList group that the
        // label was built from.
        pendingAdapter.setThrottledLongClick {
            updateAdapterList(ArrayList(viewModel.historyList!![it]))
        }
    }

    fun updateAdapterList(newItems: ArrayList<SeasonEpisodeBean>) {
        // 保護 viewModel 中的相關狀態變數
        if (viewModel.currentPage == -1)
            viewModel.currentPage = 0
        // True only when the first number is above the second; lists of zero or one item count as
        // ascending.
        val firstNumberIsMax =
            newItems.size > 1 && (newItems[0].number ?: 0) > (newItems[1].number ?: 0)
        // 1) 转为 MutableList
        val mutableList = mutableListOf<SeasonEpisodeBean>()
        newItems.forEach { item -> mutableList.add(item) }
        // The list is reversed when its order differs from the wanted one: with loading false,
        // 10,9,8 becomes 8,9,10, and with loading true, 1,2,3 becomes 3,2,1.
        if (viewModel.loading != firstNumberIsMax) {
            episodeAdapter?.setList(mutableList.reversed().toMutableList())
        } else {
            episodeAdapter?.setList(mutableList)
        }
    }

    override fun onStart() {
        super.onStart()
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.delegate.findViewById<View>(R.id.design_bottom_sheet)!!

        val params = bottomSheet.layoutParams
        // The sheet is fixed at 371dp, for example 1020 px at a density of 2.75.
        params.height = (371 * requireContext().resources.displayMetrics.density).toInt()

        // lay the sheet out again with its new height
        view!!.run {
            post { requestLayout() }
        }
    }

    /**
     * The holder is stored before show so that the long-click handler built in initView can reach
     * it.
     */
    fun showDialog(manager: FragmentManager, activityHolder: ShortPlayActivityHolder) {
        this.activityHolder = activityHolder
        show(manager, "ShortPlaySelectEpisodeFragment")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.delegate.findViewById<View>(R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            val windowHeight = Resources.getSystem().displayMetrics.heightPixels//设置弹窗展开更高
            val behavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheet.layoutParams.height = (371 * requireContext().resources.displayMetrics.density).toInt()
            // A peek height of the full screen height lets the 371dp sheet open entirely rather
            // than at a partial peek.
            behavior.setPeekHeight(windowHeight)
            behavior.setDraggable(true)

        }


        return dialog
    }
}
