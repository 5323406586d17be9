package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

/** A class container: its id, kind and enclosing class. */
public final class ClassContainer extends DeclarationContainer {
    public final ClassContainer outerClass;
    public final ur.b_2 classId;
    public final kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class.Kind kind;

    public ClassContainer(ur.b_2 classId, kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class.Kind kind, ClassContainer outerClass, Object source) {
        super(source);
        this.outerClass = outerClass;
        this.classId = classId;
        this.kind = kind;
    }
}
