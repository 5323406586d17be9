package filelog

import appender.LogAppender
import backup.TimeBackupStrategy
import compress.ZipCompressor
import filename.FileNameGenerator
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Builds the appender that writes log lines to files in [folderPath]. */
class FileLogConfig(private val folderPath: String) {
    @JvmField
    var fileNameGenerator: FileNameGenerator? = null

    @JvmField
    var backupStrategy: TimeBackupStrategy? = null

    @JvmField
    var compressor: ZipCompressor? = null

    private val formatters = ArrayList<Any>()

    fun addFormatter(formatter: Any) {
        formatters.add(formatter)
    }

    fun build(): LogAppender {
        val names = fileNameGenerator ?: FileNameGenerator("log", 0)
        val backup = backupStrategy
        val zip = compressor
        return object : LogAppender {
            override fun println(level: Int, tag: String, message: String) {
                val now = System.currentTimeMillis()
                val folder = File(folderPath)
                folder.mkdirs()
                val file = File(folder, names.generateFileName(now))
                if (backup != null && zip != null && backup.shouldBackup(file, now)) {
                    zip.compress(file)
                }
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(now))
                file.appendText("$time ${levelName(level)}/$tag: $message\n")
            }
        }
    }

    private fun levelName(level: Int): String = when (level) {
        2 -> "V"
        3 -> "D"
        4 -> "I"
        5 -> "W"
        6 -> "E"
        else -> "A"
    }
}
