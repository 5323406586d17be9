package com.nornelix.daqiandy.requestBody

/**
 * Only bindTopicType and token must be passed; the defaults send an Android client with notify
 * off.
 */
data class SaveFcmTokenBody(
    var bindTopicType:Int,//int	绑定的主题类型（-1不绑定，1全局公告，2任务完成通知）
    var token:String?,//FcmToken
    var clientType:Int=1,//int	客户端类型（android=1,ios=2）默认android(1)
    var notify:Boolean=false// 主题开关(true = 开启,false=关闭)默认关闭
)
