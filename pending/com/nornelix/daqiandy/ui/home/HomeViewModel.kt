package com.nornelix.daqiandy.ui.home

import android.animation.ValueAnimator
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.ui.homepage.HomeRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.requestBody.UserPrivacyPasswordBody
import app.support2.EventSource
import java.util.concurrent.atomic.AtomicBoolean
import app.livedata.VersionedLiveData

class HomeViewModel : BaseViewModel() {
    val userRepository by lazy { UserRepository() }
    val settingsRepository by lazy { HomeRepository() }

    val loadingFlag = AtomicBoolean(false)
    val refreshing = AtomicBoolean(false)

    var banner: BannerBean? = null
    var popupBanner: BannerBean? = null
    var bgColor: String? = null

    // 特殊 Tab 颜色变量
    var popularColor: String? = null
    var popularAnimator: ValueAnimator? = null
    var tintAnimator: ValueAnimator? = null

    fun loadUserData(isRefresh: Boolean) {
        if (!isLogin()) {
            return
        }
        launch({
            val info = userRepository.getUserInfo().requireData()
            curUser.value = info
            userRepository.getHome().requireData().apply {
                CurrentUserState.isPrivacyLockEnable = isPrivacyLockEnable
                if (isPrivacyLockEnable == 1) {
                    CurrentUserState.isNeedCheckPrivacyLock = true
                }

            }

        }, {
            toastStr.postValue(it.msg)
        }, { }, false
        )
    }

    val loginState = MutableLiveData<User>()

    val bannerLiveData = MutableLiveData<BannerBean>()

    val eventSender = VersionedLiveData()

    val passwordResult: MutableLiveData<UserPrivacyPasswordBean> = MutableLiveData()
    fun submitPrivacyPassword(password: String, type: Int, oldModel: Int?) {
        val body = UserPrivacyPasswordBody(password, oldModel, type)
        launch({
            val result = userRepository.getPrivacyPassword(body).requireData()

            if (type == 0 || type == 2) {
                CurrentUserState.isPrivacyLockEnable = 1
                CurrentUserState.lockScreenPassword = password
                CurrentUserState.lockScreenPatternType = oldModel ?: 0
            } else if (type == 1) {
                CurrentUserState.isPrivacyLockEnable = 2
            }

            passwordResult.postValue(result)
        }, {}, {}, false)
    }

    val pagePrefix = String(charArrayOf())
    val pageSuffix = String(charArrayOf())

    val tracker = EventSource()

    val loginRepository by lazy { SettingRequests() }
    val errorMessage = MutableLiveData<String>()
}
