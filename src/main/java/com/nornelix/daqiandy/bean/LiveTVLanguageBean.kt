/*
 * Holds one language option as a nullable display name and numeric value.
 */
package com.nornelix.daqiandy.bean

data class LiveTVLanguageBean(
    var name: String?,
    var value: Long?

)
