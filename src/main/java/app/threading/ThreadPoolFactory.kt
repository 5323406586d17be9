/*
 * Each call creates and returns a new cached thread pool.
 */
package app.threading

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object ThreadPoolFactory : () -> ExecutorService {
    override fun invoke(): ExecutorService = Executors.newCachedThreadPool()
}
