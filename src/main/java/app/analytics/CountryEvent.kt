/*
 * Event-bus message that carries one CountryBean, read back through getData.
 */
package app.analytics

import com.nornelix.daqiandy.bean.CountryBean
import com.jeremyliao.liveeventbus.core.LiveEvent

class CountryEvent( private val data: CountryBean) : LiveEvent {
    fun getData():CountryBean{
        return data
    }
}
