package app.camera3

/** A count followed by its unit, as the screens show rates, ages and durations; and the ordinal of an enum kept as an int. */
object ByteRateFormatter {
    /** The value, then the unit: (512, "B/s") gives "512B/s". */
    @JvmStatic
    fun format(value: Number, unit: String): String = "$value$unit"

    @JvmStatic
    fun formatWithUnit(value: Number, unit: String): String = "$value$unit"

    /** An enum kept as an int holds its ordinal plus one (0 stands for null). */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
