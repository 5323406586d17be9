/*
 * Film record that extends BaseFilmBean; every property is nullable and read-only except heat,
 * which callers can reassign after construction.
 */
package com.nornelix.daqiandy.bean

/**
 * Both the languages list and each of its entries may be null, so readers must check both levels.
 */
data class PremiumFilmBean(
    /**
     * 封面横图
     */
    val coverHorizontalImage: String?,

    /**
     * 封面竖图
     */
    val coverVerticalImage: String?,

    /**
     * 电影id
     */
    val id: Long?,

    /**
     * 语言
     */
    val languages: List<String?>?,

    /**
     * 会员等级
     */
    val memberLevel: Int?,

    /**
     * 电影类型
     */
    val movieType: Int?,

    /**
     * 电影类型名称
     */
    val movieTypeName: String?,

    /**
     * 评分
     */
    val score: Double?,

    /**
     * 季/集描述
     */
    val seasonDescription: String?,

    /**
     * 标准版过期时
     */
    val standardExpireTime: String?,

    /**
     * 电影名称
     */
    val title: String?,

    /**
     * 是否已解锁
     */
    val unlockPlayback: Boolean?,

    /**
     * 热度
     */
    var heat:Long?
): BaseFilmBean() {

}
