package signatures;

/** A marker pair at a position. */
public class IndexedMarker {
    public final Object first;
    public final Object second;
    public final int index;

    public IndexedMarker(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }
}
