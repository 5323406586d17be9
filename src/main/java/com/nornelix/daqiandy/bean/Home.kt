/*
 * Nullable id, name, logo, live flag and two score strings, all passed explicitly.
 */
package com.nornelix.daqiandy.bean

data class Home(
    var id: Long?,
    var isLive: Boolean?,
    var logo: String?,
    var name: String?,
    var score: String?,
    var scoreInfo: String?
)
