/*
 * Holds a match type's id, image string and name, all nullable.
 */
package com.nornelix.daqiandy.bean

data class MatchTye(var id: Int?, var img: String?, var name: String?)
