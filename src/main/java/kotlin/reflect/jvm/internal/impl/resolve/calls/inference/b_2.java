package kotlin.reflect.jvm.internal.impl.resolve.calls.inference;

/** A captured type argument, as inference makes it. */
public abstract class b_2 {
}
