/*
 * Hosts the home tab: a non-swipeable ViewPager2 with four HomePageFragment pages, each given a
 * BannerId value, plus an optional short-video page and an optional web page. A tab strip driven
 * by a CommonNavigator is kept in step with the pager through a page-change callback. initData
 * builds the pages through setupTabs, wires the search and parental-exit buttons, and subscribes
 * to view-model LiveData and event-bus channels before asking the view model to load filter
 * config, ad banner and banner info. setupTabs can run again to add or drop the web tab; it
 * rebuilds fragments, tabTitles and tabValues together and shifts the selected index so the same
 * page stays shown. Parental mode swaps the search and earn bars for a rating badge chosen by
 * region, and each path that shows the search bar reapplies the tint that HomeAnimationUpdater
 * stored as a tag on it.
 */
package com.nornelix.daqiandy.ui.home

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.support2.LiveEventBus2 as LiveDataBus
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.bean.HomeTitleBg
import com.nornelix.daqiandy.bean.TabTitle
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.look.LookQuicklyFragment
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.main.MainTab
import com.nornelix.daqiandy.ui.web.WebViewFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.CoreUtils
import app.binding.HomeFragmentBinding
import app.analytics.KindEvent
import androidx.core.os.bundleOf
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.pager.FragmentListAdapter
import app.view.hooks.installSafeClick

/**
 * Home Page -- Home Tab (首页)
 */
class HomeFragment : BaseMvvmFragment<HomeFragmentBinding, HomeViewModel>(), com.nornelix.daqiandy.ui.setting.SettingCallback {

    override val viewModel: HomeViewModel by viewModels()

    /**
     * Fragment 列表
     */
    val fragments = arrayListOf<Fragment>()

    /**
     * tab tag 和 id 总集
     */
    val tabValues = linkedMapOf<Any, HomeTitleBg?>()

    /**
     * 当前 tabLayout 中指示器
     */
    var indicator: MyLinePagerIndicator? = null

    /**
     * Titles parallel to fragments: index i names the page at pager position i, and the tracker
     * observer looks up the current page's title here.
     */
    val tabTitles = arrayListOf<TabTitle>()

    override fun initData() {
        // When in dorama (short drama) mode, hide the tab bar
        if (RegionUtils.isDorama(DqApplication.getApp())) {
            // Only the strip is hidden; setupTabs below still builds every page.
            binding.titleTabs.visibility = View.GONE
        }

        // Initialize tab data
        setupTabs("", null, false)

        // Search box click
        binding.llSearch.installSafeClick {
            (activity as? MainActivity)?.hideGuide(MainTab.SEARCH)
            // Both search entries open search with an empty query, but only the box also hides the
            // search guide on MainActivity.
            NavigationServiceRouter.home().goSearch(requireActivity(), "")
        }
        // Search icon click
        binding.ivSearch.installSafeClick {
            NavigationServiceRouter.home().goSearch(requireActivity(), "")
        }
        // Exit parental mode
        binding.ivExitParental.installSafeClick {
            // The entered password goes to the view model, and the outcome comes back through
            // passwordResult below.
            showExitPswDialog(requireContext()) { password ->
                viewModel.checkPassword(password)
            }
        }

        // Posted so the tint is applied after work already queued on the view.
        LiveDataBus.with<Any>("home_title_bg").observe(this) {
            binding.llSearch.post {
                // The tag holds the last tint written by HomeAnimationUpdater type 1; it is null
                // until that animation has run, and then the current tint is left alone.
                val tintColor = binding.llSearch.getTag(R.id.tag_search_bg_tint_color) as? Int
                if (tintColor != null) {
                    ViewCompat.setBackgroundTintList(binding.llSearch, ColorStateList.valueOf(tintColor))
                }
            }
        }
        CoreUtils.getSharedInstance().addObserverLife(this, HomeFragment::class.java.simpleName)
        // Reported once per data platform session
        viewModel.reportFirstOpen()

        // Any login change, in or out, refreshes the earn-money area.
        viewModel.loginState.observe(this) { isLoggedIn ->
            updateEarnMoneyState()
        }
        // The posted banner may be null when loadAdBanner decides it should not show, and
        // showHomeBanner receives it as it is.
        viewModel.bannerLiveData.observe(this) { bannerBean ->
            showHomeBanner(bannerBean)
        }
        viewModel.errorMessage.observe(this) { errorMessage ->
            toastShort(errorMessage)
        }

        // Login success -> reload banner
        LiveDataBus.with<Any>("login_success").observe(this) {
            // Reloaded with true here, while the initial load at the end of initData uses false.
            viewModel.loadBannerInfo(true)
        }
        // Parental controls
        LiveEventBus.get<Boolean>("parental_controls").observe(this) {
            // Event value true enters parental mode and false leaves it.
            refreshTopBar(it)
        }
        // Password validation result
        viewModel.passwordResult.observe(this) { (success, errMsg) ->
            if (success) {
                // A correct password leaves parental mode; a failed check shows its message only
                // if there is one.
                refreshTopBar(false)
            } else {
                errMsg?.let { toastShort(it) }
            }
        }

        // Reports with the title of the page currently shown, which relies on tabTitles staying
        // index-aligned with the pager's fragments.
        viewModel.tracker.observe(viewLifecycleOwner) { extra ->
            viewModel.reportClick(tabTitles[binding.homePager.currentItem].title, extra)
        }

        viewModel.loadFilterConfig()
        // Returns at once in dorama mode, before any config or network work.
        viewModel.loadAdBanner()
        viewModel.loadBannerInfo(false)
    }

