package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

/** A Java element that declares type parameters. */
public interface p_2 {
}
