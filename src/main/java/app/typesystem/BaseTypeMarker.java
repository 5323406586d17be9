package app.typesystem;

/** Marks the type system's types. */
public interface BaseTypeMarker {
}
