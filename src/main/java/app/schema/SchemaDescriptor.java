package app.schema;

/** A described schema that caches are kept for. */
public interface SchemaDescriptor {
}
