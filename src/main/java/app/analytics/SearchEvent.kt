/*
 * Event-bus message carrying an Int value and a search string.
 */
package app.analytics

import com.jeremyliao.liveeventbus.core.LiveEvent

class SearchEvent(private val data: Int,private val searchStr: String) : LiveEvent {
    fun getData():Int{
        return data
    }
    fun getSearchStr():String{
        return searchStr
    }
}
