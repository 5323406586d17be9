/*
 * Bundles a language preference with its container, border and heart views.
 */
package com.nornelix.daqiandy.bean

import android.view.View
import android.widget.ImageView

data class LanguageItem(
    val preference: LanguagePreference,
    val container: View,
    val border: View,
    val heart: ImageView
)
