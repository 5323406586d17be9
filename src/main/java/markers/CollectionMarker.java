package markers;

/** Marks collection types of the app's own. */
public interface CollectionMarker {
}
