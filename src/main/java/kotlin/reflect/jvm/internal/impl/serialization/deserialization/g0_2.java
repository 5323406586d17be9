package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

/** A class container: its id, kind and enclosing class. */
public final class g0_2 extends i0_2 {
    public final g0_2 e;
    public final ur.b_2 f;
    public final pr.j_2 g;

    public g0_2(ur.b_2 classId, pr.j_2 kind, g0_2 outerClass, Object source) {
        super(source);
        this.e = outerClass;
        this.f = classId;
        this.g = kind;
    }
}
