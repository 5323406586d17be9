package functions;

/** A function of no arguments, callable wherever a Kotlin () -> R is. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
