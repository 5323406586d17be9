package app.typesystem;

/** Marks the type system's argument lists. */
public interface ArgumentListMarker {
}
