/*
 * Builds a sports screen of title tabs above a ViewPager2, with pages chosen by a region check.
 * When RegionUtils.isBrazilOrMexico is true, it shows two SportTypeFragment pages with "id"
 * arguments 2 and 3 under football and basketball titles. Otherwise it shows a single
 * CricketFragment under a cricket title and hides the subscribe icon. initData fills the shared
 * fragments list before FragmentListAdapter receives it, so the page order must match the title
 * order. Swiping is off, so page changes reach the tabs through MagicIndicatorPageListener, and
 * tab taps go through switchTab.
 */
package com.nornelix.daqiandy.ui.sports

import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.pager.FragmentListAdapter
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicTask
import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import com.nornelix.daqiandy.ui.download.MagicIndicatorPageListener
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sporttype.SportTypeFragment
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.hugewaves.vidiwave.R
import app.binding.FragmentSportsBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SportsFragment : BaseMvvmFragment<FragmentSportsBinding, SportsViewModel>() {
    override val viewModel: SportsViewModel by viewModels<SportsViewModel>()

    /**
     * Pages are added in tab order, and this list is handed to the pager adapter as is.
     */
    val fragments = arrayListOf<Fragment>()
    var currentIndex = 0
    var indicator: MyLinePagerIndicator? = null

    override fun initData() {
        // The same region check runs again when building the titles, and both results must agree
        // or titles and pages fall out of step.
        if (RegionUtils.isBrazilOrMexico(requireContext())) {
            fragments.add(SportTypeFragment().apply {
                arguments = bundleOf("id" to 2)
            })
            fragments.add(SportTypeFragment().apply {
                arguments = bundleOf("id" to 3)
            })
        } else {
            fragments.add(CricketFragment())
            // INVISIBLE still keeps the icon's space in the layout, so the header does not shift.
            binding.subscribeIcon.visibility = View.INVISIBLE
        }

        val params = binding.rootContainer.layoutParams as FrameLayout.LayoutParams
        // Converts 50 dp to pixels and truncates the result, so a density of 2.75 gives 137 px.
        params.topMargin = (requireContext().resources.displayMetrics.density * 50).toInt()
        binding.rootContainer.layoutParams = params

        val categoryList: ArrayList<String> = if (RegionUtils.isBrazilOrMexico(requireContext())) {
            arrayListOf<String>(
                getString(R.string.football),
                getString(R.string.basketball),
            )
        } else {
            arrayListOf<String>(getString(R.string.cricket))
        }
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setScrollPivotX(0.65f)
        commonNavigator.adapter = TabIndicatorAdapter(this, categoryList, 13)
        binding.titleTabs.navigator = commonNavigator
        binding.titleTabs.onPageSelected(0)
        currentIndex = 0
        indicator?.animateTo(0, 0, 0)

        val adapter = FragmentListAdapter(fragments, this@SportsFragment)
        binding.viewPager.adapter = adapter
        // With swiping disabled, the page changes only through setCurrentItem calls, such as those
        // reached from tab taps.
        binding.viewPager.isUserInputEnabled = false
        // The next line assumes the pager's first child is its internal RecyclerView and keeps up
        // to 3 offscreen item views cached.
        binding.viewPager.setCurrentItem(0)
        (binding.viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(3)
        binding.viewPager.registerOnPageChangeCallback(
            MagicIndicatorPageListener(
                binding.titleTabs,
                this@SportsFragment, 9
            )
        )
        binding.subscribeIcon.setOnClickListener {
            CharacterTopicTask(this, 5).invoke()
        }
    }

    /** A tab title was tapped. */
    fun switchTab(index: Int) {
        // Handling goes to IndexedCallbackLambda, which receives the tapped index and this
        // fragment and is invoked with a null argument.
        IndexedCallbackLambda(index, this, 12).invoke(null)
    }
}
