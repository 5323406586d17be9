package kotlin.reflect.jvm.internal.impl.load.java;

/** The names of the Java annotations that the reflection layer reads. */
public final class JavaAnnotationNames {
    private JavaAnnotationNames() {
    }

    public static final ur.c_2 TARGET = new ur.c_2("java.lang.annotation.Target");
    public static final ur.c_2 REPEATABLE = new ur.c_2("java.lang.annotation.Repeatable");
    public static final ur.c_2 DOCUMENTED = new ur.c_2("java.lang.annotation.Documented");
    public static final ur.c_2 DEPRECATED = new ur.c_2("java.lang.Deprecated");
    public static final ur.c_2 RETENTION = new ur.c_2("java.lang.annotation.Retention");
    public static final ur.c_2 INHERITED = new ur.c_2("java.lang.annotation.Inherited");
    public static final ur.c_2 NATIVE = new ur.c_2("java.lang.annotation.Native");
}
