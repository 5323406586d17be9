package app.analytics2

/**
 * 打点公共信息
 * */
data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any?>
)
