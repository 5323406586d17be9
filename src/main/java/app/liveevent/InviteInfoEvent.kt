package app.liveevent

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Bus event: the user's invite page is to be opened from the main screen. */
class InviteInfoEvent : LiveEvent
