package kotlin.reflect.jvm.internal.impl.types.checker;

/** The constructor of a type, as the type checker sees it. */
public abstract class CheckerTypeConstructor {
}
