/*
 * Builds a two-page download screen: a local downloads page and a WifiDirectFragment page, held in
 * a pager whose swiping is off, so only the tab navigator changes pages. initData creates both
 * pages, fills the navigator with two string titles, and registers a page-change callback that
 * keeps the navigator in step with the pager. Both start on page 0, and the more button opens a
 * bottom sheet.
 */
package com.nornelix.daqiandy.ui.download

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadParentBinding
import app.pager.FragmentListAdapter
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.hugewaves.vidiwave.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class DownloadTabFragment : BaseMvvmFragment<DownloadParentBinding, DownloadViewModel2>() {
    /**
     * Order matches the tabs list in initData: index 0 is the downloads page and index 1 is the
     * WifiDirectFragment page.
     */
    val fragments = ArrayList<Fragment>()
    var selectedIndex = 0
    var pagerIndicator: MyLinePagerIndicator?=null

    override val viewModel: DownloadViewModel2 by viewModels()

     override fun initData() {
        val tabs: List<String> = arrayListOf<String>(
            getString(R.string.detail_download1),
            getString(R.string.data_free_share)
        )
        val fragment = DownloadFragment()
        fragments.add(fragment)
        fragments.add(WifiDirectFragment())

        val commonNavigator = CommonNavigator(context).apply {
             scrollPivotX = 0.65f
            adapter = TabIndicatorAdapter( this@DownloadTabFragment, tabs, 0)
        }

        binding.apply {
            miTitleTabs.navigator = commonNavigator
            miTitleTabs.onPageSelected(0)
         }

        selectedIndex = 0
        // pagerIndicator starts null and nothing here assigns it, so this call does nothing unless
        // it was set first.
        pagerIndicator?.animateTo(selectedIndex, 0, 0)

        LogEventManager.instance.mLogEventUtils.getApkSize()
       val adapter = FragmentListAdapter(fragments, this)
        binding.apply {
         flHomePager.adapter = adapter
        // With user input off, the pager moves only through setCurrentItem, as driven by the tabs.
        flHomePager.isUserInputEnabled=false

        flHomePager.setCurrentItem(0)
        // This cast assumes the pager's first child is its inner RecyclerView and throws
        // otherwise; a cache of 5 keeps page views alive.
        val recyclerView = flHomePager.getChildAt(0) as RecyclerView
        recyclerView.setItemViewCacheSize(5)

        miTitleTabs.run {
            flHomePager.registerOnPageChangeCallback(MagicIndicatorPageListener(this, this@DownloadTabFragment, 0))
        }}

        installSafeClick({
            showBottomListView()
        }, binding.ivMore)
       }

    private fun showBottomListView() {
        DownloadSheetDialogFragment().show(childFragmentManager, "DownloadSheetDialogFragment")
    }
}
