/*
 * Turns app-wide bus events into modal dialogs for the activity in front. These are a device
 * logout prompt, an account-locked notice, a forced update screen, a login authorization request
 * and a queue of invite dialogs. onResumeObserverEvent and onPauseRemoveObserverEvent attach and
 * detach the same observer instances, so calling them from resume and pause keeps the dialogs to
 * the visible activity. Logout and authorization events kept on BaseApplication with a pending
 * flag are posted again once their observer is attached. Each dialog field also acts as a guard,
 * so a repeated event does not stack a second copy.
 */
package com.nornelix.base.base

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import liveevent.BlackListDialogMessage
import app.liveevent.DeviceLogOutEvent
import app.liveevent.FakeAppDialogEvent
import liveevent.GlobalSystemEventMessage
import app.liveevent.PushOriginLoginEvent
import app.liveevent.UserInviteListEvent
import app.store.UserSession
import app.support2.LiveEventBus2
import app.util4.CommonUtils
import security.SecurityKeyEvent
import app.logging2.AppHelper
import com.nornelix.base.BaseApplication
import com.nornelix.base.bean.UserInviteBean
import com.nornelix.base.dialog.ConfirmCallback
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.base.dialog.InviteCallback
import com.nornelix.base.dialog.InviteUserDialogFragment
import com.nornelix.base.dialog.LogOutCallback
import com.nornelix.base.dialog.LogOutDialogFragment
import com.nornelix.base.dialog.LoginAuthorizationCallback
import com.nornelix.base.dialog.LoginAuthorizationDialog
import com.nornelix.base.view.AppForceUpdateFragment
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.navigation.AppNavigator
import dialog.DialogHelper

/**
 * VB is the view binding passed to BaseActivity; VM is the view model the subclass provides
 * through viewModel, used here for the login check and the global time and key refreshes.
 */
abstract class BaseLogicActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>()   {


    /**
     * Non-null while an authorization dialog is up; its click callback sets it back to null, and a
     * new logout dialog dismisses it.
     */
    var mLoginAuthorizationDialogFragment: LoginAuthorizationDialog? = null

    /**
     * 显示退出Dialog
     */
    var mLogOutDialogFragment: LogOutDialogFragment? = null
    /**
     * Set back to null only by the confirm click, so a second blacklist event is ignored until the
     * user has confirmed the first dialog.
     */
    var mKickedOutDialogFragment: ConfirmDialogFragment? = null
    /**
     * Nothing in this class sets it back to null, so this activity instance shows the update
     * screen at most once.
     */
    private var mAppForceUpdateFragment: AppForceUpdateFragment? = null

    abstract val viewModel: VM

    /**
     * The pending flag and stored event are cleared first, so the replay in onResumeObserverEvent
     * does not post the same logout again on the next resume. A null deviceModel becomes an empty
     * string.
     */
    private val mLogOutDialogObserver = Observer<DeviceLogOutEvent> {
        BaseApplication.instance.hasLogOutEventUnPost = false
        BaseApplication.instance.mLogOutDialogShowEvent = null

        if (mLogOutDialogFragment == null) {
            mLogOutDialogFragment = CommonUtils.createDialogWithArgs(it.deviceModel ?: "").apply {
                setListener(object : LogOutCallback {
                    override fun rightBtnClick() {
                        // The right button broadcasts true on LOG_OUT_HOME_MINE and drops the
                        // field so a later event can build a new dialog. It then clears the
                        // notifications.
                        LiveEventBus2.getEventObserver<Boolean>(LOG_OUT_HOME_MINE).postValue(true)
                        mLogOutDialogFragment = null
                        clearLogOutNotification()
                    }
                })
            }
            mLogOutDialogFragment?.showLogOutDialog(supportFragmentManager)
            mLoginAuthorizationDialogFragment?.dismiss()
        }

    }

