package kotlin.reflect.jvm.internal.impl.types;

/** A flexible type, between a lower and an upper bound. */
public abstract class s_2 extends p1_2 {
}
