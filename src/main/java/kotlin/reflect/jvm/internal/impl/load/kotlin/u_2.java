package kotlin.reflect.jvm.internal.impl.load.kotlin;

/** The source element of a declaration read from a compiled class. */
public final class u_2 {
    public final ir.c_2 a;

    public u_2(ir.c_2 binaryClass) {
        this.a = binaryClass;
    }
}
