/*
 * Moves a directory from one device to another over a single TCP connection on port 8988. One side
 * listens, with connect starting a server thread, and the other dials in with connectToServer. The
 * connected socket and its streams are kept in fields that the send and receive methods read. The
 * sender writes a length-prefixed JSON header and then the files. The receiver takes the header
 * with receiveJson before calling startReceive. Setting canceled makes either transfer loop stop
 * with an exception that is not reported. Connection and header results are posted to the main
 * thread. Transfer progress and outcome are reported on the calling thread.
 */
package com.nornelix.daqiandy.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import app.logging2.AppHelper
import android.net.wifi.p2p.WifiP2pDevice
import ui.compat.DirectoryReceiveCallback
import zip.ResourceHolder
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket

class WifiDirectHelper(val context: Context) {

    /**
     * Told by disconnect that discovery started again; also the fallback target for
     * connectToServer results.
     */
    @JvmField
    var listener: WifiP2pListener? = null
    /**
     * Stored by connect before the server thread starts.
     */
    @JvmField
    var serverListener: SocketEventListener? = null

    /** Told once of the next connectToServer's result instead of [listener] (the scan screen's connect). */
    var connectionCallback: WifiP2pListener? = null

    /**
     * The single live connection; closeStreams and connectToServer replace or clear it together
     * with both streams.
     */
    @JvmField
    var socket: Socket? = null
    @JvmField
    var serverSocket: ServerSocket? = null
    @JvmField
    var inputStream: InputStream? = null
    @JvmField
    var outputStream: OutputStream? = null

    /**
     * Cleared at the end of every send or receive, whether it succeeded or not, and by release.
     */
    @Volatile
    var running = false

    /**
     * Checked before each buffer in a transfer; when set, the transfer throws and its error
     * callback is skipped.
     */
    @Volatile
    var canceled = false

    /** Set while a directory transfer is being set up (the film page's send task). */
    @Volatile
    var connecting = false


    /**
     * Posts results back to the main thread, because the socket calls here block.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Closes each resource separately so one failure does not stop the others, then clears the
     * fields so later calls see no connection.
     */
    private fun closeStreams() {
        runCatching { inputStream?.close() }
        runCatching { outputStream?.close() }
        runCatching { socket?.close() }
        inputStream = null
        outputStream = null
        socket = null
    }

    /**
     * Drops the connection but leaves any listening server socket open.
     */
    fun disconnect() {
        AppHelper.logInfoTagged("WifiDirectUtils disconnect")
        closeStreams()
        listener?.onDiscoveryStarted()
    }

    fun isWifiEnabled(): Boolean {
        // A missing service counts as Wi-Fi being disabled.
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
       return wm?.isWifiEnabled == true
    }


    /**
     * Closes any earlier listening socket, then listens on a new thread because accepting blocks.
     */
    fun connect(listener: SocketEventListener) {
        serverListener = listener
        AppHelper.logInfoTagged("WifiDirectUtils connect startServer begin port:8988")
        closeServer()
        Thread { startServerSocket() }.start()
    }

    /** Listens on port 8988 for one peer; runs on the caller's (background) thread. */
    fun startServerSocket() = ServerSocketRunnable(this, 2).run()

    /**
     * Connects as a client to the peer's server (the group owner) on port 8988. The result goes to
     * the connection callback when one is set, else to [listener], on the main thread.
     */
    fun connectToServer(address: InetAddress, device: WifiP2pDevice? = null) {
        // The one-shot callback is taken and cleared before connecting, so the next call falls
        // back to listener even if this one fails.
        val callback = connectionCallback ?: listener
        connectionCallback = null
        try {
            // The fields are set only after connect succeeds, so a failed attempt leaves them
            // null.
            closeStreams()
            val client = Socket()
            // Blocks for up to 10 seconds, so it must run off the main thread.
            client.connect(InetSocketAddress(address, PORT), CONNECT_TIMEOUT_MS)
            socket = client
            inputStream = client.getInputStream()
            outputStream = client.getOutputStream()
            AppHelper.logInfoTagged("WifiDirectUtils connectToServer connected:" + address.hostAddress)
            mainHandler.post { callback?.onDeviceAvailable(device) }
        } catch (e: Exception) {
            AppHelper.logInfoTagged("WifiDirectUtils connectToServer failed:" + e.message)
            mainHandler.post { callback?.onConnectFailed("connect failure " + e.message) }
        }
    }

    /**
     * Reads the transfer's header that the sender writes first (its length, then UTF-8 JSON) and
     * hands it to [onReceive] on the main thread; a failure goes to [listener].
     */
    fun receiveJson(onReceive: (String) -> Unit) {
        try {
            val input = DataInputStream(inputStream ?: throw IOException("device is not connected"))
            // A negative length makes the allocation below throw, which ends in the error path.
            val length = input.readInt()
            val buffer = ByteArray(length)
            // Calls the private loop version, which throws if the stream ends before length bytes
            // arrive.
            readFully(input, buffer, length)
            val json = String(buffer, Charsets.UTF_8)
            mainHandler.post { onReceive(json) }
        } catch (e: Exception) {
            mainHandler.post(ErrorNotifyRunnable(this, e, 1))
        }
    }

