/*
 * Mutable data holder for one player entry; all four fields are nullable and have no defaults.
 */
package com.nornelix.daqiandy.bean

data class PlayersBean(

    /**
     * 主键id
     */
     var id: Int?,

    /**
     * logo地址
     */
     var logo: String?,

    /**
     * 播放器名称
     */
     var name: String?,

    /**
     * 播放器对应服务器类型
     */
     var playerRoleType: String?,
)
