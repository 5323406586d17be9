package com.nornelix.daqiandy.widgets.frameanimation.frameview

/** One frame of an animation list: the drawable's resource name and how long it shows, in ms. */
class FrameData {
    var drawableName: String? = null
    var duration: Int = 0
}
