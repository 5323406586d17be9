package com.nornelix.daqiandy.widgets.frameanimation.frameview

/** One frame of an animation list: the drawable's resource name and how long it shows, in ms. */
class FrameItem {
    @JvmField
    var drawableName: String? = null
    @JvmField
    var duration: Int = 0
}

/** The frame list parser's name for [FrameItem]. */
typealias FrameData = FrameItem

/** The frame list parser's name for [FrameConfig]. */
typealias FrameAnimationInfo = FrameConfig
