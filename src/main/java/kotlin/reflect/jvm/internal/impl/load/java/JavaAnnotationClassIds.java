package kotlin.reflect.jvm.internal.impl.load.java;

/** Class ids of the Java annotations that the reflection layer reads. */
public final class JavaAnnotationClassIds {
    private JavaAnnotationClassIds() {
    }

    /** java.lang.annotation.Retention. */
    public static final ur.b_2 RETENTION = ur.b_2.j(JavaAnnotationNames.RETENTION);
}
