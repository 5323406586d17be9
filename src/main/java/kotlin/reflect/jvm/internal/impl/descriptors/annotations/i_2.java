package kotlin.reflect.jvm.internal.impl.descriptors.annotations;

/** The annotations of a declaration. */
public interface i_2 extends Iterable<Object> {
    boolean isEmpty();
}
