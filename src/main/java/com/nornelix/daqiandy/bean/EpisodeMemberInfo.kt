/*
 * Every field except msg is nullable and defaults to null, so msg must always be passed.
 */
package com.nornelix.daqiandy.bean

data class EpisodeMemberInfo(
    val id: Long? = null,
    val lastEpisodeCount: Int? = null,
    val memberLevel: Int? = null,
    val movieId: Long? = null,
    val movieType: Int? = null,
    val number: Int? = null,
    val order: Int? = null,
    val standardExpireTime: String? = null,
    val updateNumber: Int? = null,
    val msg: String
)
