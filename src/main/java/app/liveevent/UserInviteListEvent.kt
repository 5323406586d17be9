/*
 * LiveEvent carrying a mutable list of UserInviteBean items for LiveEventBus.
 */
package app.liveevent

import com.nornelix.base.bean.UserInviteBean
import com.jeremyliao.liveeventbus.core.LiveEvent

class UserInviteListEvent(val data: MutableList<UserInviteBean>) : LiveEvent
