package text

/** Log line text: "time====5 time/1000===" from (5, "time====", " time/1000==="). */
object LogText {
    @JvmStatic
    fun join(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
