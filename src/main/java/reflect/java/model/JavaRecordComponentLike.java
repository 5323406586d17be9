/*
 * Extends only JavaAnnotatedMember and adds no methods of its own.
 */
package reflect.java.model;

public interface JavaRecordComponentLike extends JavaAnnotatedMember {
}
