/*
 * Posts 1 on the "sport_live_comment" event bus channel, then finishes the activity.
 */
package com.nornelix.daqiandy.ui.web

import com.jeremyliao.liveeventbus.LiveEventBus

 fun WebViewActivity.finishAfterComment() {
     LiveEventBus.get<Any>("sport_live_comment").post(1)

     finish()
}
