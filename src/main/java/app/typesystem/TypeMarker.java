/*
 * Marker interface that adds no members to BaseTypeMarker; TypeSystemContext uses it for the
 * narrower type parameters.
 */
package app.typesystem;

public interface TypeMarker extends BaseTypeMarker {
}