    private val mBlackListDialogObserver = Observer<BlackListDialogMessage> {
        if (mKickedOutDialogFragment == null) {
            mKickedOutDialogFragment = AppNavigator.createKickedOutDialog(getString(R.string.locked_your_account)).apply {
                setListener(object : ConfirmCallback {
                    override fun click() {
                        mKickedOutDialogFragment = null
                    }
                })
            }
            mKickedOutDialogFragment?.showLogOutDialog(supportFragmentManager)
        }


    }
    private val mFakeAppDialogObserver = Observer<FakeAppDialogEvent> {
        if( mAppForceUpdateFragment == null){
            mAppForceUpdateFragment  = AppForceUpdateFragment.newInstance(it.url ?: "")
            mAppForceUpdateFragment?.show(supportFragmentManager,"AppForceUpdateFragment")
        }

    }
    /**
     * Pending data is cleared before the checks, so an event that fails them is dropped for good.
     * The dialog opens only for a logged-in user whose uid matches: pushed uid 42 with current uid
     * 42 shows it, while current uid 7 ignores it.
     */
    private val mLoginAuthorizationObserver = Observer<PushOriginLoginEvent> {
        BaseApplication.instance.hasPushOriginLoginBean = false
        BaseApplication.instance.mPushOriginLoginBean = null
        if (viewModel.isLogin()) {
            val currentUser = UserSession.getCurrentUser()
            if (currentUser?.uid == it.pushOriginLoginBean.uid) {
                if (mLoginAuthorizationDialogFragment == null) {
                    mLoginAuthorizationDialogFragment =
                        LoginAuthorizationDialog.newInstance(it.pushOriginLoginBean).apply {
                            setLoginAuthorizationObserver(object : LoginAuthorizationCallback {
                                override fun click() {
                                    mLoginAuthorizationDialogFragment = null
                                }
                            })
                        }
                    mLoginAuthorizationDialogFragment?.show(
                        supportFragmentManager,
                        "AuthorizationLogin"
                    )
                }

            }
        }

    }

    /**
     * showDialog suspends for each bean in turn, so invites appear one at a time in list order.
     * With three invites, the second waits until the first reports show or cancel. Because the
     * loop runs in lifecycleScope, it stops when the activity is destroyed.
     */
    private val mUserInviteEventObserver = Observer<UserInviteListEvent> {
        AppHelper.logInfoTagged("getUserInviteInfo==show dialog===" + this::class.simpleName)
        lifecycleScope.launch {
            it.data.forEach {
                showDialog(it)
            }
        }
    }

    // 显示邀请弹窗，直到弹窗显示或取消后才继续
    suspend fun showDialog(bean: UserInviteBean) = suspendCancellableCoroutine<Unit> {
        val inviteUserDialogFragment = InviteUserDialogFragment.newInstance(bean)
        inviteUserDialogFragment.setListener(object : InviteCallback {
            override fun show() {
                // The isActive check makes a second callback, or one after cancellation, a no-op.
                // The empty lambda is the onCancellation handler that resume takes.
                if (it.isActive) it.resume(Unit) { }
            }

            override fun cancel() {
                if (it.isActive) it.resume(Unit) { }
            }

        })
        DialogHelper.showDialog(inviteUserDialogFragment, supportFragmentManager, "InviteUserDialogFragment")
        // When the waiting coroutine is cancelled, the open dialog is dismissed with state loss
        // allowed, since the activity may already have saved its state.
        it.invokeOnCancellation {
            inviteUserDialogFragment.dismissAllowingStateLoss()
        }
    }

    fun clearLogOutNotification() {
        val manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll removes every notification this app has posted, not only the logout one.
        manager.cancelAll()
    }


    //全局监听系统时间与安全密钥事件
    fun  onCreateObserverEvent(){
       // Both observers use this activity as owner, so they detach on destroy. Each event only
       // triggers a view-model refresh and ignores its payload.
       com.jeremyliao.liveeventbus.LiveEventBus
           .get<GlobalSystemEventMessage>("GlobalSystemEvent").
           observe(this, Observer<GlobalSystemEventMessage> {
           viewModel.getGlobalSystemTime()
       })
       com.jeremyliao.liveeventbus.LiveEventBus
           .get<SecurityKeyEvent>("SecurityKeyEvent").
           observe(this, Observer<SecurityKeyEvent> {
           viewModel.getGlobalSecurityKey()
       })
    }


