package app.download

import com.nornelix.daqiandy.utils.CommonUtils
import unzip.UnzipListener
import java.io.IOException

/** Unpacks a downloaded game sub-package and tells the listener how it went. */
object ZipUtils {
    fun unzip(zipPath: String, destDir: String, listener: UnzipListener) {
        try {
            CommonUtils.unZip(zipPath, destDir)
        } catch (e: IOException) {
            listener.onUnzipFailed(e)
            return
        }
        listener.onSuccess()
    }
}
