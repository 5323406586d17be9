/*
 * Posts 1 on the sport_live_comment bus, then closes the fragment's activity.
 */
package com.nornelix.daqiandy.ui.web

import com.jeremyliao.liveeventbus.LiveEventBus

fun commentFinishCoroutine(fragment: WebViewFragment) {
    LiveEventBus.get<Any>("sport_live_comment").post(1)
    fragment.requireActivity().finish()
}
