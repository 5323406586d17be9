package kotlin.reflect.jvm.internal.impl.load.kotlin;

/** A member's signature text, such as "foo()V" or "bar#I". */
public final class v_2 {
    public final String a;

    public v_2(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof v_2 && a.equals(((v_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
