package app.resource;

/** A resource that is released once, failing with {@link ResourceException}. */
public interface ResourceCloseable {
    void close() throws ResourceException;
}
