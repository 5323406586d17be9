package app.typesystem;

/** Marks the type system's type constructors. */
public interface TypeConstructorMarker {
}
