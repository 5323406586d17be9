package app.download

import java.io.File
import java.io.IOException

/** What a game package download reports: progress in percent, the finished file, or the failure. */
interface ZipDownloadListener {
    fun reportProgress(progress: Int)

    fun onZipReady(zipFile: File)

    fun onFailure(e: IOException)
}
