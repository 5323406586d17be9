/*
 * Describes a country entry and derives its index section from the country code.
 */
package com.nornelix.daqiandy.bean

import android.text.TextUtils
import java.util.Locale
import java.util.regex.Pattern

data class CountryBean(
    var regexRule: String?,
    var countryCode: String?,
    var countryName: String?,
    var phoneCode: String?,
) {
    val section: String? get() {
        // An empty or null code falls into the # section.
        if (TextUtils.isEmpty(countryCode)) {
            return "#"
        }
        val firstSpell: String = countryCode!!.substring(0, 1)
        val pattern: Pattern = Pattern.compile("[a-zA-Z]")
        // An ASCII first letter becomes uppercase, so us gives U. A code starting with 定 or 热 uses
        // the whole code, and anything else gives #.
        return if (pattern.matcher(firstSpell).matches()) {
            firstSpell.uppercase(Locale.ROOT)
        } else if (TextUtils.equals(firstSpell, "定") || TextUtils.equals(firstSpell, "热")) {
            countryCode
        } else {
            "#"
        }
    }
}
