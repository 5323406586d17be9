package app.dispatch

import android.util.Patterns
import java.net.URLDecoder

/**
 * Text checks that the screens share: titles stored URL-encoded (download records whose
 * titleHasEncode is set), e-mail addresses and phone numbers against a country's rule.
 */
object TitleDecoder {

    fun decode(text: String?): String = try {
        URLDecoder.decode(text ?: "", "UTF-8")
    } catch (e: IllegalArgumentException) {
        text ?: ""
    }

    fun isEmail(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()

    fun matchesRegex(input: String, regex: String): Boolean = Regex(regex).matches(input)
}
