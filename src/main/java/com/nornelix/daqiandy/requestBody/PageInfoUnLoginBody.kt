package com.nornelix.daqiandy.requestBody

/**
 * 未登录情况下查询页面配置信息
 */
class PageInfoUnLoginBody(
    var packageName:String
) {
}
