package kotlin.reflect.jvm.internal.impl.types;

import java.util.List;

/** Makes type attributes from a list of attributes. */
public final class r0_2 {
    private r0_2() {
    }

    public static s0_2 b(List<?> attributes) {
        return attributes.isEmpty() ? s0_2.c : new s0_2(attributes);
    }
}
