package com.nornelix.daqiandy.bean

/**
 * The home title bar's look for one tab page: [select] while the page's header shows under the
 * bar, [alp] its background alpha on a 0..255 scale, [bannerId] the page's BannerId value.
 */
data class HomeTitleBg(val select: Boolean, val alp: Int, val bannerId: Int)
