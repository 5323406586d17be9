package kotlin.reflect.jvm.internal.impl.types;

/** The attributes attached to a type. */
public abstract class x0 {
}
