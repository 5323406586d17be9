package app.config

/**
 * The client that the app creates its Retrofit services with (see appconfig.AppConfig), and the
 * settings that come with it.
 */
class AppConfig : appconfig.AppConfig() {

    companion object {
        /** Appended to the server's decoded security key to make the key of signed parameters. */
        const val appKey = config.AppConfig.keySuffix

        /** The base URL of the process's client. */
        val baseUrl: String
            get() = appconfig.AppConfig.baseUrl

        @JvmStatic
        val BASE_URL: String
            get() = baseUrl

        @JvmStatic
        val configValue: String
            get() = baseUrl

        /** [url] as a Retrofit base URL: with a trailing "/". */
        @JvmStatic
        fun formatUrl(url: String): String = if (url.endsWith("/")) url else "$url/"
    }
}
