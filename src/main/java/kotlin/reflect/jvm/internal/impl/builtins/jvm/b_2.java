package kotlin.reflect.jvm.internal.impl.builtins.jvm;

/** The built-in types as the JVM sees them; one instance serves the process. */
public final class b_2 {
    public static final b_2 f = new b_2();

    private b_2() {
    }
}
