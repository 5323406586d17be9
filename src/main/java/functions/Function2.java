package functions;

/** A function of two arguments, callable wherever a Kotlin (P1, P2) -> R is. */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
