package signatures;

/** Two markers that belong together. */
public class MarkerPair {
    public final Object first;
    public final Object second;

    public MarkerPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
