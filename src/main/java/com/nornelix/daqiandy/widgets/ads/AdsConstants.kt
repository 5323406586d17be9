/*
 * Holds a class-name tag and one lazily created, shared lock object.
 */
package com.nornelix.daqiandy.widgets.ads

object AdsConstants {
    val TAG = AdsConstants::class.simpleName
    val LOCK: Any by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Any() }
}
