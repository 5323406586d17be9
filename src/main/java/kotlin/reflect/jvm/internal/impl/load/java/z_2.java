package kotlin.reflect.jvm.internal.impl.load.java;

/** Class ids of the Java annotations that the reflection layer reads. */
public final class z_2 {
    private z_2() {
    }

    /** java.lang.annotation.Retention. */
    public static final ur.b_2 b = ur.b_2.j(a0_2.g);
}
