/*
 * Pairs a label and a Drawable icon with a no-argument click action.
 */
package com.nornelix.daqiandy.bean

import android.graphics.drawable.Drawable

data class MineFunctionBean(val name: String, val icon: Drawable, val click: () -> Unit)
