package liveevent

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Bus event: the server refused the request's time, so the app fetches the server clock again.
 */
class GlobalSystemEventMessage : LiveEvent