    override fun onResume() {
        super.onResume()
        LiveEventBus.get<KindEvent>("home_resume_update").post(KindEvent())
        viewModel.refreshOnResume()
        // Reapplies the stored search tint on every resume, after the resume event is posted and
        // the view model refreshed.
        binding.llSearch.post {
            val tintColor = binding.llSearch.getTag(R.id.tag_search_bg_tint_color) as? Int
            if (tintColor != null) {
                ViewCompat.setBackgroundTintList(binding.llSearch, ColorStateList.valueOf(tintColor))
            }
        }
    }

    /**
     * Set up the ViewPager and Tabs; [isLoad] inserts a web tab named [tabName] that opens [value]
     */
    fun setupTabs(tabName: String, value: String?, isLoad: Boolean) {
        // An empty fragment list marks the first call, which registers the page-change callback
        // once and starts from page 0.
        val isFirst = fragments.isEmpty()
        var curIndex = if (isFirst) 0 else binding.homePager.currentItem

        val newFragments = arrayListOf<Fragment>()
        val newTabs = arrayListOf<TabTitle>()

        // Pages 0 to 3 get the values of SELETED, TV, FILM and ANIME in that order, the same order
        // as the titles below.
        newFragments.add(HomePageFragment().apply { arguments = bundleOf("banner_id_param" to bannerIdOf(0).value) })
        newFragments.add(HomePageFragment().apply { arguments = bundleOf("banner_id_param" to bannerIdOf(1).value) })
        newFragments.add(HomePageFragment().apply { arguments = bundleOf("banner_id_param" to bannerIdOf(2).value) })
        newFragments.add(HomePageFragment().apply { arguments = bundleOf("banner_id_param" to bannerIdOf(3).value) })
        newTabs.add(TabTitle(getString(R.string.home_selected)))
        newTabs.add(TabTitle(getString(R.string.home_tv)))
        newTabs.add(TabTitle(getString(R.string.home_film)))
        newTabs.add(TabTitle(getString(R.string.home_anime)))

        // 记录 tab values
        tabValues.clear()
        // Insertion order of the linked map matches pages 0 to 3, and every tab starts with a null
        // title background.
        tabValues[bannerIdOf(0).value] = null
        tabValues[bannerIdOf(1).value] = null
        tabValues[bannerIdOf(2).value] = null
        tabValues[bannerIdOf(3).value] = null

        // Short video tab
        if (ConfigKeys.mmkv.decodeBool(ConfigKeys.SHOW_SHORT_TAB_KEY, true)) {
            // The short-video page is added unless the stored flag is false, giving five pages
            // ahead of any web tab.
            newFragments.add(LookQuicklyFragment())
            newTabs.add(TabTitle(getString(R.string.home_tab_short)))
        }

        if (isLoad) {
            // Stored web tab position, 1 when nothing is stored.
            val webTabIndex = ConfigKeys.mmkv.decodeInt(ConfigKeys.WEB_TAB_INDEX_KEY, 1)
            // Clamped to the page count so the insert stays in range: with five pages and a stored
            // 9 the web tab goes to index 5, the end, and a negative value becomes 0 at the insert
            // below.
            val webIndex = if (webTabIndex > newFragments.size) newFragments.size else webTabIndex
            val url = if (value != null) {
                // Common parameters and mt=0 are appended to the given URL, while a null value
                // leaves the web page's url argument null.
                CommonUtils.appendQueryParams(CommonUtils.appendCommonParams(value), hashMapOf("mt" to "0"))
            } else {
                null
            }
            val webFragment = WebViewFragment()
            webFragment.arguments = Bundle().apply {
                putString("url_key", url)
                putString("web_title", null)
                putInt("enter_type", 1)
                putLong("category_id", 0L)
            }
            // The web entry goes into fragments and tabTitles at the same index, keeping the two
            // lists aligned.
            newFragments.add(
                if (webIndex > 0) webIndex else 0,
                webFragment
            )
            newTabs.add(
                if (webIndex > 0) webIndex else 0,
                TabTitle(tabName, true)
            )
        }
        // The lists are refilled in place, so the adapter and HomeTabAdapter below read these same
        // instances.
        fragments.clear()
        fragments.addAll(newFragments)
        tabTitles.clear()
        tabTitles.addAll(newTabs)
        // Keeps the earlier page in view after the web tab is inserted: with stored index 1 and
        // six pages, a user on page 2 moves to 3, while a user on page 0 stays on 0.
        if (isLoad && !isFirst) {
            val webTabIndex = ConfigKeys.mmkv.decodeInt(ConfigKeys.WEB_TAB_INDEX_KEY, 1)
            val lastIndex = fragments.size - 1
            val webIndex = if (webTabIndex > lastIndex) lastIndex else webTabIndex
            curIndex = if (curIndex < webIndex) curIndex else curIndex + 1
        } else if (!isLoad) {
            val webTabIndex = ConfigKeys.mmkv.decodeInt(ConfigKeys.WEB_TAB_INDEX_KEY, 1)
            // Without a web tab, pages past the stored web position shift back one: with stored
            // index 1, page 3 becomes 2, and on the first call 0 stays 0.
            curIndex = if (curIndex > webTabIndex) curIndex - 1 else curIndex
        } else {
            // A first call that already includes the web tab starts on page 0.
            curIndex = 0
        }

        // A new adapter over the rebuilt list is set on every call.
        val pagerAdapter = FragmentListAdapter(fragments, this)
        binding.homePager.adapter = pagerAdapter
        binding.homePager.isUserInputEnabled = false // Disable swiping
        (binding.homePager.getChildAt(0) as RecyclerView).run {
            // ViewPager2's first child is its internal RecyclerView, and up to five off-screen
            // page views are cached there instead of being rebound.
            setItemViewCacheSize(5)
        }
        // Keep the indicator in sync with the pager
        if (isFirst) {
            // Registered only on the first call, since the pager keeps the callback across adapter
            // changes and a second registration would forward every event twice.
            val titleTabs = binding.titleTabs
            binding.homePager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        titleTabs.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }

                    override fun onPageSelected(position: Int) {
                        titleTabs.onPageSelected(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        titleTabs.onPageScrollStateChanged(state)
                    }
                }
            )
        }

        // A fresh navigator over tabTitles is installed on each call, so the strip shows the
        // rebuilt titles.
        val navigator = CommonNavigator(context)
        navigator.setScrollPivotX(0.65f)
        navigator.setAdapter(HomeTabAdapter(this, tabTitles))
        binding.titleTabs.setNavigator(navigator)
        binding.titleTabs.onPageSelected(binding.homePager.currentItem)

        // A negative index is clamped to 0, and the jump is made without smooth scrolling; the
        // strip is then told the same position.
        binding.homePager.setCurrentItem(if (curIndex < 0) 0 else curIndex, false)
        binding.titleTabs.onPageSelected(if (curIndex < 0) 0 else curIndex)
    }

    /** The parental unlock dialog took the right password: parental mode is turned off. */
    override fun onResult(code: Int, message: String) {
        viewModel.submitPrivacyPassword(message, 0, code)
    }

    override fun onConfirm() {
    }

    override fun onError3(code: Int, message: String) {
    }

    /**
     * Parental controls UI toggle
     */
    fun refreshTopBar(isPrivate: Boolean) {
        // Parental mode hides the earn and search bars and shows the parental bar, and leaving it
        // reverses all three.
        binding.llEarnMoney.visibility = if (!isPrivate) View.VISIBLE else View.GONE
        binding.llSearch.visibility = if (!isPrivate) View.VISIBLE else View.GONE
        binding.llParentalMode.visibility = if (isPrivate) View.VISIBLE else View.GONE
        if (isPrivate) {
            (activity as? MainActivity)?.hideGuide(MainTab.SEARCH)
            val rateLevel = User.getUserPrivacyRating()
            binding.ivRateLevel.setBackgroundResource(
                when {
                    // With no stored rating the badge is cleared, since resource 0 removes the
                    // background.
                    rateLevel == null -> 0
                    // Brazil, Mexico
                    RegionUtils.isBrazilOrMexico(DqApplication.getApp()) -> when {
                        // In Brazil, for example, rating 13 shows ic_brazil_12, while 11 matches
                        // no case and shows no badge.
                        RegionUtils.isBrazil(DqApplication.getApp()) -> when (rateLevel) {
                            0 -> R.drawable.ic_brazil_l
                            10 -> R.drawable.ic_brazil_10
                            12, 13 -> R.drawable.ic_brazil_12
                            14 -> R.drawable.ic_brazil_14
                            16, 17 -> R.drawable.ic_brazil_16
                            18 -> R.drawable.ic_brazil_18
                            else -> 0
                        }
                        // In Mexico, 15 and 17 share ic_mexico_b15, while 16 matches no case and
                        // shows no badge.
                        RegionUtils.isMexico(DqApplication.getApp()) -> when (rateLevel) {
                            0 -> R.drawable.ic_mexico_a
                            12, 13 -> R.drawable.ic_mexico_b
                            15, 17 -> R.drawable.ic_mexico_b15
                            18 -> R.drawable.ic_mexico_c
                            else -> 0
                        }
                        else -> 0
                    }
                    else -> when (rateLevel) {
                        // Every other region uses three badges, with 12, 13 and 17 sharing
                        // ic_india_ua.
                        0 -> R.drawable.ic_india_u
                        12, 13, 17 -> R.drawable.ic_india_ua
                        18 -> R.drawable.ic_india_a
                        else -> 0
                    }
                }
            )
        } else {
            // Leaving parental mode shows the search bar again, so its stored tint is restored.
            binding.llSearch.post {
                val tintColor = binding.llSearch.getTag(R.id.tag_search_bg_tint_color) as? Int
                if (tintColor != null) {
                    ViewCompat.setBackgroundTintList(binding.llSearch, ColorStateList.valueOf(tintColor))
                }
            }
        }
    }

    companion object {
        var sTabIndex = 0

        /**
         * 根据索引, 返回本地的 tab 对应的 BannerId 枚举
         */
        fun bannerIdOf(index: Int): BannerId {
            // Any index outside 0 to 3 falls back to SELETED.
            return when (index) {
                0 -> BannerId.SELETED
                1 -> BannerId.TV
                2 -> BannerId.FILM
                3 -> BannerId.ANIME
                else -> BannerId.SELETED
            }
        }
    }
}
