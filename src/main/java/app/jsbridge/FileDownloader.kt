package app.jsbridge

import app.download.ZipDownloadListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/** Downloads a game package to a file, reporting progress and the result to the listener. */
object FileDownloader {
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun download(url: String?, destinationPath: String, listener: ZipDownloadListener) {
        val request = Request.Builder().url(url.orEmpty()).get().build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = listener.onFailure(e)

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val body = it.body ?: throw IOException("Empty body")
                        val total = body.contentLength()
                        val file = File(destinationPath)
                        file.parentFile?.mkdirs()
                        var done = 0L
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    done += read
                                    if (total > 0) listener.reportProgress((done * 100 / total).toInt())
                                }
                            }
                        }
                        listener.onZipReady(file)
                    }
                } catch (e: IOException) {
                    listener.onFailure(e)
                }
            }
        })
    }
}
