package app.logupload

/** What a received log-upload command does to the current upload task. */
enum class CommandAction {
    IGNORE_COMPLETED,
    RESUME_ACTIVE,
    REPLACE_ACTIVE,
}
