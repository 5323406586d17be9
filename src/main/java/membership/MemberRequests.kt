package membership

import app.dispatch.AppHelpers
import com.nornelix.daqiandy.config.UserModuleCache

/** The member checks the download sheets make before they show their tip and their ad. */
object MemberRequests {
    /** A user without a valid membership whose account can earn download chances. */
    suspend fun checkNonMemberAndHasDownloadChances(): Boolean =
        !AppHelpers.isMemberActive() && UserModuleCache.isEarnWayAvailable()

    /** A valid membership, which spares the user the sheet's ad. */
    fun checkElitePass(): Boolean = AppHelpers.isMemberActive()

    /** The resolution sheet's tip names them so. */
    suspend fun hasDailyDownloadLimit(): Boolean = checkNonMemberAndHasDownloadChances()

    fun isLicensed(): Boolean = checkElitePass()
}
