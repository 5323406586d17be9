package callbacks;

/** Holds a value that is provided once it is ready. */
public interface ResultHolder {
    Object get();
}
