package kotlin.reflect.jvm.internal.impl.types;

/** A simple (non-flexible) type. */
public abstract class j0_2 extends p1_2 {
}
