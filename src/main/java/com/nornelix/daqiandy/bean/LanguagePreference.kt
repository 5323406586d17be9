/*
 * Lists the selectable content-language preferences. Each one ties an optional locale key to
 * string resources for its tab, title, preference title, description and notice, plus a short
 * abbreviation.
 */
package com.nornelix.daqiandy.bean

import androidx.annotation.StringRes
import com.hugewaves.vidiwave.R

/**
 * Resource ids left out by a constant default to 0. The abbreviate parameter has no default, so
 * every constant must supply it.
 */
enum class LanguagePreference(val key: String?,
                              @StringRes val tabRes: Int,
                              val isDefault: Boolean = false,
                              @StringRes val titleRes: Int = 0,
                              @StringRes val preferTitleRes: Int = 0,
                              @StringRes val descRes: Int = 0,
                              @StringRes val noticeRes: Int = 0,
                              val abbreviate: String) {
    /**
     * DEFAULT is the only constant with a null key and isDefault true. Its abbreviation is passed
     * positionally last; Kotlin accepts this because every earlier named argument sits in its own
     * position.
     */
    DEFAULT(null,
        tabRes = R.string.language_prefer_english_hindi_movies,
        isDefault = true,
        titleRes = R.string.language_en_hi,
        preferTitleRes = R.string.language_prefer_title_hi,
        descRes = R.string.language_prefer_desc_hi,
        noticeRes = R.string.language_prefer_notice_hi,
        "default"
    ),
    /**
     * Keys here are language-region tags with region IN, and the abbreviation is the bare language
     * code.
     */
    TELUGU("te-IN",
        tabRes = R.string.language_te_tab,
        titleRes = R.string.language_te,
        preferTitleRes = R.string.language_prefer_title_te,
        descRes = R.string.language_prefer_desc_te,
        noticeRes = R.string.language_prefer_notice_te,
        abbreviate = "te"),
    TAMIL("ta-IN",
        tabRes = R.string.language_ta_tab,
        titleRes = R.string.language_ta,
        preferTitleRes = R.string.language_prefer_title_ta,
        descRes = R.string.language_prefer_desc_ta,
        noticeRes = R.string.language_prefer_notice_ta,
        abbreviate = "ta"),
    MALAYALAM("ml-IN",
        tabRes = R.string.language_ml_tab,
        titleRes = R.string.language_ml,
        preferTitleRes = R.string.language_prefer_title_ml,
        descRes = R.string.language_prefer_desc_ml,
        noticeRes = R.string.language_prefer_notice_ml,
        abbreviate = "ml"),
}
