package kotlinx.serialization.json.internal;

/** A JSON element to write. */
public abstract class WritableJsonElement {
}
