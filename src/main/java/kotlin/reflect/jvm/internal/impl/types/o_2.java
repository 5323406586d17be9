package kotlin.reflect.jvm.internal.impl.types;

/** A type made definitely not null. */
public abstract class o_2 extends j0_2 {
}
