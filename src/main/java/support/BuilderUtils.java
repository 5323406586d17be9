package support;

/** Appends several texts to a builder and gives its text. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
