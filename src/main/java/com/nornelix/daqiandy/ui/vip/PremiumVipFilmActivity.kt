/*
 * Screen that lists films in a grid with pull-to-refresh and load-more, above a header showing
 * either a non-premium card or a premium card with a valid-till line. initData wires everything in
 * one pass: VipViewModel2 LiveData and the "login_success" bus event are observed through
 * FunctionObserver wrappers around PremiumVipFilmCallback instances told apart by a number, while
 * refresh, load-more and long-click go to PremiumVipFilmListener instances. After the observers
 * are in place it starts loading and sets the header from the current login state.
 * refreshLoginState picks the header, and bindVipPermission turns a permission id into an icon and
 * label.
 */
package com.nornelix.daqiandy.ui.vip

import app.adapter.FilmListAdapter
import app.analytics.EventTracker
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.dialog.DialogClickListener
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.VipPermission
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.setting.FunctionObserver
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import app.binding.FilmPremiumVipBinding
import app.decoration.GridSpacingDecoration
import app.util3.RecyclerUtils
import compat.ColorCompat.getDrawable as getDrawableFromRes
import app.util3.AppHelper.loadImage
import app.util3.AppHelper.loadResourceImage
import app.dispatch.AppHelpers
import app.common.setThrottledLongClick
import app.logging2.AppHelper
import app.store.UserSession
import app.support2.DeviceInfo
import app.support2.LiveEventBus2
import app.view.hooks.installSafeClick
import java.util.ArrayList

class PremiumVipFilmActivity : BaseMvvmActivity<FilmPremiumVipBinding, VipViewModel2>() {

    /**
     * Activity-scoped model; the viewModel override returns this same instance to the base class.
     */
    private val viewModel2 : VipViewModel2 by viewModels()

    var adapter: FilmListAdapter? = null
    /**
     * Registered during construction, since an activity result launcher must be registered before
     * the activity is started.
     */
    val resultLauncher = registerForActivityResult(StartActivityForResult(), PremiumVipFilmListener(this))

    companion object {
        const val NO_VALUE = 0
    }

