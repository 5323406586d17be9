package kotlin.reflect.jvm.internal.impl.descriptors;

/** A declaration that owns lazily read members. */
public interface h_2 {
}
