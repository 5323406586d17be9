/*
 * Groups a video's details with hot and related video lists and a like value, serializable
 * together.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class SportVideoBean(
    var isLike:Int?,
    var hot: List<SportVideo>?,
    var relation:List<SportVideo>?,
    var videoInfo: SportVideo?,
):Serializable{

    override fun toString(): String {
        return "SportVideoBean(isLike=$isLike, hot=$hot, relation=$relation, videoInfo=$videoInfo)"
    }
}
