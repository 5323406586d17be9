package kotlin.reflect.jvm.internal.impl.util;

/** An owner of components kept in an array map by their registered index. */
public abstract class ArrayMapComponentOwner {
    public ArrayMap<?> arrayMap;
}
