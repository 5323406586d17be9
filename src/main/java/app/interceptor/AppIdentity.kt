package app.interceptor

import app.support2.AppUtils

/** The app's package name, which ParamInjectInterceptor adds to every request. */
internal fun getPackageName(): String = AppUtils.getContext().packageName

/** The channel the app was built for, its "UMENG_CHANNEL" meta-data. */
internal fun getChannel(): String = AppUtils.getUmengChannel(AppUtils.getContext()) ?: ""
