package com.nornelix.daqiandy.ui.web

import com.nornelix.daqiandy.ui.vip.VipPageCallbacks

/**
 * The lineup's five-row position curve and the image saver's callback are [VipPageCallbacks]
 * under the name these callers use.
 */
typealias PositionCurveColumn = VipPageCallbacks
