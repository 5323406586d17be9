/*
 * Element that exposes its type parameters as a raw ArrayList.
 */
package reflect.java.model;

import java.util.ArrayList;

public interface JavaTypeParameterOwner extends JavaElement {
    ArrayList getTypeParameters();
}
