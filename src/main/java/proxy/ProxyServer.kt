package proxy

import android.content.Context
import android.net.Uri
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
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

    /**
     * The address the player uses for [url]: its copy in the cache when that is there (named by
     * the URL's MD5 and its extension), else null, and the caller plays the URL itself.
     */
    fun c(url: String): String? {
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        val extension = url.substringAfterLast('/').substringAfterLast('.', "").substringBefore('?')
        val file = File(cacheDir, if (extension.isEmpty()) md5 else "$md5.$extension")
        return if (file.isFile) Uri.fromFile(file).toString() else null
    }

    companion object {
        @JvmField
        val LOG: Logger = LoggerFactory.getLogger("ProxyServer")
    }
}
