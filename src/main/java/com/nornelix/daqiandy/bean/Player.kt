/*
 * Holds one player's lineup entry for a match and derives a numeric position label from
 * formationField.
 */
package com.nornelix.daqiandy.bean

/**
 * 比赛-球员
 */
data class Player(
    val formationField: String?, // 显示数值（阵型展示）
    val formationPosition: Int?, // 阵型中的位置
    val id: Long?,
    val image: String?, // 球员头像
    val jerseyNumber: Int?, // 球衣号
    val lineupsType: String?, // 首发替补
    val playerId: Int, // 球员ID
    val playerName: String?, // 球员名称
    val positionId: Int?, // 位置id
    val positionType: String?, // 位置类型
    val sportId: Int?, // 运动ID
    val teamId: Int?, // 球队ID
    val typeId: Int?,
    var isHome: Boolean = false,
){
    /**
     * 位置标签：formationField 中 ':' 前的数字，无法解析时返回 -1
     */
    val positionLabel: Int get() {
        if (formationField.isNullOrEmpty()) return -1
        // Recomputed on every read: "3:2" gives 3, "GK:1" gives -1, and text without ':' is parsed
        // whole, so "4" gives 4.
        val split = formationField.split(":")
        if (split.isNotEmpty()) {
            return split[0].toIntOrNull() ?: -1
        }
        return -1
    }
}
