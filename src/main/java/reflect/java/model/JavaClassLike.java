/*
 * Marker interface over JavaAnnotatedMember and JavaElement that declares no members of its own.
 */
package reflect.java.model;

public interface JavaClassLike extends JavaAnnotatedMember, JavaElement {
}
