package com.nornelix.base.dialog

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.PushOriginLoginBean

/**
 * The login attempt that the authorization dialog answers, and whether the answer was taken.
 */
class LoginAuthorizationViewModel : BaseViewModel() {
    var pushOriginLoginBean: PushOriginLoginBean? = null
    val successLiveData = MutableLiveData<Boolean>()
}
