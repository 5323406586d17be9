/*
 * Serializable team record of image, name and id; toString prints all three.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class SportTeam(
    var img: String?,
    var name: String?,
    var teamId: String?
):Serializable{
    override fun toString(): String {
        return "SportTeam(img=$img, name=$name, teamId=$teamId)"
    }
}
