/*
 * Combines JavaAnnotatedMember and JavaElement without adding any methods.
 */
package reflect.java.model;

public interface JavaFieldLike extends JavaAnnotatedMember, JavaElement {
}
