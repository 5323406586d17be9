/*
 * Mutable, Serializable holder for a banner's score and image strings, both null until set.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

class BannerData : Serializable {
    var score: String? = null
    var img: String? = null
}
