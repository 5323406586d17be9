package proxy

import android.content.Context
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The local proxy that serves cached video to the player: a server socket on this device's
 * loopback and the pool that answers each client it accepts; the cache sits in the app's cache
 * folder.
 */
class ProxyServer(context: Context) {
    val cacheDir = File(context.cacheDir, "video-cache")
    val serverSocket = ServerSocket(0, 8, InetAddress.getLoopbackAddress())
    val executor: ExecutorService = Executors.newFixedThreadPool(8)

    companion object {
        @JvmField
        val LOG: Logger = LoggerFactory.getLogger("ProxyServer")
    }
}
