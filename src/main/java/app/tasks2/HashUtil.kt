package app.tasks2

/** Cache keys made of two parts, and the Long step of folding fields into a hash. */
object HashUtil {

    /** (hash + the value's hash) * multiplier; null counts as 0. */
    @JvmStatic fun combineLong(hash: Int, multiplier: Int, value: Long?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic fun buildKey(first: Any?, second: Any?): String = "$first$second"

    @JvmStatic fun key(first: Any?, second: Any?): String = buildKey(first, second)

    @JvmStatic fun hashWithSuffix(value: Int, suffix: String): String = "$value$suffix"
}
