/*
 * View model behind the bottom login sheet: it exposes LiveData for login events and results,
 * request flags, and suspend wrappers that hand Google login and error toasts to coroutine
 * helpers. performLogin first settles the content language with resolveContentLanguage, then runs
 * the no-password login for a non-null user. The repository is created lazily on first use and
 * shared by all of these calls.
 */
package com.nornelix.daqiandy.ui.login.frg

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import apierror.ApiException
import com.nornelix.base.ErrorResult
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.UpdateContentLangBody
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import app.livedata.VersionedLiveData
import app.support2.DeviceInfo

class BottomLoginViewModel : BaseViewModel() {

    val lazyRepository:Lazy<LoginRepository> = lazy {
        LoginRepository()
    }

    /**
     * Reading this property creates the LoginRepository on first access through lazyRepository.
     */
    val repository: LoginRepository
        get() = lazyRepository.value

    suspend fun googleLogin(context: Context, idToken: String, requestCode: Int?) =
        GoogleLoginCoroutine(context, idToken, this, requestCode).invoke()

    suspend fun googleLoginFailed(exception: ApiException) = ToastMessageCoroutine(this).invoke(exception)





    /**
     * Set to true before the fragment's initial fetch and cleared by that fetch's error handler.
     */
    var isRequesting = false
    var isSubmitting = false




    val loginResult = MutableLiveData<Any?>()

    /**
     * Observed by the fragment in initData, while loginResult is observed in initView.
     */
    val loginEvent = VersionedLiveData<Any>()


    fun resolveContentLanguage(context: Context, user: User?) {
        val langKey = user?.contentLang
        when {
            // A language key from the server wins: a matching LanguagePreference is saved locally,
            // and an unknown key is ignored.
            !langKey.isNullOrEmpty() -> {
                LanguagePreference.entries.find { it.key == langKey }?.let {
                    ConfigKeys.saveContentLanguage(it)
                }
            }
            else -> {
                // Without a server key, a locally saved preference is sent to the server with the
                // device id and guid; with neither, nothing happens.
                val langPreference = ConfigKeys.getContentLanguage()
                if (langPreference != null) {
                    launch(
                        {
                            val result = lazyRepository.value.updateContentLang(
                                UpdateContentLangBody(
                                    DeviceInfo.getDeviceId(context),
                                    AppContextHelper.getApp().getGuid(),
                                    langPreference
                                )
                            )
                            // Both an ErrorResult and a thrown exception are only logged, so a
                            // failed language update never blocks login.
                            if (result is ErrorResult) {
                                StringUtil.logWithTag("updateContentLang error=",
                                    result.exception.msg,
                                    "BottomLoginModelViewMod")
                            }
                        },
                        { e ->
                            StringUtil.logWithTag("updateContentLang exception=",
                                e.msg,
                                "BottomLoginModelViewMod")
                        },
                        {
                        },
                        false,
                        false
                    )
                }
            }
        }
    }

    /**
     * Declared as a FragmentActivity extension so the activity serves as the Context for both the
     * language step and the login step.
     */
    fun FragmentActivity.performLogin(user: User?,fromSource: Int?,finalFlag:Int) {
        launch(
            {
                //检查语言
                resolveContentLanguage(this@performLogin, user)
                // The language check runs first, and the no-password login runs only when user is
                // non-null.
                user?.let { noPasswdLoginCoroutine(this@performLogin, this@BottomLoginViewModel, it, finalFlag, fromSource) }
            },
            {
            },
            {

            }
        )
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }


}
