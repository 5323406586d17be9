package app.env

import android.net.Uri

/** The environment of the server the app talks to. */
object ENVIRONMENT {

    /** The domain (host) of [url], e.g. "api.example.org" for "https://api.example.org/v1/"; the text itself when it names none. */
    @JvmStatic
    fun getDomain(url: String): String = Uri.parse(url).host ?: url
}
