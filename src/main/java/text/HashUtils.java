package text;

/** Joins text pieces into a builder that callers go on appending to. */
public final class HashUtils {
    private HashUtils() {
    }

    public static StringBuilder builderOf(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
