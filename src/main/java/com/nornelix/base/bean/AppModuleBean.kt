/*
 * Describes how a module should proceed: the status picks the normal flow or a redirect, with
 * download text and link.
 */
package com.nornelix.base.bean

data class AppModuleBean(

    //需要进行处理的内容（正常进行支付流程）
    var moduleIds: MutableList<Int>?,

    var promotionStatus: Boolean = false,

    /*
    * 0 正常流程
    * 1 跳转广告落地页（外链）
    * 2 跳转下载地址（内链）
        */
    var status: Int?,

    //跳转下载文字
    var downloadText: String?,

    //跳转下载地址链接
    var downloadUrl: String?,
)
