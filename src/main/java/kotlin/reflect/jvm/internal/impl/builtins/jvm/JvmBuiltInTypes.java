package kotlin.reflect.jvm.internal.impl.builtins.jvm;

/** The built-in types as the JVM sees them; one instance serves the process. */
public final class JvmBuiltInTypes {
    public static final JvmBuiltInTypes INSTANCE = new JvmBuiltInTypes();

    private JvmBuiltInTypes() {
    }
}
