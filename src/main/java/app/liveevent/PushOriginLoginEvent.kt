/*
 * LiveEvent wrapping a PushOriginLoginBean for the LiveEventBus library.
 */
package app.liveevent

import com.nornelix.base.bean.PushOriginLoginBean
import com.jeremyliao.liveeventbus.core.LiveEvent

class PushOriginLoginEvent(val pushOriginLoginBean: PushOriginLoginBean) : LiveEvent
