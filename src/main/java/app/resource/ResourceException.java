package app.resource;

/** Thrown when a resource cannot be released; the code tells why. */
public class ResourceException extends Exception {
    public final int code;

    public ResourceException(int code) {
        super("resource error " + code);
        this.code = code;
    }
}
