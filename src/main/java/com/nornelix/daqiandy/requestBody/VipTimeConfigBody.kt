package com.nornelix.daqiandy.requestBody

//    "mid" = mem.id
//    "eid" = 商品ID
//    "tryType" = 2试用订单，3取消订单

data class VipTimeConfigBody(
    var mid: Long,
    var eid: Long,
    var tryType: Int?
) {
    /**
     * Values for tryType: TYPE_TRY marks a trial order, TYPE_CANCEL a cancelled one.
     */
    companion object {
        //2试用
        const val TYPE_TRY = 2

        //3取消订单
        const val TYPE_CANCEL = 3
    }
}
