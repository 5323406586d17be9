package com.nornelix.daqiandy.ui.main

import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ActivityMainBinding
import app.language.AppLanguageFragmentDialogListener
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.service.MyFirebaseMessagingService
import com.nornelix.daqiandy.bean.FInitBean
import com.nornelix.daqiandy.bean.OnUpdateDialogDismissListener
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.member.renewRemindCheck
import parsing.LongParser
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.ui.home.HomeFragment
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.sports.SportsFragment
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import java.lang.ref.WeakReference

/**
 * 主页：底部导航的四个标签页（首页、片库、体育、我的），由 ViewPager2 承载。
 * Menu item ids are the tab positions, so selectedTab, the pager item and the menu item agree.
 */
class MainActivity :
    BaseMvvmActivity<ActivityMainBinding, MainViewModel>(),
    OnUpdateDialogDismissListener,
    AppLanguageFragmentDialogListener {

    override val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        MainActivityViewModelStoreProvider(this),
        MainViewModelFactoryProvider(this),
        MainActivityCreationExtrasProvider(this),
    )

    val tabs = listOf(
        NavigationData(HomeFragment(), NavigationAnimation.HOME, R.string.main_tab_home),
        NavigationData(FilterFragment(), NavigationAnimation.FILTER, R.string.main_tab_filter),
        NavigationData(SportsFragment(), NavigationAnimation.SPORTS, R.string.main_tab_sports),
        NavigationData(MineFragment(), NavigationAnimation.MINE, R.string.main_tab_mine),
    )

    var selectedTab = 0

    /** The home page of the selected banner, set by HomePageFragment when it resumes. */
    var homeFragment: HomePageFragment? = null
    val homePageFragment: HomePageFragment? get() = homeFragment
    var selectedBannerId: Any? = null

    var updateFragment: UpdateDialogFragment? = null

    /** A filter value that arrived before FilterFragment was added. */
    var lastTimestamp: Long? = null

    var stopped = false
    var guidesShown = false
    var suppressGuideOnPause = false
    var homeGuideViewRef: WeakReference<android.view.View>? = null
    var tipTextView: TextView? = null
    var tipImageView: ImageView? = null

    /** Dialogs opened over the main screen, closed together by dismissActivityDialog. */
    val bottomSheets = ArrayList<androidx.fragment.app.DialogFragment>()

    override fun initData() {
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.viewPager.adapter = MainPagerAdapter(this, tabs)
        val menu = binding.bottomNavigation.menu
        tabs.forEachIndexed { index, tab -> menu.add(Menu.NONE, index, index, tab.title).setIcon(tab.anim.icon) }
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            binding.viewPager.setCurrentItem(item.itemId, false)
            updateSelectedIcon(item)
            selectedTab = item.itemId
            updateFloatingViewVisibility()
            LiveEventBus.get<Any>("main_tab_click").post(item.itemId)
            true
        }
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            LiveEventBus.get<Any>("main_tab_click").post(item.itemId)
        }

        viewModel.serverListLiveData.observe(this, Observer { MainActivityCallback(this, 13).invoke(it) })
        viewModel.vipPayConfigLiveData.observe(this, Observer { MainActivityCallback(this, 5).invoke(it) })
        viewModel.vipNoticeLiveData.observe(this, Observer { MainActivityCallback(this, 12).invoke(it) })
        // A user who became (or stopped being) an agent gets the redeem entry refreshed.
        viewModel.contentLiveData.observe(this, Observer { MainActivityCallback(this, 4).invoke(it) })
        LiveEventBus.get<Any>(HOME_SPORTS).observe(this, Observer { MainActivityCallback(this, 6).invoke(it) })
        LiveEventBus.get<Any>(HOME_REWARDS).observe(this, Observer { MainActivityCallback(this, 10).invoke(it) })
        LiveEventBus.get<Any>(LOG_OUT_HOME_MINE).observe(this, Observer { MainActivityCallback(this, 8).invoke(it) })

        // A language chosen in the app-language dialog is applied (the screen restarts in it).
        viewModel.eventBus.observe(this, Observer { MainActivityCallback(this, 1).invoke(it) })
        LiveEventBus.get<Any>("vip_user_pre_info").observe(this, MainEventObserver(this, 0))
        LiveEventBus.get<Any>("fcm_token").observe(this, MainEventObserver(this, 3))
        // The splash posts a deep link's mid before this screen exists, so the last one is
        // delivered here; MainEventObserver clears it with an empty string once opened.
        LiveEventBus.get<Any>("custom_deeplink").observeSticky(this, MainEventObserver(this, 7))
        LiveEventBus.get<Any>("home_resume_update").observe(this, MainEventObserver(this, 10))

        // The language picker opens on the first start when the app offers several languages.
        viewModel.woolGroupLiveData.observe(this, Observer { MainActivityCallback(this, 0).invoke(it) })
        viewModel.loadLanguageList()
        // The purchase page's layout (web or native) is the one the server names for this channel, fetched once a day.
        viewModel.launch({ VipPageTypeSaver(viewModel)() }, {}, {}, false, false)
        // A member whose membership ends soon is reminded to renew (the server says when).
        viewModel.launch({ VipManager.lazyHolder.value.renewRemindCheck(MainActivityCallback(this, 3)) }, {}, {}, false, false)
        viewModel.checkVersionUpdate(this)
        openStartPush()
    }

    /** A push that started the app (kept by the splash) opens the screen its category names. */
    private fun openStartPush() {
        val pushBean = DqApplication.mCodeStartPushBean ?: return
        DqApplication.mCodeStartPushBean = null
        with(MyFirebaseMessagingService) { resolvePushIntent(pushBean) }.first?.let { startActivity(it) }
    }

    /** An install link that arrived while this screen was stopped; it opens on the next start. */
    var tempFInitBean: FInitBean? = null

    override fun onStart() {
        super.onStart()
        stopped = false
        tempFInitBean?.let {
            tempFInitBean = null
            handleFInitLink(it)
        }
    }

    /** Opens the film that an install link names by its id; a target that is no number opens nothing. */
    fun handleFInitLink(bean: FInitBean) {
        val filmId = bean.linkTarget?.let { LongParser.parse(it) } ?: return
        VideoContentLauncher.startVideoActivity(this, filmId, inputType = "506")
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    fun updateSelectedIcon(item: MenuItem) {
        item.isChecked = true
    }

    /** Goes back to the first tab. */
    fun resetNavigation() {
        selectedTab = 0
        binding.viewPager.setCurrentItem(0, false)
        binding.bottomNavigation.selectedItemId = binding.bottomNavigation.menu.getItem(0).itemId
    }

    fun dismissActivityDialog() {
        bottomSheets.forEach { if (it.isAdded) it.dismissAllowingStateLoss() }
        bottomSheets.clear()
    }

    /**
     * Shows the first-start home guide once, over [anchor] (the home page's guide view); a later
     * call does nothing until guidesShown is cleared again, as a language that needs no restart does.
     */
    fun showHomeGuides(anchor: android.view.View) {
        if (guidesShown) return
        guidesShown = true
        homeGuideViewRef = WeakReference(anchor)
        app.util3.GuideManager.getInstance().addGuidesShown(true)
    }

    /**
     * The user reached what the guide points at ([tab]), so that guide is done: a later language
     * change shows it no more.
     */
    fun hideGuide(tab: MainTab) {
        if (tab == MainTab.SEARCH) homeGuideViewRef = null
    }

    /** The floating redeem entry stands over the home tab only. */
    fun updateFloatingViewVisibility() {
        binding.sellersManagement.visibility = if (selectedTab == 0) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** The redeem-code entry opens the sales redeem page (or loads its address first) when tapped. */
    fun updateRedeemEntry() {
        binding.sellersManagement.setOnClickListener { MainActivityCallback(this, 2).invoke(it) }
    }

    override fun onLanguageDialogDismissed() {
        // With the language settled, the version check goes ahead, as it does when there is only one language.
        viewModel.checkVersionUpdate(this)
    }

    override fun onUpdateDialogDismiss() {
        // Once the update dialog closes, the home screen goes on as when no update is offered.
        viewModel.pendingFlag = true
        homePageFragment?.checkFirstRechargeGuide()
    }

    private class MainPagerAdapter(activity: FragmentActivity, val tabs: List<NavigationData>) :
        FragmentStateAdapter(activity) {
        override fun getItemCount() = tabs.size

        override fun createFragment(position: Int): Fragment = tabs[position].fragment
    }
}