    override fun initData() {
        EventTracker.logHomePremiumEvent(1, null)
        // Tablets get 4 columns, other devices 3; the decoration below uses the same count.
        val columnCount = if (DeviceInfo.isTablet(this)) 4 else 3
        binding.recycler.setLayoutManager(WrapGridLayoutManager(this, columnCount))
        // Both spacings are dp converted to pixels, e.g. 42 and 30 px at density 3.
        val decoration = if (DeviceInfo.isTablet(this)) GridSpacingDecoration(
            4,
            (resources.displayMetrics.density * 14).toInt(),
            (resources.displayMetrics.density * 10).toInt()
        ) else GridSpacingDecoration(
            3,
            (resources.displayMetrics.density * 14).toInt(),
            (resources.displayMetrics.density * 10).toInt()
        )
        RecyclerUtils.addDecoration(binding.recycler, decoration)
        // The adapter starts with an empty list and shows the empty view until items arrive.
        adapter = FilmListAdapter(ArrayList())
        binding.recycler.setAdapter(adapter)
        // 空视图
        val emptyView: View =
            LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false)
        adapter!!.setEmptyView(emptyView)
        // Each registration gets its own PremiumVipFilmListener instance.
        adapter!!.setThrottledLongClick(PremiumVipFilmListener(this))
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)

        // Every source gets its own PremiumVipFilmCallback with a distinct number (7, 8, 0, 1, 2,
        // 3 here, 4 to 6 for clicks), each wrapped with 24.
        viewModel2.vipDataLiveData.observe(this , FunctionObserver(PremiumVipFilmCallback(this, 7), 24))
        binding.refreshLayout.setOnRefreshListener(PremiumVipFilmListener(this))
        binding.refreshLayout.setOnLoadMoreListener(PremiumVipFilmListener(this))
        viewModel2.pendingAction.observe(this , FunctionObserver(PremiumVipFilmCallback(this, 8), 24))

        viewModel2.channelLiveData.observe(this , FunctionObserver(PremiumVipFilmCallback(this, 0), 24))
        viewModel2.retryAction.observe(this , FunctionObserver(PremiumVipFilmCallback(this, 1), 24))
        // The bus subscription is tied to this activity's lifecycle like the LiveData observers.
        LiveEventBus2.get("login_success")
            .observe(this, FunctionObserver(PremiumVipFilmCallback(this, 2), 24))

        viewModel2.actionEvent.observe(this, FunctionObserver(PremiumVipFilmCallback(this, 3), 24))

        binding.tvTitle.setText(getString(R.string.premium_exclusive))
        binding.llBack.setOnClickListener(DialogClickListener(this, 8))

        // Loading starts only after all observers are registered; the launch passes empty success
        // and error lambdas.
        viewModel2.loadVipData()
        viewModel2.launch(LoadVipListSuspend(viewModel2)::invoke, {}, {},
            false, false
        )
        // Sets the header once from the current state; later changes arrive through the observed
        // sources.
        refreshLoginState()

        // The non-premium user area, subscribe button and renew button each get their own callback
        // number.
        installSafeClick(PremiumVipFilmCallback(this, 4), binding.unPremiumUserLayout)
        installSafeClick(PremiumVipFilmCallback(this, 5), binding.unPremiumLayoutSubscribeButton)
        installSafeClick(PremiumVipFilmCallback(this, 6), binding.renewNow)
    }

    override val viewModel: VipViewModel2  get() = viewModel2

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    fun bindVipPermission(permission: VipPermission, iv: ImageView, tv: TextView) {
        AppHelper.logInfoTagged("setVipPreList===initMineVipPreView===" + permission.permissionsId)
        val permissionId = permission.permissionsId
        if (null == permissionId) return
        when (permissionId) {
            1000 -> {
                loadResourceImage(iv , this ,R.drawable.ic_ad_vip_premium)
                tv.text = getString(R.string.remove_ads)
            }

            1001 -> {
                loadResourceImage(iv , this , R.drawable.ic_premium_down_vip)
                tv.text = getString(R.string.unlimited_download)
            }

            1004 -> {
                loadResourceImage(iv , this , R.drawable.ic_av_vip_premium)
                tv.text = getString(R.string.vip_pre_advanced_viewing)
            }

            1005 -> {
                loadResourceImage(iv , this , R.drawable.ic_movie_premium_vip)
                tv.text = getString(R.string.exclusive_video)
            }

            1006 -> {
                loadResourceImage(iv , this , R.drawable.ic_device_vip_premium)
                tv.text = getString(R.string.vip_pre_more_devices)
            }

            1007 -> {
                loadResourceImage(iv , this , R.drawable.ic_hd_vip_premium)
                tv.text = getString(R.string.vip_pre_high_quality_videos)
            }

            1008 -> {
                loadResourceImage(iv , this , R.drawable.ic_tv_vip_premium)
                tv.text = getString(R.string.vip_pre_watch_on_tv)
            }
        }
    }

    /**
     * 没会员状态显示
     */
    @SuppressLint("SetTextI18n")
    internal fun showLoggedOutState() {
        binding.premiumLayout.visibility = View.GONE
        binding.unPremiumLayout.visibility = View.VISIBLE
        binding.unPremiumTip.visibility = View.VISIBLE
        binding.downTip.text =
            AppContextHelper.getApp().getString(R.string.unlimited_download)
        binding.unPremiumLayoutSubscribeButton.visibility = View.VISIBLE
        binding.unPremiumUserName.text =
            AppContextHelper.getApp().getString(R.string.log_in)
        binding.unPremiumUserAvatar.setImageDrawable(
            getDrawableFromRes(this, R.drawable.ic_vip_film_user_avatar_normal)
        )
    }

    /**
     * 刷新登录状态
     */
    @SuppressLint("SetTextI18n")
    internal fun refreshLoginState() {
        // Hidden first, then shown again by showLoggedOutState in both of its branches; it stays
        // hidden only on the premium card or when no branch matches.
        binding.unPremiumTip.visibility = View.GONE

        if (!viewModel2.isLogin()) {
            showLoggedOutState()
        } else {
            // A valid member still gets the non-premium layout, filled with their own nickname and
            // avatar.
            if (AppHelpers.isMemberValid()) {
                showLoggedOutState()
                // 已登录查看更新
                UserSession.getCurrentUser()?.nickname?.let {nickName ->
                    binding.unPremiumUserName.text = nickName
                }

                // Until the image loads, and when it fails, the default avatar resource is shown.
                UserSession.getCurrentUser()?.userImg?.let {userImage ->
                    loadImage(
                        binding.unPremiumUserAvatar, this,
                        userImage, R.drawable.ic_vip_film_user_avatar_normal, 30
                    )
                }

            } else if (androidx.media3.exoplayer.f_2.B()) {
                // Reached only when the login check passes, the member check fails and f_2.B()
                // returns true; otherwise the header stays as it was.
                binding.premiumLayout.visibility = View.VISIBLE
                binding.unPremiumLayout.visibility = View.GONE
                binding.unPremiumTip.visibility = View.GONE
                binding.downTip.text =
                    AppContextHelper.getApp().getString(R.string.unlimited_download)
                binding.deadline.text =
                    AppContextHelper.getApp().getString(R.string.your_standard_plan_valid_till)

                val wellTxt = AppContextHelper.getApp().getString(R.string.premium)
                // The string is formatted with the premium word and the formatted end date, and
                // boldSubstring then bolds that word within it.
                binding.deadline.text = AppContextHelper.getApp().getString(
                    R.string.your_standard_plan_valid_till, wellTxt, VipManager.formatVipEndDate())
                CommonUtils.boldSubstring(binding.deadline, wellTxt)
                // A marquee scrolls only on a single-line view that is selected, hence the focus
                // and selection flags set after it.
                binding.deadline.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.deadline.isFocusable = true
                binding.deadline.isFocusableInTouchMode = true
                binding.deadline.isSingleLine = true
                binding.deadline.isSelected = true

                // A missing user or nickname keeps the name already shown.
                UserSession.getCurrentUser()?.let {
                    it.nickname?.let {nickName ->
                        binding.userName.text = nickName
                    }
                }
                UserSession.getCurrentUser()?.userImg?.let {userImg ->
                    loadImage(
                        binding.userAvatar, this,
                        userImg, R.drawable.ic_vip_film_user_avatar_normal, 30
                    )
                }
            }
        }
    }


}
