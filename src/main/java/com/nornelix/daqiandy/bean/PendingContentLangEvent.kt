/*
 * Carries an integer event type with an optional preference code and uid, both null unless passed.
 */
package com.nornelix.daqiandy.bean

data class PendingContentLangEvent(
    val type: Int,
    val preferenceCode: String? = null,
    val uid: Long? = null
)
