/*
 * Marker interface joining a raw List with CollectionMarker, adding no members.
 */
package collect.ext;

import java.util.List;

import markers.CollectionMarker;

public interface ExtendedList extends List, CollectionMarker {
}
