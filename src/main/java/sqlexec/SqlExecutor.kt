package sqlexec

import androidx.sqlite.SQLiteConnection

/** Runs one SQL statement that returns no rows. */
object SqlExecutor {
    @JvmStatic
    fun execute(sql: String, connection: SQLiteConnection) {
        connection.prepare(sql).use { it.step() }
    }
}
