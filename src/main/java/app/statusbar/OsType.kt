package app.statusbar

/** The system UI families whose status bars behave differently; DeviceUtils.detectOsType stores the one it finds. */
enum class OsType {
    OS_TYPE_OTHER, OS_TYPE_MIUI, OS_TYPE_FLYME, OS_TYPE_EMUI, OS_TYPE_COLOR, OS_TYPE_FUNTOUCH;

    companion object {
        /** The number kept for a type in the preferences. */
        @JvmStatic
        fun code(type: OsType): Int = type.ordinal
    }
}
