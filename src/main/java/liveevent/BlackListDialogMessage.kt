package liveevent

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Bus event: the account is locked, so the screen in front tells the user.
 */
class BlackListDialogMessage : LiveEvent
