/*
 * Handles taps on BottomLoginFragment's login platform list and the results of Google and Firebase
 * tasks. onItemClick reads the tapped PlatformBean type and responds in one of three ways: it
 * opens a saved-account dialog, opens a phone, WhatsApp or email login sheet, or starts Google
 * sign-in. Each of these handled types also reports a click event. onComplete treats its task as
 * either a Firebase sign-in (loginType 1) or an ID-token fetch (any other value). On the token
 * path it then signs out of Firebase and Google. Both methods read and write fields on the
 * fragment (firebaseAuth, googleSignInClient, viewModel flags, paramPosition), so the loginType 1
 * path relies on the Google branch having already stored firebaseAuth.
 */
package com.nornelix.daqiandy.ui.login.frg

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.analytics.BundleParamsFunction
import app.analytics.EventTracker
import com.aliyun.svideo.common.utils.FastClickUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.nornelix.base.BaseApplication
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.PlatformBean
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.requestBody.FirebasePreBody
import com.nornelix.daqiandy.ui.login.fragment.email.EmailLoginFragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment
import com.hugewaves.vidiwave.R
import app.support2.AppUtils
import app.support2.DeviceInfo
import app.dispatch.AppHelpers.logEvent
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.logging2.AppHelper
import app.store.UserSession
import app.util3.AppHelpers
import com.google.firebase.auth.GetTokenResult
import tracking.AnalyticsProvider

