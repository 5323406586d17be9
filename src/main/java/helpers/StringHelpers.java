package helpers;

/** Message texts built from numbers and their labels. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** prefix, first, separator, second: (3, 5, "endIndex < beginIndex: ", " < ") gives "endIndex < beginIndex: 3 < 5". */
    public static String formatPair(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /** A builder holding prefix, value and separator, for the caller to finish. */
    public static StringBuilder startBuilder(int value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }
}
