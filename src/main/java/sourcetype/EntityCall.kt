package sourcetype

/** How a short video's source may be played: through STS credentials once its censor check passed, or not shown. */
enum class EntityCall {
    TYPE_STS,
    TYPE_ERROR_NOT_SHOW
}
