package config

/**
 * The network settings the app reads: the base URL of its backend and the suffix that makes the
 * server's security key into the AES key of responses and signed parameters.
 */
object AppConfig {
    /** Appended to the decoded security key (8 bytes) to make the 16-byte AES key. */
    const val keySuffix = "Vd4Rt9Wz"

    const val SIGN_KEY_SUFFIX = keySuffix

    /** The distribution channel of this build. */
    @JvmStatic
    val channel: String
        get() = common.ChannelConfig.channelId

    /** The base URL of the process's client. */
    @JvmStatic
    val baseUrl: String
        get() = appconfig.AppConfig.baseUrl

    @JvmStatic
    val BASE_URL: String
        get() = baseUrl

    @JvmStatic
    val configValue: String
        get() = baseUrl

    @JvmStatic
    val configRepository: String
        get() = baseUrl

    @JvmStatic
    val passportHost: String
        get() = baseUrl
}
