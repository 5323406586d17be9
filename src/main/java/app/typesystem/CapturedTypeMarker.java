package app.typesystem;

/** Marks the type system's captured types. */
public interface CapturedTypeMarker {
}
