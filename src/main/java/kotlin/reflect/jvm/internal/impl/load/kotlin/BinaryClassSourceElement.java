package kotlin.reflect.jvm.internal.impl.load.kotlin;

/** The source element of a declaration read from a compiled class. */
public final class BinaryClassSourceElement {
    public final ir.c_2 binaryClass;

    public BinaryClassSourceElement(ir.c_2 binaryClass) {
        this.binaryClass = binaryClass;
    }
}