class LoginPlatformClickListener(private val fragment: BottomLoginFragment, private val loginType: Int) :
    ItemClickListener, OnCompleteListener<Any?> {
    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val fragment = fragment
        // position indexes the fragment's own adapter data, not the adapter parameter, and the !!
        // throws if the fragment has no adapter. Types other than 1, 2, 4 and 7 match no branch
        // and do nothing.
        when ((fragment.adapter!!.data[position] as PlatformBean).type) {
            // 手机号登录
            1 -> {
                // The login store is created lazily, so it is initialised here before the saved
                // user is read from it.
                if (UserSession.loginStore == null) {
                    UserSession.initLoginStore()
                }
                val user =
                    AppHelper.getObjectValue(UserSession.loginStore, "user_login_phone", User::class.java) as User?
                val isBottomSubmit = fragment.viewModel.isSubmitting
                val isBottomRequest = fragment.viewModel.isRequesting
                // The saved-account dialog opens only when a user is stored and the view model's
                // isRequesting flag is true. Otherwise the normal login sheet is shown.
                if (user != null && isBottomRequest) {
                    // 有保存的登录账号
                    val dialog = AccountLoginDialog().apply {
                        // param1 is the account kind, which is 0 here, 1 in the email branch and 2
                        // in the WhatsApp branch. param2 falls back to 1 when paramPosition is
                        // null.
                        arguments = bundleOf(
                            "param1" to 0,
                            "param2" to (fragment.paramPosition ?: 1),
                            "param3" to isBottomSubmit
                        )
                    }
                    // LoginState carries the same kind number that param1 passes to the dialog.
                    val loginState = LoginState(fragment,user,0)
                    dialog.showDialog(fragment.childFragmentManager,loginState)
                } else {
                    // 可用平台中包含 WhatsApp 时，先让用户选择 WhatsApp 或手机号
                    var hasWhatsApp = false
                    // Only the presence of any type 7 item matters. The loop does not stop early,
                    // and duplicates change nothing.
                    fragment.platformItems.forEach {
                        if (it.type == 7) {
                            hasWhatsApp = true
                        }
                    }
                    if (hasWhatsApp) {
                        // The choice dialog gets the same three arguments the phone sheet would
                        // get.
                        LoginHintDialogFragment().apply {
                            arguments = bundleOf(
                                "param1" to (fragment.paramPosition ?: 1),
                                "param2" to isBottomSubmit,
                                "param3" to isBottomRequest
                            )
                        }.show(fragment.childFragmentManager, "SwitchWhatsAppOrPhoneFr")
                    } else {
                        PhoneLoginFragment().apply {
                            arguments = bundleOf(
                                "param1" to (fragment.paramPosition ?: 1),
                                "param2" to isBottomSubmit,
                                "param3" to isBottomRequest
                            )
                        }.show(fragment.childFragmentManager, "BottomPhoneLoginFragment")
                    }
                }
                // 登录点击统计
                EventTracker.reportLogin(3, 0)
            }
            // Google 登录
            2 -> {
                val viewModel = fragment.viewModel
                // Fires a firebasePre request with the version name, channel, device id and
                // package name. Its success and error handlers are empty, so the Google flow below
                // does not wait for it. Each !! throws inside the launched block if that value is
                // null.
                viewModel.launch({
                    val extraInfo = com.bytedance.sdk.openadsdk.core.SharedHelpers.getPackageName(DqApplication.Companion)
                    val deviceId = DeviceInfo.getDeviceId(AppContextHelper.getContext())
                    val versionName = AppUtils.getVersionName(AppContextHelper.getContext())
                    val channel = AppUtils.getUmengChannel(AppContextHelper.getContext())
                    val body = FirebasePreBody(versionName!!, channel!!, deviceId, extraInfo!!)
                    viewModel.repository.firebasePre(body)
                }, {}, {}, false, false)
                // Get the user's ID token as a JWT, as well as the user's name and email.
                val gso =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(
                            fragment.getString(R.string.default_web_client_id)
                        )
                        .requestEmail()
                        .requestProfile()
                        .requestId()
                        .requestScopes(
                            Scope(fragment.genderScope),
                            Scope(fragment.phoneNumbersScope),
                            Scope(fragment.birthdayScope)
                        )
                        .build()

                // The client and auth instance are stored on the fragment so that onComplete can
                // use them later.
                val googleSignInClient = GoogleSignIn.getClient(fragment.requireActivity(), gso)

                val firebaseAuth = FirebaseAuth.getInstance()
                fragment.firebaseAuth = firebaseAuth
                fragment.googleSignInClient = googleSignInClient
                val currentUser = firebaseAuth.currentUser
                // With no cached Firebase user, a loading dialog is shown and the Google account
                // picker is launched, with the result returned to the fragment under
                // GOOGLE_SIGN_IN_REQUEST_CODE. An existing user skips the picker and goes straight
                // to firebaseSignInWithUser.
                if (currentUser == null) {
                    fragment.showLoadingDialog()
                    val signInIntent = googleSignInClient.signInIntent
                    fragment.startActivityForResult(signInIntent, fragment.GOOGLE_SIGN_IN_REQUEST_CODE)
                } else {
                    AppHelper.logInfoTagged("googleLogin==$currentUser")
                    fragment.firebaseSignInWithUser(currentUser)
                }
                // 登录点击统计
                EventTracker.logLoginEvent(1, 2)
            }
            // 邮箱登录
            4 -> {
                // The email branch works like the phone branch, using the user_login_email key and
                // kind 1, but it has no WhatsApp choice step.
                if (UserSession.loginStore == null) {
                    UserSession.initLoginStore()
                }
                val user =
                    AppHelper.getObjectValue(UserSession.loginStore, "user_login_email", User::class.java) as User?
                val isBottomSubmit = fragment.viewModel.isSubmitting
                val isBottomRequest = fragment.viewModel.isRequesting
                if (user != null && isBottomRequest) {
                    // 有保存的登录账号
                    val dialog = AccountLoginDialog().apply {
                        arguments = bundleOf(
                            "param1" to 1,
                            "param2" to (fragment.paramPosition ?: 1),
                            "param3" to isBottomSubmit
                        )
                    }
                    val loginState = LoginState(fragment,user,1)
                    dialog.showDialog(fragment.childFragmentManager,loginState)
                } else {
                    EmailLoginFragment().apply {
                        arguments = bundleOf(
                            "param1" to (fragment.paramPosition ?: 1),
                            "param2" to isBottomSubmit,
                            "param3" to isBottomRequest
                        )
                    }.show(fragment.childFragmentManager, "BottomEmailLoginFragment")
                }
                // 登录点击统计
                EventTracker.reportLogin(3, 1)
            }
            // WhatsApp 登录
            7 -> {
                // The WhatsApp branch works like the phone branch, using the user_login_whatsapp
                // key and kind 2.
                if (UserSession.loginStore == null) {
                    UserSession.initLoginStore()
                }
                val user =
                    AppHelper.getObjectValue(UserSession.loginStore, "user_login_whatsapp", User::class.java) as User?
                val isBottomSubmit = fragment.viewModel.isSubmitting
                val isBottomRequest = fragment.viewModel.isRequesting
                if (user != null && isBottomRequest) {
                    // 有保存的登录账号
                    val dialog = AccountLoginDialog().apply {
                        arguments = bundleOf(
                            "param1" to 2,
                            "param2" to (fragment.paramPosition ?: 1),
                            "param3" to isBottomSubmit
                        )
                    }
                    val loginState = LoginState(fragment,user,2)
                    dialog.showDialog(fragment.childFragmentManager,loginState)
                } else {
                    // Unlike the other sheets, this one takes arg_param1 and arg_param2 keys and
                    // no submitting flag.
                    WhatsAppLoginFragment().apply {
                        arguments = bundleOf(
                            "arg_param1" to (fragment.paramPosition ?: 1),
                            "arg_param2" to isBottomRequest
                        )
                    }.show(fragment.childFragmentManager, "BottomWhatsAppLoginFrag")
                }
                // 登录点击统计
                EventTracker.reportLogin(3, 2)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val fragment:BottomLoginFragment = fragment
        // loginType 1 treats the task as a Firebase sign-in. Any other value treats the task
        // result as a GetTokenResult.
        when(loginType) {
            1 -> {
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    val user = fragment.firebaseAuth!!.currentUser
                    val phoneNumber = user?.phoneNumber
                    val photoUrl = user?.photoUrl
                    val uid = user?.uid
                    val email = user?.email
                    val displayName = user?.displayName
                    AppHelper.logDebugXLog("googleLogin firebaseAuthWithGoogle success phoneNumber=$phoneNumber  photoUrl=$photoUrl uid=$uid  email=$email displayName=$displayName")
                    // user may be null here and is passed on unchanged.
                    fragment.firebaseSignInWithUser(user)
                } else {
                    // If sign in fails, display a message to the user.
                    AppHelper.logDebugXLog("googleLogin firebaseAuthWithGoogle fails " + task.exception)
                    // The message has the form failed:2--message---cause, and a missing message or
                    // cause appears as the text null. The prefix separates this failure from the
                    // token path's failed:1--.
                    val errorStr = "failed:2--" + task.exception?.message + "---" + (task.exception?.cause ?: null)
                    val params = Bundle()
                    params.putString("code_msg", errorStr)
                    AnalyticsProvider.getInstance().logEvent("google_login_failed", params)
                    // The same failure event goes both to the analytics provider and to
                    // LogEventManager.
                    LogEventManager.instance.logEvent("google_login_failed", BundleParamsFunction(1, params))
                    // The toast is shown only while the fragment still has an activity.
                    fragment.activity?.let {
                        AppHelpers.showToastIfNotEmpty(it,fragment.getString(R.string.bottom_login_error))
                    }
                }
            }
            else -> {
                if (task.isSuccessful) {
                    // The cast throws if the task result is not a GetTokenResult.
                    val idToken: String? = (task.result as GetTokenResult).token
                    // A non-empty token is logged only as ***.
                    AppHelper.logInfoTagged("googleLogin idToken==${if (idToken.isNullOrEmpty()) idToken else "***"} ${Thread.currentThread().name}")
                    // A null or empty token counts as a failure: a message is shown and
                    // google_login_failed is logged with code_msg "id token is null".
                    if (idToken == null || idToken.isEmpty()) {
                        AppHelpers.showFragmentMessage(fragment, BaseApplication.instance.getString(R.string.bottom_login_error))
                        val params = Bundle()
                        params.putString("code_msg", "id token is null")
                        AnalyticsProvider.getInstance().logEvent("google_login_failed", params)
                        logEvent(params, LogEventManager.instance, "google_login_failed")
                    } else {
                        val mContext = fragment.context
                        // If the fragment has no context, nothing is requested.
                        if (mContext != null) {
                            val viewModel = fragment.viewModel
                            val paramPosition = fragment.paramPosition
                            // When FastClickUtil reports a repeat within its interval, the login
                            // request is dropped.
                            if (!FastClickUtil.isFastClickLong()) {
                                // googleLogin receives the context, the token and paramPosition.
                                // Any error raised inside it is handed to googleLoginFailed.
                                viewModel.launch(
                                    {
                                        viewModel.googleLogin(mContext, idToken, paramPosition)
                                    },
                                    {
                                        viewModel.googleLoginFailed(it)
                                    },
                                    {}
                                )
                            }
                        }
                    }
                } else {
                    AppHelpers.showFragmentMessage(fragment, BaseApplication.instance.getString(R.string.bottom_login_error))
                    val errorStr = "failed:1--" + task.exception?.message + "---" + (task.exception?.cause ?: null)
                    val params = Bundle()
                    params.putString("code_msg", errorStr)
                    AnalyticsProvider.getInstance().logEvent("google_login_failed", params)
                    logEvent(params, LogEventManager.instance, "google_login_failed")
                }

                // 退出 Firebase 与 Google 的登录状态
                FirebaseAuth.getInstance().signOut()
                // Sign-out runs after both success and failure of the token task, so the next
                // Google tap finds no current Firebase user and shows the account picker again.
                fragment.googleSignInClient?.signOut()
                // This closes the loading dialog shown before the picker. The loginType 1 path
                // does not close it here.
                fragment.dismissLoadingDialog()
            }
        }


    }


}
