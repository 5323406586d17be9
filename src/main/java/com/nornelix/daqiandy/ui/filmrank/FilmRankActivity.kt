/*
 * Shows a film ranking screen whose tabs come from tag data loaded by the view model, with one
 * FilmRankFragment page per tag. initData reads the title and ids from the launching intent,
 * requests the tags, and observes two LiveData streams. A tag result builds the tab navigator and
 * the pager. A load failure switches to the empty layout, whose refresh text repeats the same
 * request. movieType, rankType and rankId are kept in fields so that retries and every page get
 * the same values.
 */
package com.nornelix.daqiandy.ui.filmrank

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.binding.FilmRankBinding2
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.download.MagicIndicatorPageListener
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import app.pager.FragmentListAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.nornelix.daqiandy.ui.filmrank.fragment.FilmRankFragment

class FilmRankActivity : BaseMvvmActivity<FilmRankBinding2, BaseViewModel>() {
    companion object {
        const val DEFAULT_CODE = 0
    }
     var indicator: MyLinePagerIndicator? = null
    override val viewModel by viewModels<FilmRankViewModel>()
    private var movieType = 0
    private var rankType = 1
    private var rankId = 0L
    var selectedTab = 0
    override fun initData() {
        val rankTitle = intent.getStringExtra("rank_title")
        // Missing extras fall back to 0, and that value is later compared against tag keys when
        // the first page is picked.
        rankId = intent.getLongExtra("rankId", 0)
        movieType = intent.getIntExtra("movie_type", 0)
        rankType = intent.getIntExtra("rank_type", 0)
        binding.titleBinding.tvTitle.text = rankTitle
        binding.layoutEmpty.refreshText.visibility = View.VISIBLE
        DataPlatformManager.getInstance().reportMovieAction(110)
        viewModel.loadFilmTag(movieType, rankType, rankId)
        binding.titleBinding.llBack.installSafeClick {
            finish()
        }
        binding.layoutEmpty.refreshText.installSafeClick {
            viewModel.loadFilmTag(movieType, rankType, rankId)
        }
        viewModel.filmTagLiveData.observe(this){
            setLoadingVisible(false)
            // Null or empty tags go to the else branch, which shows the empty layout instead of
            // the pager.
            if (it.tags != null && it.tags!!.isNotEmpty()){
                val fragments = ArrayList<Fragment>()
                var currentIndex = 0
                val navigator = CommonNavigator(this@FilmRankActivity)
                navigator.setScrollPivotX(0.65f)
                val  commonAdapter = TabIndicatorAdapter(this, it.tags!!, 2)
                navigator.adapter =commonAdapter
                navigator.isFollowTouch = false
                binding.tabs.navigator = navigator
                val titleContainer = navigator.titleContainer
                titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                titleContainer.dividerDrawable = TextWidthDrawable(this@FilmRankActivity, 0)
                val magicIndicator = binding.tabs
                val scrollListener = MagicIndicatorPageListener(magicIndicator, this@FilmRankActivity, 1)
                binding.viewPager.registerOnPageChangeCallback(scrollListener)
                // There is one page per tag, in tag order, and a null key reaches the fragment as
                // 0L. currentIndex ends at the last tag whose key equals rankId, or stays 0 if
                // none matches; for example, keys 5, 8 and 9 with rankId 8 open on page 1.
                it.tags!!.forEachIndexed { index, rank ->
                    val tagId = rank.key ?: 0L
                    fragments.add(FilmRankFragment().apply {
                        arguments = Bundle().apply {
                            putInt("param1", movieType)
                            putLong("param2", tagId)
                            putInt("param3", rankType)
                        }
                    })
                    if (rank.key != null && rankId == rank.key){
                        currentIndex = index
                    }
                }
                navigator.isEnablePivotScroll = true
                val pageAdapter = FragmentListAdapter(fragments, this)
                binding.viewPager.adapter = pageAdapter
                // The page switch is posted so that it runs after the new adapter assignment, not
                // in the same pass.
                binding.viewPager.post { binding.viewPager.currentItem = currentIndex }
            }else{
                setLoadingVisible(true)
            }

        }
        viewModel.loadFailedLiveData.observe(this) {loading->
            if (loading){
                setLoadingVisible(true)
            }
        }
    }

   /**
    * true shows the empty layout and hides group, and false does the reverse, so the two are never
    * visible together.
    */
   fun setLoadingVisible(isLoading:Boolean){
        if (isLoading){
            binding.layoutEmpty.root.visibility = View.VISIBLE
            binding.group.visibility =View.GONE
        }else{
            binding.layoutEmpty.root.visibility = View.GONE
            binding.group.visibility = View.VISIBLE
        }
    }
}
