package app.backup

/** Names the backup copy [index] of the log file [name]. */
interface BackupNamer {
    fun backupName(index: Int, name: String): String
}
