package app.dispatch

import android.util.Patterns
import kotlin.reflect.jvm.internal.impl.types.TypeArgumentProjection
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import java.net.URLDecoder

/**
 * Text checks that the screens share: titles stored URL-encoded (download records whose
 * titleHasEncode is set), e-mail addresses and phone numbers against a country's rule.
 */
object TitleDecoder {

    /** Aria ids of the m3u8 downloads whose pieces are being joined; those can't be paused. */
    @JvmField
    val taskIds: MutableSet<Long> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    fun decode(text: String?): String = try {
        URLDecoder.decode(text ?: "", "UTF-8")
    } catch (e: IllegalArgumentException) {
        text ?: ""
    }

    fun isEmail(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()

    fun matchesRegex(input: String, regex: String): Boolean = Regex(regex).matches(input)

    /** The type as a type argument that is neither in nor out. */
    @JvmStatic
    fun asProjection(type: SimpleType): TypeArgumentProjection = TypeArgument(type)

    /** A type argument holding its type. */
    class TypeArgument(val type: SimpleType) : TypeArgumentProjection()
}
