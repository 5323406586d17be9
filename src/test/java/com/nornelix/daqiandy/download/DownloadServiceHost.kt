package com.nornelix.daqiandy.download

import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The download service as Android runs it for a test, as a JUnit rule: [serve] hands it the commands that the app
 * sent, and the service that the test opened is closed after the test, so that its loads stop with it.
 */
class DownloadServiceHost : ExternalResource() {
    var service: ServiceController<DownloadService>? = null

    /** Hands the commands that the app sent to the download service on to it, as Android does. */
    fun serve() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className != DownloadService::class.java.name) continue
            // A service that stopped itself is destroyed, as Android does, before a new one takes the command.
            val running = service?.let { if (shadowOf(it.get()).isStoppedBySelf) null.also { _ -> it.destroy() } else it }
            service = (running ?: Robolectric.buildService(DownloadService::class.java).create()).withIntent(intent).startCommand(0, 1)
        }
    }

    override fun after() {
        service?.destroy()
    }
}
