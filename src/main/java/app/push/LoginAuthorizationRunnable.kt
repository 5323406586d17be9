/*
 * When run, posts an event wrapping the given login bean on the "login_authorization" LiveEventBus
 * channel, where observers of that key receive it; both branches of the code check post the same
 * event.
 */
package app.push

import com.nornelix.base.bean.PushOriginLoginBean
import app.liveevent.PushOriginLoginEvent
import com.jeremyliao.liveeventbus.LiveEventBus

class LoginAuthorizationRunnable(
    private val bean: PushOriginLoginBean?,
    private val code: Int,
) : Runnable {
    override fun run() {
        when (code) {
            0 -> {
                // The !! throws NullPointerException for a null bean before anything is posted.
                LiveEventBus.get<PushOriginLoginEvent>("login_authorization")
                    .post(PushOriginLoginEvent(bean!!))
            }
            else -> {
                LiveEventBus.get<PushOriginLoginEvent>("login_authorization")
                    .post(PushOriginLoginEvent(bean!!))
            }
        }
    }
}
