package appinit

import android.app.Application
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * What the base application sets up once per process: the event bus gets the application, so
 * its posts across processes reach the app's receivers, and the shared context holder (which the
 * API error messages read their texts through) holds it.
 */
object AppInitializer {
    fun init(application: Application) {
        LiveEventBus.config().setContext(application)
        app.support2.AppContextHolder.lock.application = application
    }
}
