package unzip

import java.io.IOException

/** Told how unpacking a game's sub-package went. */
interface UnzipListener {
    fun onSuccess()

    fun onUnzipFailed(e: IOException)
}
