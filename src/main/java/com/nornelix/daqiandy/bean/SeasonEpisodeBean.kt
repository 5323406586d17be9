/*
 * Mutable episode record: state defaults to 0, every other field is nullable without defaults.
 */
package com.nornelix.daqiandy.bean

class SeasonEpisodeBean(
    var id: Long?,
    var number: Int?,
    var title: String?,
    var onlineTime: String?,
    var isSelected: Boolean?,
    var state: Int = 0,
    var isVip: Boolean?,
    var isFirstLook: Boolean?,
)
