package analytics

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Bus event heard on "film_detail_bottom_ads" by the film detail page's bottom ads (ChangeObserver's action 0). */
class StateEvent : LiveEvent