    /**
     * Sends [jsonData] as the header, then every file under the holder's directory: the total size,
     * and per file its relative path, its size and its bytes; an empty path ends the stream.
     */
    fun startSend(jsonData: String, holder: ResourceHolder) {
        try {
            // Buffered so the many small header and size writes go out together; the final flush
            // sends whatever remains.
            val output = DataOutputStream(BufferedOutputStream(outputStream ?: throw IOException("device is not connected")))
            val header = jsonData.toByteArray(Charsets.UTF_8)
            output.writeInt(header.size)
            output.write(header)
            val root = File(holder.directoryPath)
            // All regular files below the root are collected first, so the total size can be sent
            // before any file.
            val files = root.walkTopDown().filter { it.isFile }.toList()
            val total = files.sumOf { it.length() }
            output.writeLong(total)
            val buffer = ByteArray(BUFFER_SIZE)
            var sent = 0L
            for (file in files) {
                // writeUTF stores the path with a two-byte length, so an encoded path over 65535
                // bytes throws.
                output.writeUTF(file.relativeTo(root).path)
                output.writeLong(file.length())
                FileInputStream(file).use { input ->
                    while (true) {
                        if (canceled) throw IOException("canceled")
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        sent += read
                        // Progress is reported after every buffer; sent counts file bytes only.
                        holder.onProgress(sent, total)
                    }
                }
            }
            // startReceive stops at this empty path; real paths name files below the root, so they
            // are never empty.
            output.writeUTF("")
            output.flush()
            running = false
            holder.onSuccess(total)
        } catch (e: Exception) {
            running = false
            if (!canceled) holder.onError(e.message ?: "send failure")
        }
    }

    /** Receives what [startSend] writes after the header into [targetDirectory]. */
    fun startReceive(targetDirectory: String, callback: DirectoryReceiveCallback) {
        try {
            // Expects receiveJson to have consumed the header already, so the next value is the
            // total size.
            val input = DataInputStream(inputStream ?: throw IOException("device is not connected"))
            val total = input.readLong()
            val buffer = ByteArray(BUFFER_SIZE)
            var received = 0L
            while (true) {
                val relativePath = input.readUTF()
                if (relativePath.isEmpty()) break
                var left = input.readLong()
                // Leading slashes are dropped and . or .. segments rejected, so each file is
                // created below targetDirectory.
                val file = File(targetDirectory, sanitizeRelativePath(relativePath))
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { output ->
                    while (left > 0) {
                        if (canceled) throw IOException("canceled")
                        // Reads at most one buffer per step; a 100000-byte file arrives as 65536
                        // and then 34464 bytes.
                        val length = minOf(left, buffer.size.toLong()).toInt()
                        readFully(input, buffer, length)
                        output.write(buffer, 0, length)
                        left -= length
                        received += length
                        callback.onProgress(received, total)
                    }
                }
            }
            running = false
            callback.onSuccess(total)
        } catch (e: Exception) {
            running = false
            if (!canceled) callback.onError(e.message ?: "receive failure")
        }
    }

    /**
     * Closing the listening socket makes a pending accept on the server thread throw.
     */
    fun closeServer() {
        runCatching { serverSocket?.close() }
        serverSocket = null
    }

    /** Ends a transfer session: clears the running flag and closes the server and the connection. */
    fun release() {
        running = false
        closeServer()
        closeStreams()
    }


    /**
     * Example: "a\\b//c/" becomes "a/b//c/", is trimmed to "a/b//c", split into a, b, an empty
     * part and c, filtered, then joined as "a/b/c".
     */
    private fun sanitizeRelativePath(relativePath: String): String {
        val normalized = relativePath.replace("\\", "/")
        val parts = normalized.trim('/').split('/').filter { it.isNotBlank() }
        if (parts.isEmpty() || parts.any { it == "." || it == ".." }) {
            throw IOException("Invalid relative path")
        }
        return parts.joinToString(File.separator)
    }

    /**
     * Loops because one read may return fewer bytes than asked.
     */
    private fun readFully(input: InputStream, buffer: ByteArray, length: Int) {
        var offset = 0
        while (offset < length) {
            val read = input.read(buffer, offset, length - offset)
            if (read == -1) throw IOException("Stream closed")
            offset += read
        }
    }


    companion object {
        /**
         * Both peers must use this port.
         */
        const val PORT = 8988
        /**
         * Milliseconds a client connect may wait.
         */
        const val CONNECT_TIMEOUT_MS = 10_000
        /**
         * 65536 bytes per read or write during a transfer.
         */
        const val BUFFER_SIZE = 64 * 1024

        /** Reads exactly [length] bytes of [input] into [buffer]; a stream that ends first throws. */
        fun readFully(input: InputStream, buffer: ByteArray, length: Int) {
            DataInputStream(input).readFully(buffer, 0, length)
        }

        /**
         * The first context given is kept for the life of the instance; later contexts are
         * ignored.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        var instance: WifiDirectHelper? = null

        /**
         * The second check inside the lock, together with the volatile field, stops two threads
         * from each creating a helper.
         */
        fun getInstance(context: Context): WifiDirectHelper? {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null && context != null) {
                        instance = WifiDirectHelper(context)
                    }
                }
            }
            return instance
        }

        /**
         * Only forgets the instance; open sockets stay open unless release has been called.
         */
        fun releaseInstance() {
            instance = null
        }
    }
}
