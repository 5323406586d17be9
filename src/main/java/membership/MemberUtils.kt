package membership

import app.store.UserSession

/** The signed-in user's membership, as the server last reported it. */
object MemberUtils {

    /** True while the current user holds a membership of any type that is in force (status 0). */
    @JvmStatic
    fun isVip(): Boolean {
        val vip = UserSession.getCurrentUser()?.vipInfos ?: return false
        return (vip.vipType ?: 0) > 0 && vip.status == 0
    }
}
