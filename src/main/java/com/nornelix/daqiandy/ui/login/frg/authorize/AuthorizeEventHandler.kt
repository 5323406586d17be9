/*
 * Turns three kinds of events from the authorize-other-device screen into UI actions, with one
 * handler instance per kind. The activity creates instances with event type 0 for error messages,
 * 1 for the user result and 2 for the back button. invoke sends each value to the matching private
 * handler. The user handler saves the user into UserSession stores, announces the result and
 * finishes the activity.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize

import app.media2.ActionRouter
import app.analytics.EventTracker
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import app.support2.LiveEventBus2
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.ui.device.DeviceActivity
import com.nornelix.daqiandy.ui.usermessageComplete.UserMessageCompleteActivity
import com.nornelix.daqiandy.widgets.InfoDialogFragment
import com.hugewaves.vidiwave.R
import app.store.UserSession
import app.logging2.AppHelper.Companion.logPlainPair as logDebug
import app.logging2.AppHelper.Companion.putIntValue
import app.logging2.AppHelper.Companion.putObjectValue
import app.logging2.AppHelper.Companion.removeKey

/**
 * The class is a plain function object, so the same type can be passed to a LiveData observer
 * adapter and to installSafeClick; eventType stays fixed for the instance's life.
 */
class AuthorizeEventHandler(activity: AuthorizeOtherDeviceActivity, eventType: Int) : (Any?) -> Unit {

    private val activity: AuthorizeOtherDeviceActivity
    private val eventType: Int

    init {
        this.activity = activity
        this.eventType = eventType
    }

    /**
     * The casts are unchecked: type 0 needs a String, type 1 a User, and any other type a
     * LinearLayout, otherwise ClassCastException is thrown.
     */
    override fun invoke(value: Any?) {
        when (eventType) {
            0 -> handle0(value as String)
            1 -> handle1(value as User)
            else -> handle2(value as LinearLayout)
        }
    }

    /**
     * The dialog gets the error text as param1 and the localized close label as param2.
     */
    private fun handle0(value: String) {
        val bundle = Bundle()
        with(bundle) {
            this.putString("param1", value)
            this.putString("param2", activity.getString(R.string.close))
        }
        val dialog = InfoDialogFragment()
        dialog.arguments = bundle
        dialog.listener = ActionRouter(activity, 16)
        dialog.show(activity.supportFragmentManager, "CommonKnowDialogFragment")
    }

    /**
     * Status 3 makes the user current and opens DeviceActivity. Any other status saves the user
     * and marks the view model logged in. It then posts login_success, or opens profile completion
     * when userInfoIsInitialized is 0. Every branch then stores the account and finishes.
     */
    private fun handle1(value: User) {
        value.loginPlatform = activity.viewModel.type
        if (value.status == 3) {
            UserSession.setCurrentUser(value)
            logDebug("AuthorizedOtherDeviceVi", "DeviceActivity open")
            // Email logins (type 3) pass loginType 5 and all others pass 0; the same mapping goes
            // to EventTracker below.
            val loginType: Int = if (activity.viewModel.type == 3) {
                5
            } else {
                0
            }
            val intent = Intent(activity, DeviceActivity::class.java)
            with(intent) {
                putExtra("type", 1)
                putExtra("isMore", true)
                putExtra("loginType", loginType)
                putExtra("request_code", 1)
            }
            activity.startActivity(intent)
        } else {
            UserSession.saveUser(value)
            activity.viewModel.setLogin(true)
            if (value.userInfoIsInitialized != 0) {
                LiveEventBus2.get("login_success").postValue(1)
                val isRegister = value.isRegister
                EventTracker.reportAppNewUser(value.uid, isRegister,  if (activity.viewModel.type == 3) 5 else 0)
                logDebug("AuthorizedOtherDeviceVi", "LOGIN_SUCCESS")
            } else {
                val intent = Intent(activity, UserMessageCompleteActivity::class.java)
                val bundle = Bundle()
                with(bundle) { putInt("requestCode", 1); putInt("login_type", AuthorizeOtherDeviceActivity.NO_FLAG) }
                intent.putExtras(bundle)
                activity.startActivity(intent)
                logDebug("AuthorizedOtherDeviceVi", "UserMessageCompleteActivity open")
            }
        }

        // The activity sets type 3 only when an email extra is present, so this branch uses email
        // keys and last login type 4, and the else branch uses phone keys and 1.
        if (activity.viewModel.type == 3) {
            logDebug("AuthorizedOtherDeviceVi", "saveAccountEmail()")
            val emailStore = UserSession.userStore
            // With no user store open, the account is written only if a current user exists, after
            // opening the store.
            if (emailStore != null) {
                putObjectValue(emailStore, "account_email", value)
            } else if (UserSession.getCurrentUser() != null){
                UserSession.openUserStore()
                putObjectValue(UserSession.userStore, "account_email", value)
            }
            putIntValue(UserSession.defaultStore, "save_last_login_type", 4)

            // trustDevice decides whether the user is kept in or removed from the login store; the
            // store is created first so there is always a target.
            if (activity.viewModel.trustDevice) {
                logDebug("AuthorizedOtherDeviceVi", "saveLoginEmailUser()")
                if (UserSession.loginStore == null) {
                    UserSession.initLoginStore()
                }
                putObjectValue(UserSession.loginStore, "user_login_email", value)
            } else {
                logDebug("AuthorizedOtherDeviceVi", "removeLoginEmailUser()")
                if (UserSession.loginStore == null) {
                    UserSession.initLoginStore()
                }
                removeKey(UserSession.loginStore, "user_login_email")
            }
        } else {
            logDebug("AuthorizedOtherDeviceVi", "saveAccountPhone()")

            val phoneStore = UserSession.userStore
            if (phoneStore != null) {
                putObjectValue(phoneStore, "account_phone", value)
            } else if (UserSession.getCurrentUser() != null){
                UserSession.openUserStore()
                putObjectValue(UserSession.userStore, "account_phone", value)
            }
            putIntValue(UserSession.defaultStore, "save_last_login_type", 1)

            if (activity.viewModel.trustDevice) {
                logDebug("AuthorizedOtherDeviceVi", "saveLoginPhoneUser()")
                if (UserSession.loginStore == null) {
                    UserSession.initLoginStore()
                }
                putObjectValue(UserSession.loginStore, "user_login_phone", value)
            } else {
                logDebug("AuthorizedOtherDeviceVi", "removeLoginPhoneUser()")
                if (UserSession.loginStore == null) {
                    UserSession.initLoginStore()
                }
                removeKey(UserSession.loginStore, "user_login_phone")
            }
        }

        DqApplication.mReferrerUid = null

        LiveEventBus2.get("close_login_dialog").postValue(1)
        activity.finish()
    }

    /**
     * The clicked view is ignored; one fragment is popped, or the activity finishes when the back
     * stack is empty, the same as onBackPressed.
     */
    private fun handle2(value: LinearLayout) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }
}
