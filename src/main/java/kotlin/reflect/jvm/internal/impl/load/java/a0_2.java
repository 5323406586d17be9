package kotlin.reflect.jvm.internal.impl.load.java;

/** The names of the Java annotations that the reflection layer reads. */
public final class a0_2 {
    private a0_2() {
    }

    public static final ur.c_2 a = new ur.c_2("java.lang.annotation.Target");
    public static final ur.c_2 c = new ur.c_2("java.lang.annotation.Repeatable");
    public static final ur.c_2 d = new ur.c_2("java.lang.annotation.Documented");
    public static final ur.c_2 f = new ur.c_2("java.lang.Deprecated");
    public static final ur.c_2 g = new ur.c_2("java.lang.annotation.Retention");
    public static final ur.c_2 h = new ur.c_2("java.lang.annotation.Inherited");
    public static final ur.c_2 i = new ur.c_2("java.lang.annotation.Native");
}
