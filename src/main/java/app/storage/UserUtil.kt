package app.storage

import app.store.UserSession
import com.nornelix.base.bean.User

/** The signed-in user as UserSession keeps it. */
object UserUtil {
    /** The signed-in user, loaded from storage on first use; null when nobody is signed in. */
    @JvmStatic
    fun getUser(): User? = UserSession.getCurrentUser()

    /** The user already in memory, without reading storage. */
    @JvmStatic
    val cachedUser: User?
        get() = UserSession.currentUser
}