    fun onResumeObserverEvent() {


        // Removing before observing leaves one registration of the shared observer, however many
        // times resume runs.
        com.jeremyliao.liveeventbus.LiveEventBus
            .get<DeviceLogOutEvent>(DeviceLogOutEvent.logOutDialogKey).removeObserver(mLogOutDialogObserver)
        com.jeremyliao.liveeventbus.LiveEventBus
            .get<DeviceLogOutEvent>(DeviceLogOutEvent.logOutDialogKey).observe(this, mLogOutDialogObserver)
        //异地登录提示
        if (BaseApplication.instance.hasLogOutEventUnPost) {
            // The stored logout event is posted only after the observer above is attached, so it
            // reaches this activity.
            BaseApplication.instance.mLogOutDialogShowEvent?.let {
                com.jeremyliao.liveeventbus.LiveEventBus
                    .get<DeviceLogOutEvent>(DeviceLogOutEvent.logOutDialogKey).post(
                    it
                )
            }
        }

        com.jeremyliao.liveeventbus.LiveEventBus
            .get<PushOriginLoginEvent>("login_authorization").removeObserver(mLoginAuthorizationObserver)
        com.jeremyliao.liveeventbus.LiveEventBus
            .get<PushOriginLoginEvent>("login_authorization").observe(this, mLoginAuthorizationObserver)

        // Same replay for a stored login-authorization bean, posted once its observer is registered
        // above.
        if (BaseApplication.instance.hasPushOriginLoginBean && BaseApplication.instance.mPushOriginLoginBean != null) {
            BaseApplication.instance.mPushOriginLoginBean?.let {
                com.jeremyliao.liveeventbus.LiveEventBus
                    .get<PushOriginLoginEvent>("login_authorization")
                    .post(PushOriginLoginEvent(it))
            }
        }

        // The blacklist and fake-app observers follow the same remove-then-observe pattern, but
        // they have no stored event to replay.
        com.jeremyliao.liveeventbus.LiveEventBus
            .get<BlackListDialogMessage>("black_list_dialog").removeObserver(mBlackListDialogObserver)
        com.jeremyliao.liveeventbus.LiveEventBus
            .get<BlackListDialogMessage>("black_list_dialog").observe(this, mBlackListDialogObserver)

        com.jeremyliao.liveeventbus.LiveEventBus
            .get<FakeAppDialogEvent>("fake_app_dialog").removeObserver(mFakeAppDialogObserver)
        com.jeremyliao.liveeventbus.LiveEventBus
            .get<FakeAppDialogEvent>("fake_app_dialog").observe(this, mFakeAppDialogObserver)

        // observeForever is not tied to the lifecycle, so this observer stays registered until
        // onPauseRemoveObserverEvent removes it.
        com.jeremyliao.liveeventbus.LiveEventBus
            .get<UserInviteListEvent>("user_invite_show_event").observeForever(mUserInviteEventObserver)
    }

     /**
      * Detaches all five resume-time observers, so events posted while paused open nothing here.
      * Only logout and authorization events can come back, through the BaseApplication pending
      * fields read on resume.
      */
     fun onPauseRemoveObserverEvent() {
        com.jeremyliao.liveeventbus.LiveEventBus.get<DeviceLogOutEvent>(DeviceLogOutEvent.logOutDialogKey)
            .removeObserver(mLogOutDialogObserver)
        com.jeremyliao.liveeventbus.LiveEventBus.get<BlackListDialogMessage>("black_list_dialog")
            .removeObserver(mBlackListDialogObserver)
        com.jeremyliao.liveeventbus.LiveEventBus.get<FakeAppDialogEvent>("fake_app_dialog")
            .removeObserver(mFakeAppDialogObserver)
        com.jeremyliao.liveeventbus.LiveEventBus.get<PushOriginLoginEvent>("login_authorization")
            .removeObserver(mLoginAuthorizationObserver)
        com.jeremyliao.liveeventbus.LiveEventBus.get<UserInviteListEvent>("user_invite_show_event")
            .removeObserver(mUserInviteEventObserver)
    }

}
