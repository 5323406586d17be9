/*
 * Holds the home screen's state: lazily created repositories, loading flags, banner and colour
 * values, and LiveData that the screen observes. loadUserData fetches the profile and home data
 * and copies the privacy-lock status into CurrentUserState. submitPrivacyPassword saves a lock
 * change and records the new lock state there before posting success. The popular colour and the
 * two animators are shared with HomeTabSelectionListener, which reads and replaces them on each
 * tab change.
 */
package com.nornelix.daqiandy.ui.home

import android.animation.ValueAnimator
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.base.bean.UserPrivacyPsBean
import com.nornelix.daqiandy.ui.homepage.HomeRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.requestBody.UserPrivacyPasswordBody
import app.support2.EventSource
import app.analytics.EventTracker
import java.util.concurrent.atomic.AtomicBoolean
import app.livedata.VersionedLiveData

class HomeViewModel : BaseViewModel() {
    val userRepository by lazy { UserRepository() }
    val settingsRepository by lazy { HomeRepository() }

    /**
     * Atomic so the flags can be checked and flipped safely from different threads.
     */
    val loadingFlag = AtomicBoolean(false)
    val refreshing = AtomicBoolean(false)

    var banner: BannerBean? = null
    var popupBanner: BannerBean? = null
    var bgColor: String? = null

    // 特殊 Tab 颜色变量
    var popularColor: String? = null
    /**
     * Set and cancelled by the tab listener so only one top-background fade runs at a time.
     */
    var popularAnimator: ValueAnimator? = null
    var tintAnimator: ValueAnimator? = null

    fun loadUserData(isRefresh: Boolean) {
        // Signed-out users trigger no request at all.
        if (!isLogin()) {
            return
        }
        launch({
            val info = userRepository.getUserInfo().requireData()
            loginState.postValue(info)
            userRepository.getHome().requireData().apply {
                // A null status counts as 0. Status 1 also flags that the privacy lock must be
                // checked, while any other status leaves that flag unchanged.
                CurrentUserState.isPrivacyLockEnable = status ?: 0
                if (status == 1) {
                    CurrentUserState.isNeedCheckPrivacyLock = true
                }

            }

        }, {
            // On failure the error message is posted to toastStr for the screen to show.
            toastStr.postValue(it.msg)
        }, { }, false
        )
    }

    val loginState = MutableLiveData<Any>()

    val bannerLiveData = MutableLiveData<BannerBean>()

    val eventSender = VersionedLiveData<Any>()

    val passwordResult: MutableLiveData<UserPrivacyPasswordBean> = MutableLiveData()
    fun submitPrivacyPassword(password: String, type: Int, oldModel: Int?) {
        val body = UserPrivacyPasswordBody(password, oldModel, type)
        launch({
            val result = userRepository.getPrivacyPassword(body).requireData()

            // Types 0 and 2 turn the lock on and store the password and pattern type, with a null
            // oldModel stored as 0. Type 1 sets the lock state to 2, and any other type leaves
            // CurrentUserState untouched.
            if (type == 0 || type == 2) {
                CurrentUserState.isPrivacyLockEnable = 1
                CurrentUserState.lockScreenPassword = password
                CurrentUserState.lockScreenPatternType = oldModel ?: 0
            } else if (type == 1) {
                CurrentUserState.isPrivacyLockEnable = 2
            }

            // Posted only after the request returns and the state is updated; the failure handler
            // is empty, so a failed request posts nothing here.
            passwordResult.postValue(UserPrivacyPasswordBean(true, null))
        }, {}, {}, false)
    }

    val pagePrefix = String(charArrayOf())
    val pageSuffix = String(charArrayOf())

    val tracker = EventSource<Any>()

    /** Reports a tap in the top bar ([extra] tells which control) against the tab titled [title]. */
    fun reportClick(title: String, extra: Any?) = EventTracker.trackHomeTopBarClick(extra as? Int ?: 0, title)

    /** The country list the filter's region choice offers, loaded once the home tab opens. */
    fun loadFilterConfig() = launch({ FilterLoadAction() }, {}, {}, false)

    /** The signed-in user's profile and privacy lock, read again each time the home tab shows. */
    fun refreshOnResume() = loadUserData(true)

    val loginRepository by lazy { SettingRequests() }
    val errorMessage = MutableLiveData<String>()

    /** The parental-control status and lock the user has just saved. */
    val _refreshPopularLiveData = MutableLiveData<Pair<Int, UserPrivacyPsBean>>()
}
