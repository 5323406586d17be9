/*
 * Routes one callback, picked by the integer action fixed at construction, to the matching screen
 * update or navigation for MineFragment. Implementing Function1 lets each instance be passed
 * wherever a one-argument lambda is expected. Data branches cast the argument t to the type they
 * need: a User, an InviteUserCenterConfig, a list of WatchHistoryType, or a BuyVipTipContentBean
 * for any action not listed. Click branches ignore t and act on the fragment's activity or
 * context. The invite branch keeps state across calls in a persisted InviteUserCenterConfig in
 * NetConfigCache; it reads the previous copy before overwriting it, so the invite-count animation
 * compares the old config against the new one.
 */
package com.nornelix.daqiandy.ui.mine

import app.analytics.EventTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import anim.AnimatorSetListener
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BuyVipTipContentBean
import com.nornelix.daqiandy.bean.WatchHistoryType
import com.nornelix.daqiandy.bean.InviteUserCenterConfig
import com.nornelix.daqiandy.config.NetConfigCache
import com.nornelix.daqiandy.ui.collection.CollectionActivity
import com.nornelix.daqiandy.ui.filmlibrary.FilmLibraryActivity
import com.nornelix.daqiandy.ui.filmlike.FilmLikeActivity
import com.nornelix.daqiandy.ui.history.HistoryActivity
import com.nornelix.daqiandy.ui.message.MessageActivity
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.ui.setting.SettingActivity
import com.hugewaves.vidiwave.R
import app.dispatch.MiscHelpers
import app.util3.AppHelper as ImageLoader
import toast.ToastUtils
import app.login.LoginViewModel
import app.logging2.AppHelper

/**
 * Handles the clicks and observed data of [MineFragment], chosen by [action].
 */
