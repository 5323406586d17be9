package app.dispatch

import java.util.concurrent.ExecutorService

/** An executor service with the lock that its shutdown is checked and done under. */
class EntityCall(@JvmField val executorService: ExecutorService) {
    @JvmField
    val lock = Any()
}
