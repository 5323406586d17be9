package backup

import java.io.File

/** A log file older than maxAgeMillis is set aside (compressed) before more is written. */
class TimeBackupStrategy(private val maxAgeMillis: Long) {
    fun shouldBackup(file: File, now: Long): Boolean =
        file.exists() && now - file.lastModified() > maxAgeMillis
}
