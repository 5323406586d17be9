/*
 * Downloads one file over HTTP into a local path with resume support, on whatever thread runs it.
 * run first asks the server for the full length and compares it with the bytes already on disk. It
 * then requests the remaining range and writes the body through a RandomAccessFile. Success and
 * failure go to the AdDownloader listener, while periodic progress and cancellation go to the
 * DownloadService held as listener.target. url, filePath, listener and taskId must all be set
 * before run, or reading them throws.
 */
package com.nornelix.daqiandy.download

import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 下载线程
 */
class FileDownloadTask : Runnable {

    // 进行此次下载的文件URL
    lateinit var url: String

    // 进行此次下载的目标存储区域
    lateinit var filePath: String

    /**
     * Receives onDownloadSuccess and onDownloadFailed, and its target also receives progress
     * updates during the copy.
     */
    lateinit var listener: AdDownloader

    /**
     * Copied into each DownloadInfo's path so that receivers can tell which task a report belongs
     * to.
     */
    lateinit var taskId: String

    override fun run() {
        val URL = url
        var total: Long = 0
        var conn: InputStream? = null
        var saveFile: RandomAccessFile? = null
        val listener = listener
        var downloadedLength: Long = 0

        // 进行断点续传，并且通过文件路径获得文件名，声明文件对象
        val file = File(filePath)

        // 判断本地是否已经存在
        if (file.exists()) {
            // 获得本地文件大小
            downloadedLength = file.length()
        }

        // 获得文件总长度
        val contentLength = getContentLength(URL)

        var downloadInfo = DownloadInfo()
        downloadInfo.path = this.taskId
        // An unknown or failed length (0 from getContentLength, or -1 from OkHttp when no length
        // is given) fails with state 1 before any file is opened.
        if (contentLength <= 0L) {
            downloadInfo.state = 1
            downloadInfo.title = DqApplication.app.getString(R.string.download_service_fail_size)
            listener.onDownloadFailed(downloadInfo)
            return
        }


        downloadInfo.totalSize = contentLength
        // A local file exactly as long as the remote one counts as done, so no download request is
        // made.
        if (downloadedLength == contentLength) {
            // 已下载字节和文件总字节相等，说明已经下载完成
            downloadInfo.state = 0
            downloadInfo.title = DqApplication.app.getString(R.string.download_service_success_finish)
            listener.onDownloadSuccess(downloadInfo)
            return
        }

        val client = OkHttpClient()

        // With 400 bytes on disk and a 1000-byte file, the header reads bytes=400-1000.
        val request = Request.Builder()
            // 断点下载，指定从哪个字节开始下载
            .addHeader(
                "RANGE", "bytes=" + downloadedLength + "-" + contentLength
            ).url(URL)
            .build()

        try {
            val response = client.newCall(request).execute()
            // 获得服务端响应的支持部分断点续传的流对象
            if (response.isSuccessful) {
                conn = response.body?.byteStream()

                // 使用随机读取文件读取对象
                saveFile = RandomAccessFile(file, "rw")

                // 服务端未按范围返回时，从头写入完整内容
                if (response.code != 206) {
                    downloadedLength = 0
                    // Clearing the file stops a full body from being written after the old partial
                    // bytes.
                    saveFile.setLength(0)
                }

                // 从指定位置进行断点续传
                saveFile.seek(downloadedLength)


                val buffer = ByteArray(1024)

                var len = -1

                // 上次通知进度的时间
                var lastTime: Long = System.currentTimeMillis()

                // 这段时间下载的数据量
                var lastSize: Long = 0

                // 确定是否要取消下载
                var isCanceled = false

                if (conn != null) {
                    while ((conn.read(buffer).also { len = it }) != -1) {

                        // The check runs after a read but before the write, so the chunk just read
                        // is dropped on cancel.
                        if (Thread.currentThread().isInterrupted()) {
                            // 如果任务被取消，终止下载操作
                            isCanceled = true
                            break
                        }

                        // 存数据
                        total += len

                        saveFile.write(buffer, 0, len)

                        // Progress counts the bytes already on disk plus those written in this
                        // run: 400 + 300 of 1000 gives 70.0, reported as 70.
                        val downloadedSize = total + downloadedLength
                        downloadInfo.downloadedSize = downloadedSize

                        val percent = downloadedSize * 1.0f / contentLength * 100
                        // Reaching the exact total reports success, and the loop still keeps
                        // reading until the stream ends.
                        if (contentLength == downloadedSize) {
                            downloadInfo.state = 0
                            downloadInfo.title = DqApplication.app.getString(R.string.download_service_finish)
                            downloadInfo.percent = percent.toInt()
                            listener.onDownloadSuccess(downloadInfo)
                            continue
                        }

                        val now = System.currentTimeMillis()
                        // Progress is sent at most about once a second. Bytes read in between add
                        // up in lastSize, which is sent as lastUpdate and then reset.
                        if (now - lastTime < 1000) {
                            val size = len.toLong()
                            lastSize += size
                            continue
                        }

                        downloadInfo.state = 2
                        downloadInfo.title = DqApplication.app.getString(R.string.download_service_downloading)
                        downloadInfo.downloadedSize = downloadedSize
                        downloadInfo.percent = percent.toInt()
                        downloadInfo.lastUpdate = lastSize
                        // listener.target must be a DownloadService, or this cast throws inside
                        // the try and is reported as a failure.
                        val downloadService = listener.target as DownloadService
                        downloadService.updateDownloadState(downloadInfo, 2, false)

                        lastTime = now
                        lastSize = 0
                    }
                }

                // 最后一次进度，这时还需判断是否取消任务
                if (isCanceled) {
                    // Cancellation uses state 3 and goes only to the service, not to the
                    // listener's failure callback.
                    downloadInfo.state = 3
                    downloadInfo.title = DqApplication.app.getString(R.string.download_service_cancel_task)
                    val downloadService = listener.target as DownloadService

                    downloadService.updateDownloadState(downloadInfo, 3, false)

                }

            } else {
                downloadInfo.state = 1
                downloadInfo.title = response.message
                // The unread response is closed here, and the server's status message becomes the
                // title.
                response.close()
                listener.onDownloadFailed(downloadInfo)
            }
        } catch (e: Exception) { // 出错了
            // This is a fresh DownloadInfo, so the task id is set on it as its path.
            val errorInfo = DownloadInfo()
            errorInfo.path = this.taskId
            errorInfo.state = 1
            errorInfo.title = e.message + ""
            listener.onDownloadFailed(errorInfo)
        } finally {
            // 无论是什么情况，都要关闭流
            try {
                if (conn != null) {
                    conn.close()
                }
                if (saveFile != null) {
                    saveFile.close()
                }
            } catch (e: Exception) {
                // A failure while closing is only logged, so it never replaces the outcome already
                // reported.
                AppHelper.logErrorXLog(e.message ?: "")
            }
        }
    }

    /**
     * 获得此次下载文件的总长度
     *
     * @param downloadUrl
     * 文件地址
     */
    private fun getContentLength(downloadUrl: String): Long {
        // Makes a full GET and closes the body unread, taking the length from the response's
        // Content-Length. A failed status or an IOException gives 0, and other exceptions are not
        // caught here.
        val client = OkHttpClient()
        val request = Request.Builder().url(downloadUrl).build()
        var response: Response? = null
        try {
            response = client.newCall(request).execute()
            if (response != null && response.isSuccessful) {
                val responseBody = response.body!!
                val contentLength = responseBody.contentLength()
                responseBody.close()
                return contentLength
            }else{
                response?.close()
                return 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
            StringUtil.logWithTag("getContentLength: ", e.message ?: "","DownloadService")

        }
        return 0
    }
}
