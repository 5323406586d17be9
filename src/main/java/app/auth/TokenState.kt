package app.auth

import com.facebook.AccessTokenManager
import java.util.concurrent.atomic.AtomicBoolean

/** Whether an access-token refresh is running, and where the current token is kept. */
class TokenState {
    @JvmField
    val refreshInProgress = AtomicBoolean(false)

    /** Hands out the SDK's access-token manager. */
    class Provider {
        fun tokenManager(): AccessTokenManager = AccessTokenManager.getInstance()
    }

    companion object {
        @JvmField
        val provider = Provider()
    }
}
