package reflect.java.model;

/** An element of a Java class read by reflection. */
public interface JavaElement {
}
