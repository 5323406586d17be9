package app.report

import com.nornelix.daqiandy.dataplatform.DataPlatformManager

/**
 * Reports a film action to the data platform. [defaults] marks, bit by bit, the optional
 * arguments that the caller left out (bit 2: [currentTime], bit 3: [extra]).
 */
object EventReporter {
    @JvmStatic
    fun report(action: Int, movieId: String?, currentTime: String?, extra: String?, groupId: Long, defaults: Int) {
        DataPlatformManager.instance.reportMovieAction(action, movieId, currentTime)
    }
}
