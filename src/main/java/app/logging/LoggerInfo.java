/*
 * Exposes one shared instance that owns a new DispatchAdapter, and stores DispatchAdapter's fully
 * qualified class name in a static constant when the class loads.
 */
package app.logging;

public final class LoggerInfo {

    public static final String className;
    public static final LoggerInfo INSTANCE = new LoggerInfo();
    public static final String version = "1.6.99";

    public final DispatchAdapter helper = new DispatchAdapter();

    static {
        String name = DispatchAdapter.class.getName();
        className = name;
    }

    public LoggerInfo() {
    }
}
