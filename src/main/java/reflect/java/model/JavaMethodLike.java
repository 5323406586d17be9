/*
 * Joins JavaAnnotatedMember and JavaElement and declares nothing further.
 */
package reflect.java.model;

public interface JavaMethodLike extends JavaAnnotatedMember, JavaElement {
}
