package app.security

import app.common.CoreUtils.Companion.md5Hex
import java.util.TreeMap

/** Signs request parameters as SignInterceptor sends them. */
object SignUtil {
    /** The parameters as "k1=v1&k2=v2", in the map's key order. */
    @JvmStatic
    fun buildQuery(params: TreeMap<String, String>): String =
        params.entries.joinToString("&") { "${it.key}=${it.value}" }

    /** The MD5 of [buildQuery], in uppercase hex. */
    @JvmStatic
    fun sign(params: TreeMap<String, String>): String? = buildQuery(params).md5Hex()
}
