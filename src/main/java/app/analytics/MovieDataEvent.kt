/*
 * Event-bus message carrying one MovieResult.MovieBean, exposed through getData.
 */
package app.analytics

import com.nornelix.daqiandy.bean.MovieResult
import com.jeremyliao.liveeventbus.core.LiveEvent

class MovieDataEvent(private val data: MovieResult.MovieBean) : LiveEvent {
    fun getData():MovieResult.MovieBean{
        return data
    }
}
