/*
 * Serializable record of a login application: allow flag, application id, optional ban and user
 * id.
 */
package com.nornelix.base.bean

import java.io.Serializable

data class AllowUserLoginApply(

    //是否允许免验证登录apply
    var allow: Boolean,

    //申请id
    var applyId: Long,

    var ban: Boolean?,

    //用户id
    var guid: String
):Serializable
