package app.typesystem;

/** Marks the type system's variances. */
public interface VarianceMarker {
}
