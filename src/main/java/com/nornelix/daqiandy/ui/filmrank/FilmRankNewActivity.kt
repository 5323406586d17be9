/*
 * Shows a film ranking screen with a rank header, a row of tag tabs and a pager of
 * FilmRankFragment pages, one per tag. initData registers its observers first. It then copies the
 * intent's rankId, movie type and rank type into the view model, sets up the header, and calls
 * reloadData last, so the first result already has observers. Picking a header tab changes
 * viewModel.currentIndex and reloads. Each tag result removes the old fragments and rebuilds the
 * tabs, pages and adapter from the shared fragments list.
 */
package com.nornelix.daqiandy.ui.filmrank

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.adapter.FragmentPagerAdapter
import app.binding.FilmRankBinding3
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.filmdetail.fragment.SlideTabSelectedDispatch
import com.nornelix.daqiandy.widgets.RankTabCallback
import com.nornelix.daqiandy.ui.filmrank.fragment.FilmRankFragment
import com.hugewaves.vidiwave.R
import app.analytics.EventTracker

class FilmRankNewActivity : BaseMvvmActivity<FilmRankBinding3, FilmRankViewModel>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override val viewModel by viewModels<FilmRankViewModel>()

    /**
     * Holds the current pages; the observer clears and refills this same list on each non-empty
     * tag result.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * Set to false after the first result that arrives while currentTagId is positive, so the
     * second dispatch is posted at most once per activity instance.
     */
    private var needsScroll: Boolean = true
    private lateinit var mFragmentAdapter: FragmentPagerAdapter
    private var tabSelectionListener: TabSelectionListener? = null
    @JvmField
    var inputEnabled = true


    override fun initData() {
        EventTracker.logRankEvent(0, null)
        viewModel.filmTagLiveData.observe(this) {
            setEmptyVisible(false)
            val tags = it.tags
            // This is an alias of fragments, not a copy, so clearing it below also empties the
            // field.
            val localFragment: ArrayList<Fragment> = fragments
            // Null or empty tags show the empty state, drop all tabs and hide the pager.
            if (tags.isNullOrEmpty()) {
                setEmptyVisible(true)
                binding.filmTagTabs.removeAllTabs()
                binding.viewPager.visibility = View.GONE
            } else {
                binding.viewPager.visibility = View.VISIBLE
                //移除Fragment
                supportFragmentManager.beginTransaction().apply {
                    // Old fragments are removed from the fragment manager and committed
                    // synchronously, so the removal is finished before the list is cleared and
                    // refilled.
                    for (index in localFragment.indices) {
                        this.remove(localFragment[index])
                    }
                }.commitNowAllowingStateLoss()
                localFragment.clear()

                //刷新tab
                binding.filmTagTabs.removeAllTabs()
                it.tags?.forEachIndexed { _, rank ->
                    //tab
                    binding.filmTagTabs.newTab()
                        .apply {
                            customView = LayoutInflater.from(this@FilmRankNewActivity)
                                .inflate(R.layout.item_rank_tag_layout, null).apply {
                                    findViewById<TextView>(R.id.tv_rank_tag).text = rank.value
                                }
                            // The tab's tag holds the rank key, which may be null.
                            tag = rank.key
                        }.also { tab ->
                            binding.filmTagTabs.addTab(tab)
                        }
                    //fragment
                    val movieType = viewModel.currentIndex
                    // A null key reaches the page as 0L. Movie type and rank type come from the
                    // view model, so every page of one result shares them.
                    val tagId = rank.key ?: 0L
                    val rankType = viewModel.pageNumber
                    localFragment.add(FilmRankFragment().apply {
                        arguments = Bundle().apply {
                            putInt("param1", movieType)
                            putLong("param2", tagId)
                            putInt("param3", rankType)
                        }
                    })
                }
                // A new adapter is built for each result rather than updating the previous one.
                mFragmentAdapter = FragmentPagerAdapter(
                    this@FilmRankNewActivity.supportFragmentManager,
                    this@FilmRankNewActivity.lifecycle,
                    localFragment
                )
                binding.viewPager.adapter = mFragmentAdapter
                binding.filmTagTabs.post(SlideTabSelectedDispatch(binding.filmTagTabs, 1))
                // The previous listener is detached before a new one is added, so repeated results
                // leave only one TabSelectionListener attached.
                tabSelectionListener?.let { binding.filmTagTabs.removeOnTabSelectedListener(it) }
                tabSelectionListener = TabSelectionListener(this, 0).also { binding.filmTagTabs.addOnTabSelectedListener(it) }
                // Tab 0 is styled as selected by hand, with a dark colour and bold text.
                binding.filmTagTabs.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_rank_tag)
                    ?.apply {
                        setTextColor(resources.getColor(R.color.color_232323))
                        setTypeface(null, Typeface.BOLD)
                    }
                if (needsScroll && viewModel.currentTagId > 0) {
                    needsScroll = false
                    binding.filmTagTabs.post(SlideTabSelectedDispatch(this, 2))
                }
            }
        }
        viewModel.loadFailedLiveData.observe(this) { loading ->
            setEmptyVisible(loading)
        }

        // Missing extras default to 0, and a currentTagId of 0 skips the one-time dispatch in the
        // observer.
        viewModel.currentTagId = intent.getLongExtra("rankId", 0)
        viewModel.currentIndex = intent.getIntExtra("movie_type", 0)
        viewModel.pageNumber = intent.getIntExtra("rank_type", 0)

        binding.rankTab.apply {
            // Only rank types 1 and 2 configure the header; any other value leaves it as it is.
            when (viewModel.pageNumber) {
                1 -> {
                    setRankType(1)
                }
                2 -> {
                    setRankType(2)
                }
                else -> {
                }
            }
            // Maps movie type to header tab position: 1 to 1, 2 to 0, 3 to 2, 5 to 3, and anything
            // else to 0.
            val selectIndex = when (viewModel.currentIndex) {
                1 -> {
                    1
                }
                2 -> {
                    0
                }
                3 -> 2
                5 -> 3
                else -> {
                    0
                }
            }
            selectedIndex = selectIndex
            tabLayout.onPageSelected(selectIndex)
            pagerIndicator?.animateTo(0, selectIndex, 0L)
            setRinkTabListener(object : RankTabCallback {
                override fun onRinkClick(v: View?, index: Int) {
                    var index = index
                    // Reverses the mapping above before reloading. Position 2 sets movie type 3
                    // and position 3 sets 5, so opening with movie_type 5 selects tab 3, and
                    // tapping it gives 5 again. Position 0 yields type 0, even though type 2 also
                    // selects that tab. Any other position is used unchanged.
                    when (index) {
                        // The header's Back closes the screen.
                        -1 -> {
                            finish()
                            return
                        }
                        0 -> {
                            index = 0
                        }
                        1 -> {
                            index = 1
                        }
                        2 -> {
                            index = 3
                        }
                        3 -> {
                            index = 5
                        }
                    }
                    viewModel.currentIndex = index
                    reloadData()
                }
            })
        }

        // An empty adapter over the shared list is attached first, and the observer replaces it
        // once tags arrive.
        mFragmentAdapter = FragmentPagerAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.adapter = mFragmentAdapter
        binding.viewPager.isUserInputEnabled = true
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this, 0))
        DataPlatformManager.getInstance().reportMovieAction(
            110
        )
        reloadData()
    }

    /**
     * The arguments follow loadFilmTag's order of movie type, rank type and tag id.
     */
    fun reloadData() {
        viewModel.loadFilmTag(viewModel.currentIndex, viewModel.pageNumber, viewModel.currentTagId)
    }

    fun setEmptyVisible(v:Boolean){
        binding.emptyState.root.visibility = if (v){
            View.VISIBLE
        }else{
            View.GONE
        }

    }
}
