/*
 * Groups relative endpoint path strings as compile-time constants; being const vals, their values
 * are inlined at each use site.
 */
package com.nornelix.base.bean

object GlobalApi {

    const val IS_VIP_PREMIUM_PRO = "film-passport/v1.3.0/user/isPremiumPro"
    const val SECURITY_KEY = "v0.1/system/getSecurityKey/1"

    //获取上传短视频视频地址
    const val ALI_UPDATE_CERTIFICATE = "film-sv-vod/v1.1.0/sv/getUploadAddress"

    //短视频上传成功
    const val ALI_UPDATE_SHORT_VIDEO = "film-sv-vod/v1.1.0/sv/update"

    const val GET_SYSTEM_TIME = "v0.1/system/getSystemTime"
}
