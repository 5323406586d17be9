package output;

/** Where written JSON text goes. */
public interface OutputTarget {
}
