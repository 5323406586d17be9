package app.security

import app.common.CoreUtils
import java.util.TreeMap

/** Signs request parameters as SignInterceptor sends them, by the helpers the app holds in CoreUtils. */
object SignUtil {
    /** The parameters as "k1=v1&k2=v2", in the map's key order, without those whose value is empty. */
    @JvmStatic
    fun buildQuery(params: TreeMap<String, String>): String = CoreUtils.buildQueryString(TreeMap<String, Any?>(params))

    /** The lowercase MD5 of the non-empty parameters in key order. */
    @JvmStatic
    fun sign(params: TreeMap<String, String>): String? = CoreUtils.signSortedMap(TreeMap<String, Any?>(params))
}
