/*
 * Shows one pager page per film language, with a tab strip, an empty state and a bottom ad view.
 * initData reads the starting page and movie type from the intent and starts two view-model
 * requests. It then registers observers: a language list rebuilds the tabs and pages,
 * selectedLanguage set to true swaps in the empty state, and isLoading set to true shows and loads
 * the ad. The ad is hidden again by its own listener, a bus event, or an active membership on
 * resume.
 */
package com.nornelix.daqiandy.ui.language

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.jzvd.Jzvd
import com.nornelix.base.base.BaseMvvmActivity
import app.dispatch.AppHelpers
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.language.frg.LanguageFragment
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.ActivityFilmLanguageBinding
import app.logging2.AppHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.pager.FragmentListAdapter
import tracking.FirebaseTracker
import app.view.hooks.installSafeClick
import app.view.hooks.observeLayoutChanges

class FilmLanguageActivity :
    BaseMvvmActivity<ActivityFilmLanguageBinding, LanguageViewModel>() {

    private var selectIndex = 0
    private var movieType=1
    private var pageListener: MagicIndicatorPageListener? = null

    override fun initData() {
        // The page to open on, taken from the intent; it defaults to the first page.
        selectIndex = intent.getIntExtra("select_index", 0)
        movieType = intent.getIntExtra("movie_type", 1)
        // The empty view is filled in up front so that toggleEmptyView only has to change
        // visibility.
        binding.emptyView.emptyImage.visibility= View.VISIBLE
        binding.emptyView.contentText.text = getString(R.string.rlv_empty_data)

        viewModel.requestLanguageList()
        viewModel.fetchLanguages(this)

        binding.backLayout.installSafeClick {
            finish()
        }

        // Each emission rebuilds the navigator, the page listener and the adapter from scratch, so
        // a new list replaces every earlier page.
        viewModel.languagesLiveData.observe(this) { languageList->
            toggleEmptyView(false)
            val commonNavigator = CommonNavigator(this).apply {
                scrollPivotX = 0.65f
                adapter = TabIndicatorAdapter(this@FilmLanguageActivity, languageList)
            }
            commonNavigator.isFollowTouch = false
            binding.titleTabs.navigator = commonNavigator
            // The old callback is dropped first; without this, each emission would stack another
            // listener that keeps driving the indicator.
            pageListener?.let { binding.pager.unregisterOnPageChangeCallback(it) }
            pageListener = MagicIndicatorPageListener(binding.titleTabs, 0).also {
                binding.pager.registerOnPageChangeCallback(it)
            }
            val fragments = languageList.map { item ->
                val v = item.value
                val languageName = item.name
                val fragment = LanguageFragment()
                val bundle = Bundle()
                // A language whose value is null is passed to its fragment as 0L.
                bundle.putLong("param1", v ?: 0L)
                bundle.putString("param2", languageName)
                bundle.putInt("param3", movieType)
                fragment.arguments = bundle
                fragment
            }

            val pagerAdapter = FragmentListAdapter(ArrayList(fragments), this@FilmLanguageActivity)

            binding.pager.adapter = pagerAdapter
            // With saving disabled, the pager does not restore its own page after recreation, so
            // the page always comes from selectIndex.
            binding.pager.setSaveEnabled(false)
            // This runs on every list emission, so a later emission jumps back to selectIndex even
            // after the user has swiped.
            binding.pager.setCurrentItem(selectIndex, false)

            binding.pager.offscreenPageLimit = 1
        }
        viewModel.selectedLanguage.observe(this) { selected ->
            if (selected) {
                toggleEmptyView(true)
            }
        }

        // isLoading carries the ad config's enable flag posted by loadAdsState; a false value
        // leaves the ad view as it is.
        viewModel.isLoading.observe(this) {
            AppHelper.logInfoTagged("NativeAdsView====$it")
            if (it) {
                binding.adsView.visibility = View.VISIBLE
                binding.adsView.initPlacement(this, "language_main_bottom_ads")
                // When the ad view reports back through this listener, it is hidden again.
                binding.adsView.setOnAdsNativeListener {
                    binding.adsView.visibility = View.GONE
                }
            }
        }

        // Only true hides the ad; false events are ignored.
        LiveEventBus.get<Boolean>("film_language_bottom_ad").observe(this) {
            if (it) {
                binding.adsView.visibility = View.GONE
            }
        }
        observeLayoutChanges(binding.adsView, emptyList(), true) { _, _ -> }

        FirebaseTracker.getInstance().trackScreen(this, "FilmLanguageActivity")
    }


    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }
    override fun onResume() {
        super.onResume()
        // This is checked on every resume, so a membership activated elsewhere hides the ad on
        // return; nothing here shows it again.
        val currentEnable = AppHelpers.isMemberActive()
        if (currentEnable) {
            binding.adsView.visibility = View.GONE
        }
    }
    override val viewModel: LanguageViewModel by viewModels()

    /**
     * The empty view and groupView are always set to opposite visibility.
     */
    private fun toggleEmptyView(show: Boolean) {
        if (show) {
            binding.emptyView.rootView.visibility = View.VISIBLE
            binding.groupView.visibility = View.GONE
        } else {
            binding.emptyView.rootView.visibility = View.GONE
            binding.groupView.visibility = View.VISIBLE
        }
    }
}
