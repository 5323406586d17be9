package basics;

/** Reads a kotlin.Result value that Java holds as a plain object. */
public final class Outcomes {
    private Outcomes() {
    }

    /** The failure's exception, or null when the value is a success. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
