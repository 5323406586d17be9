package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

/** An annotation found on a Java element. */
public interface e_2 {
}