class MineClickHandler(
    val fragment: MineFragment,
    val action: Int
) : Function1<Any?, Unit> {
    /**
     * Data branches use `as` casts to non-null types, so a t of the wrong type, or a null t,
     * throws at the cast instead of being skipped.
     */
    override fun invoke(t: Any?) {
        when (action) {
            0 -> {
                // Action 0 handles an observed User; any other value here throws.
                val user = t as User
                fragment.binding.tvName.text = String.format(
                    fragment.getString(R.string.mine_name),
                    user.nickname
                )
                // Only a non-null, non-empty image value swaps the default head for the loaded
                // image; otherwise both head views keep their current visibility.
                if (user.userImg?.isNotEmpty() == true) {
                    // If the fragment has no context, the image load is skipped, but the
                    // visibility changes and the flag below still run.
                    fragment.context?.let { ctx ->
                        ImageLoader.loadImage(
                            fragment.binding.imgHead,
                            ctx,
                            user.userImg,
                            R.mipmap.icon_user_head,
                            40
                        )
                    }
                    fragment.binding.imgHead.visibility = View.VISIBLE
                    fragment.binding.tvDefaultHead.visibility = View.INVISIBLE
                    // This is the only place this class sets the flag, and it never clears it.
                    fragment.viewModel.skipAvatarLoad = true
                }
            }
            // Collection entry: logged-out users get the login dialog, with null as its second
            // argument; logged-in users log the event, then open CollectionActivity.
            1 -> {
                // When the fragment has no activity, the whole click does nothing.
                fragment.activity?.let { ctx ->
                    if (!fragment.viewModel.isLogin()) {
                        LoginViewModel.showLoginDialog(ctx, null)
                    } else {
                        EventTracker.logAccountEvent(4, 0)
                        ctx.startActivity(Intent(ctx, CollectionActivity::class.java))
                    }
                }
            }
            // Film library entry: the logged-out path calls viewModel.goLogin instead of the
            // static dialog used by the collection, message and history entries.
            2 -> {
                fragment.activity?.let { ctx ->
                    val viewModel = fragment.viewModel
                    if (!viewModel.isLogin()) {
                        viewModel.goLogin(ctx)
                    } else {
                        EventTracker.logAccountEvent(3, 0)
                        ctx.startActivity(Intent(ctx, FilmLibraryActivity::class.java))
                    }
                }
            }
            // Invite entry: requireActivity throws IllegalStateException if the fragment is not
            // attached when the user is logged in.
            3 -> {
                if (fragment.viewModel.isLogin()) {
                    fragment.viewModel.openInvitePage(fragment.requireActivity())
                } else {
                    EventTracker.logNotLoginEvent(3)
                    // LoginCallback gets the value 4 here, while the withdraw branch below passes
                    // 3.
                    fragment.activity?.let { ctx ->
                         fragment.viewModel.loginWithCallback(ctx, LoginCallback(fragment, 4))
                    }
                }
            }
            // Withdraw entry: same shape as the invite entry, but it logs no not-logged-in event
            // before asking for login.
            4 -> {
                if (fragment.viewModel.isLogin()) {
                    fragment.viewModel.openWithdrawPage(fragment.requireActivity())
                } else {
                    fragment.activity?.let { ctx ->
                         fragment.viewModel.loginWithCallback(ctx, LoginCallback(fragment, 3))
                    }
                }
            }
            // Opens the liked-films screen with no login check; requireActivity throws if the
            // fragment is detached.
            5 -> {
                fragment.requireActivity().let { ctx ->
                    ctx.startActivity(Intent(ctx, FilmLikeActivity::class.java))
                }
            }
            // Puts the guest_id string, formatted with the guest identifier, on the clipboard,
            // then confirms with a toast.
            6 -> {
                com.bumptech.glide.ClipboardUtils.copyText(
                    "" + fragment.getString(
                        R.string.guest_id,
                        com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication.Companion)
                    )
                )
                ToastUtils.show(fragment, fragment.getString(R.string.copy_successfully))
            }
            // The not-logged-in event is logged after the login call and even when no activity is
            // attached.
            7 -> {
                fragment.activity?.let { ctx ->
                    fragment.viewModel.goLogin(ctx)
                }
                EventTracker.logNotLoginEvent(1)
            }
            // Actions 8 and 13 share this path. The event is logged before the context check, so
            // it is recorded even if navigation is skipped.
            8, 13 -> {
                EventTracker.logAccountEvent(5, 0)
                 fragment.context?.let { ctx ->
                    ctx.startActivity(Intent(ctx, SettingActivity::class.java))
                }
            }
            // Actions 9, 10 and 11 each call openWebPage with only the activity and pass no
            // action-specific argument.
            9 -> {
                fragment.activity?.let { ctx ->
                    fragment.viewModel.openWebPage(ctx)
                }
            }
            10 -> {
                fragment.activity?.let { ctx ->
                    fragment.viewModel.openWebPage(ctx)
                }
            }
            11 -> {
                fragment.activity?.let { ctx ->
                    fragment.viewModel.openWebPage(ctx)
                }
            }
            // Message entry: logged-out users get the login dialog; logged-in users log event 8,
            // then open MessageActivity.
            12 -> {
                fragment.activity?.let { ctx ->
                    if (!fragment.viewModel.isLogin()) {
                        LoginViewModel.showLoginDialog(ctx, null)
                    } else {
                        EventTracker.logAccountEvent(8, 0)
                        ctx.startActivity(Intent(ctx, MessageActivity::class.java))
                    }
                }
            }
            // The login check runs before the activity lookup here, unlike actions 1 and 12, but
            // the result is the same: a dialog when logged out, or the event and then
            // HistoryActivity when logged in.
            14 -> {
                if (!fragment.viewModel.isLogin()) {
                    fragment.activity?.let { ctx ->
                        LoginViewModel.showLoginDialog(ctx, null)
                    }
                } else {
                    EventTracker.logAccountEvent(11, 0)
                    fragment.activity?.let { ctx ->
                        ctx.startActivity(Intent(ctx, HistoryActivity::class.java))
                    }
                }
            }
            // Action 15 draws the invite-earn panel from an InviteUserCenterConfig and persists it
            // for the next emission.
            15 -> {
                val config = t as InviteUserCenterConfig
                // visible must be exactly true; null or false falls to the branch that hides the
                // panel.
                if (config.visible == true) {
                    // The event is logged only when the panel goes from not visible to visible, so
                    // repeated emissions while it is shown don't log again.
                    if (fragment.binding.layoutLeanMoney.visibility != View.VISIBLE) {
                        EventTracker.logInviteEarnEvent(0)
                    }
                    fragment.binding.layoutLeanMoney.visibility = View.VISIBLE
                    // The header shows only when activityExpireSeconds is non-null and above 0
                    // after toInt. For example, 3600 shows it, while 0 or null hides it. The raw
                    // value is passed alongside.
                    fragment.setHeaderVisible(
                        config.activityExpireSeconds?.let {
                            it.toInt() > 0
                        } ?: false,
                        config.activityExpireSeconds
                    )

                    // Step 4, or an active withdrawal, uses the single-line tvShowBalance instead
                    // of the two-line balance block.
                    if (config.step == 4 || config.withdrawing == true) {
                        fragment.binding.tvWithDraw.text =
                            fragment.getString(R.string.withdraw)
                        // Needs at least 7 templates because index 6 is read; with fewer, the
                        // visibilities and the text stay as they were.
                        if (!config.templates.isNullOrEmpty() && config.templates!!.size >= 7) {
                            fragment.binding.llBalance.visibility = View.GONE
                            fragment.binding.tvShowBalance.visibility = View.VISIBLE
                            // The balance is run through formatPrice, then wrapped with the money
                            // unit; a null balance is shown as 0.
                            val balance = RegionUtils.formatMoneyUnit(
                                AppContextHelper.getApp(),
                                RegionUtils.formatPrice(
                                    (config.balance ?: 0).toDouble(),
                                    AppContextHelper.getApp()
                                )
                            )
                            // templates[6] is a format pattern whose placeholder receives the
                            // formatted balance string.
                            fragment.binding.tvShowBalance.text = String.format(
                                config.templates!![6],
                                balance
                            )
                            MiscHelpers.applyColoredText(
                                R.color.color_ffd40e,
                                ContextCompat.getColor(AppContextHelper.getApp(), R.color.white),
                                fragment.binding.tvShowBalance,
                                balance
                            )
                        }
                        // This branch skips the invite-count comparison, so it copies the cached
                        // isShowAnimator onto the new config before overwriting the cache, keeping
                        // the flag for later emissions.
                        val cachedConfig = AppHelper.getObjectValue(
                            NetConfigCache.cache,
                            NetConfigCache.inviteUserCenterConfigKey,
                            InviteUserCenterConfig::class.java
                        ) as InviteUserCenterConfig?
                        if (cachedConfig != null) {
                            config.isShowAnimator = cachedConfig.isShowAnimator
                        }
                        AppHelper.putObjectValue(
                            NetConfigCache.cache,
                            NetConfigCache.inviteUserCenterConfigKey,
                            config
                        )
                    } else {
                        // All other states use the two-line block, with tvBalanceTop above and
                        // tvBalance below.
                        fragment.binding.llBalance.visibility = View.VISIBLE
                        fragment.binding.tvShowBalance.visibility = View.GONE
                        // hasInit must be exactly true. It is checked before step, so an
                        // initialised config shows the withdraw state even with step null, 0 or 1.
                        if (config.hasInit == true) {
                            fragment.binding.tvWithDraw.text =
                                fragment.getString(R.string.withdraw)
                            // Indices 2 and 3 are read, so fewer than 4 templates leaves both
                            // lines untouched.
                            if (!config.templates.isNullOrEmpty() && config.templates!!.size >= 4) {
                                fragment.binding.tvBalanceTop.setTextColor(
                                    fragment.resources.getColor(R.color.white)
                                )
                                // templates[2] receives the formatted balance, while tvBalance is
                                // handed minWithdraw (null as 0) and templates[3] through
                                // animateNumber.
                                fragment.binding.tvBalanceTop.text = String.format(
                                    config.templates!![2],
                                    RegionUtils.formatMoneyUnit(
                                        AppContextHelper.getApp(),
                                        RegionUtils.formatPrice(
                                            (config.balance ?: 0).toDouble(),
                                            AppContextHelper.getApp()
                                        )
                                    )
                                )
                                // The style comes from tvBalance's current typeface with NORMAL
                                // applied, so both lines keep one font family and only the weight
                                // differs.
                                fragment.binding.tvBalanceTop.setTypeface(
                                    fragment.binding.tvBalance.typeface,
                                    Typeface.NORMAL
                                )
                                fragment.binding.tvBalanceTop.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    12f
                                )

                                fragment.binding.tvBalance.setTypeface(
                                    fragment.binding.tvBalance.typeface,
                                    Typeface.BOLD
                                )
                                fragment.binding.tvBalance.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    14f
                                )
                                fragment.viewModel.animateNumber(
                                    fragment.binding.tvBalance,
                                    (config.minWithdraw
                                        ?: 0).toDouble(),
                                    config.templates!![3]
                                )
                            }
                        } else if (config.step == null || config.step!! <= 1) {
                            // Reached for an uninitialised config whose step is null or at most 1:
                            // the button reads claim, and the block shows templates[0] above
                            // initAmount.
                            fragment.binding.tvWithDraw.text =
                                fragment.getString(R.string.claim)
                            // The size check is separate from the step checks; fewer than 2
                            // templates leaves the button text changed but both lines unchanged.
                            if (!config.templates.isNullOrEmpty() && config.templates!!.size >= 2) {
                                fragment.binding.tvBalanceTop.text = config.templates!![0]
                                fragment.binding.tvBalanceTop.setTextColor(
                                    fragment.resources.getColor(
                                        R.color.color_FFE291
                                    )
                                )
                                fragment.binding.tvBalanceTop.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    12f
                                )
                                fragment.binding.tvBalanceTop.setTypeface(
                                    fragment.binding.tvBalance.typeface,
                                    Typeface.NORMAL
                                )

                                fragment.binding.tvBalance.setTypeface(
                                    fragment.binding.tvBalance.typeface,
                                    Typeface.BOLD
                                )
                                fragment.binding.tvBalance.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    14f
                                )
                                fragment.viewModel.animateNumber(
                                    fragment.binding.tvBalance,
                                    (config.initAmount
                                        ?: 0).toDouble(),
                                    config.templates!![1]
                                )
                            }
                        } else {
                            // Reached for an uninitialised config with step above 1, other than
                            // the step 4 and withdrawing cases already taken, for example step 2
                            // or 3.
                            fragment.binding.tvWithDraw.text =
                                fragment.getString(R.string.withdraw)
                            // Indices 4 and 5 are used as plain text. The top line becomes bold
                            // 14sp and the bottom line normal 12sp, the reverse of the other two
                            // states.
                            if (!config.templates.isNullOrEmpty() && config.templates!!.size >= 6) {
                                fragment.binding.tvBalanceTop.text = config.templates!![4]
                                fragment.binding.tvBalanceTop.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    14f
                                )
                                fragment.binding.tvBalanceTop.setTextColor(
                                    fragment.resources.getColor(
                                        R.color.white
                                    )
                                )
                                fragment.binding.tvBalanceTop.setTypeface(
                                    fragment.binding.tvBalance.typeface,
                                    Typeface.BOLD
                                )
                                fragment.binding.tvBalance.text = config.templates!![5]
                                fragment.binding.tvBalance.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    12f
                                )
                                fragment.binding.tvBalance.setTypeface(
                                    fragment.binding.tvBalance.typeface,
                                    Typeface.NORMAL
                                )
                            }
                        }
                        // Compare with the cached config to decide whether to play the "+1" animation
                        val oldConfig = AppHelper.getObjectValue(
                            NetConfigCache.cache,
                            NetConfigCache.inviteUserCenterConfigKey,
                            InviteUserCenterConfig::class.java
                        ) as InviteUserCenterConfig?
                        if (oldConfig == null) {
                            // With no cached copy, any positive inviteCount plays the animation
                            // and records that it was shown. For example, 2 plays it; 0 or null
                            // does not and leaves the incoming flag as it is.
                            if ((config.inviteCount?.toInt() ?: 0) > 0) {
                                fragment.playAddOneAnimation()
                                config.isShowAnimator = true
                            }
                        } else {
                            // Counts are compared after toInt, with null as 0. For example, old 1
                            // and new 2 plays the animation and sets the flag.
                            if ((oldConfig.inviteCount?.toInt() ?: 0) < (config.inviteCount?.toInt()
                                    ?: 0)
                            ) {
                                fragment.playAddOneAnimation()
                                config.isShowAnimator = true
                            } else {
                                // If the count did not grow, the animation replays only if the
                                // previous copy had shown it; otherwise giftAdd1 is hidden. The
                                // old flag is then copied forward.
                                if (oldConfig.isShowAnimator) {
                                    fragment.playAddOneAnimation()
                                } else {
                                    fragment.binding.giftAdd1.visibility = View.GONE
                                }
                                config.isShowAnimator = oldConfig.isShowAnimator
                            }
                        }
                        // Must run after the comparison, since the next emission compares against
                        // the copy written here.
                        AppHelper.putObjectValue(
                            NetConfigCache.cache,
                            NetConfigCache.inviteUserCenterConfigKey,
                            config
                        )
                    }
                    // Pulse the withdraw button once; the set is kept on the view model so it starts only once
                    val viewModel = fragment.viewModel
                    val withdrawView = fragment.binding.flTvWithDraw
                    // The view model holds the set, so once one is stored, this code never builds
                    // or starts another.
                    if (viewModel.animatorSet == null) {
                        // Up phase: both axes scale from 1.0 to 1.2 over 500 ms after a 500 ms
                        // delay.
                        val scaleXUp = ObjectAnimator.ofFloat(withdrawView, "scaleX", 1.0f, 1.2f)
                        scaleXUp.duration = 500L
                        scaleXUp.startDelay = 500L
                        val scaleYUp = ObjectAnimator.ofFloat(withdrawView, "scaleY", 1.0f, 1.2f)
                        scaleYUp.duration = 500L
                        scaleYUp.startDelay = 500L
                        val scaleXDown = ObjectAnimator.ofFloat(withdrawView, "scaleX", 1.2f, 1.0f)
                        scaleXDown.duration = 500L
                        val scaleYDown = ObjectAnimator.ofFloat(withdrawView, "scaleY", 1.2f, 1.0f)
                        scaleYDown.duration = 500L
                        val set = AnimatorSet()
                        set.play(scaleXUp).with(scaleYUp)
                        // The down phase starts when scaleXUp ends, so one pulse takes about 1500
                        // ms: a 500 ms delay, 500 ms up and 500 ms down.
                        set.play(scaleXDown).with(scaleYDown).after(scaleXUp)
                        set.addListener(AnimatorSetListener(set, 3))
                        viewModel.animatorSet = set
                        set.start()
                    }
                    // Unlike the pulse, this asset is decoded on every visible emission; results
                    // go to MineSvgaListener, which is built with 0.
                    com.opensource.svgaplayer.SVGAParser.shareParser().decodeFromAssets(
                        "svga/money-me.svga",
                        MineSvgaListener(fragment, 0)
                    )
                } else {
                    // When hidden, only the panel's visibility changes; the header, balance texts
                    // and cache are left as they are.
                    if (fragment.binding.layoutLeanMoney.visibility == View.VISIBLE) {
                        fragment.binding.layoutLeanMoney.visibility = View.GONE
                    }
                }
            }
            // Action 16 passes false to updateMemberLoginState and hides the premium upgrade
            // entry; t is ignored.
            16 -> {
                fragment.updateMemberLoginState(false)
                fragment.binding.premiumPlanUpgrade.visibility = View.GONE
            }
            17 -> {
                 // Appends instead of replacing. The cast does not check element types, so a wrong
                 // element type fails only when an item is read.
                 fragment.mineHistoryAdapter.addData((t as List<WatchHistoryType>))
            }
            else -> {
                // Every action not listed, including negative values or values above 17, is
                // treated as VIP tip content; a t of another type throws at the cast.
                fragment.binding.mineVipLayout.setUnVipStr(t as BuyVipTipContentBean)
            }
        }
    }
}
