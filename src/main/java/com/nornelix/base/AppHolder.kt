package com.nornelix.base

/** The running application and what it knows of the device's user. */
object AppHolder {
    @JvmStatic
    fun getApplication(): BaseApplication = BaseApplication.instance

    /** The guest id the application gave this install. */
    @JvmStatic
    fun getUserInfo(): UserInfo = UserInfo(getApplication().getGuid())

    class UserInfo(val guid: String)
}
