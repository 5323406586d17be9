/*
 * Serializable record of a film reply user's name, uid, image and watched value.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class FilmReplyUserInfo(
    var nickName: String?,
    var uid: Long?,
    var userImg: String?,
    var watched: Int?
) : Serializable
