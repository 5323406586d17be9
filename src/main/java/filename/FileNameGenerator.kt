package filename

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Names a day's log file "<prefix>_<yyyy-MM-dd>", so each day writes a file of its own. */
class FileNameGenerator(private val prefix: String, private val kind: Int) {
    fun generateFileName(timeMillis: Long): String =
        prefix + "_" + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))
}
