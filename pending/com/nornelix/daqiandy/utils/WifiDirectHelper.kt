package com.nornelix.daqiandy.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import app.logging2.AppHelper
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket

/**
 * Singleton helper; only the first Context passed to getInstance is kept, and the server socket is
 * opened on a background thread.
 */
class WifiDirectHelper(val context: Context) {

    var listener: WifiP2pListener? = null
    private var serverListener: SocketEventListener? = null

    var socket: Socket? = null
    private var serverSocket: ServerSocket? = null
    var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null

    @Volatile
    var running = false

    @Volatile
    var canceled = false


    val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Each close is wrapped on its own so one failure does not skip the others; the fields are
     * nulled afterwards so a later call is a no-op.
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
     * Closes the connection streams only; the server socket stays open. The listener is then told
     * via onDiscoveryStarted.
     */
    fun disconnect() {
        AppHelper.logInfoTagged("WifiDirectUtils disconnect")
        closeStreams()
        listener?.onDiscoveryStarted()
    }

    fun isWifiEnabled(): Boolean {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
       return wm?.isWifiEnabled == true
    }


    /**
     * Any previous server socket is closed before a new one starts, and startServerSocket runs on
     * a new thread rather than the caller's.
     */
    fun connect(listener: SocketEventListener) {
        serverListener = listener
        AppHelper.logInfoTagged("WifiDirectUtils connect startServer begin port:8988")
        closeServer()
        Thread { startServerSocket() }.start()
    }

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
     * Example: "\\a//b/" becomes "a" + File.separator + "b". Empty paths and any "." or ".."
     * segment throw IOException.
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
     * A single read may return fewer bytes than asked, so this loops; end of stream before length
     * bytes throws.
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
        @SuppressLint("StaticFieldLeak")
        @Volatile
        var instance: WifiDirectHelper? = null

        /**
         * Double-checked locking; later calls return the existing instance whatever context they
         * pass.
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
         * Only drops the reference; open sockets are not closed here.
         */
        fun releaseInstance() {
            instance = null
        }
    }
}
