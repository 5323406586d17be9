package app.liveevent

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Bus event: this copy of the app is not the genuine one; url is where the genuine one downloads.
 */
class FakeAppDialogEvent(val url: String?) : LiveEvent
