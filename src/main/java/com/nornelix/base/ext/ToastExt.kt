package com.nornelix.base.ext

import androidx.annotation.StringRes
import com.nornelix.daqiandy.app.AppContextHelper
import toast.ToastUtils

/** Shows the string [resId] in the app's centred toast, from any screen. */
fun showToast(@StringRes resId: Int) {
    val app = AppContextHelper.getApp()
    ToastUtils.showToast(app, app.getString(resId))
}
