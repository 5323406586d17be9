/*
 * An IOException that carries the LogUploadFailure describing why an upload failed.
 */
package app.logupload

import com.nornelix.daqiandy.logupload.LogUploadFailure
import java.io.IOException

class LogUploadException(private val failure: LogUploadFailure, detail: String) : IOException(detail) {
    fun getFailure(): LogUploadFailure = failure
}
