package kotlin.reflect.jvm.internal.impl.types.checker;

/** The constructor of a captured type. */
public abstract class n_2 extends a_2 {
}
