package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;

/** A class or type alias with declared type parameters. */
public abstract class f_2 {
    /** The declared type parameters. */
    public abstract List<a1_2> h();
}
