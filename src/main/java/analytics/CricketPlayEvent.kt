package analytics

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Bus event asking the live TV tab to play a match: type 0 a sport match, 1 a cricket match; id is
 * the match id and url the series or league name shown as the title.
 */
data class CricketPlayEvent(val type: Int, val id: Long, val url: String) : LiveEvent
