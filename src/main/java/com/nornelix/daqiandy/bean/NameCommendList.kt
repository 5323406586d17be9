package com.nornelix.daqiandy.bean

/**
 * The server's answer to a nickname that is taken: names it proposes instead.
 */
data class NameCommendList(
    var recommendNicknames: MutableList<String>?
)
