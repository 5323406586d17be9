package com.nornelix.daqiandy.activities;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlinx.coroutines.s0_2;

/**
 * The Kotlin reflection roles moved out of AnnotationValueHolder: kinds 1 to 4 and the
 * Annotations constructor, with the interfaces that they implemented (e7.f_2, Annotated,
 * kotlin.reflect...load.kotlin.s_2, x7.t_2). The app constructs only the kind-only holder
 * (FlowBuffer, kind 0), so this code never runs in it; the file stays out of the build.
 */
abstract class AnnotationValueHolderLibraryInternals implements e7.f_2, Annotated,
        kotlin.reflect.jvm.internal.impl.load.kotlin.s_2, x7.t_2 {
    Object value;
    int kind;

    // Code 0 reports a null constructor argument, code 1 a null result of getAnnotations.
    public static void throwNullArgument(int code) {
        String format;
        Object[] args;
        // Any code other than 1 takes the argument path and throws IllegalArgumentException. Code
        // 1 throws IllegalStateException. This method never returns normally.
        if (code != 1) {
            format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        } else {
            format = "@NotNull method %s.%s must not return null";
        }
        if (code != 1) {
            args = new Object[3];
        } else {
            args = new Object[2];
        }
        if (code != 1) {
            args[0] = "annotations";
        } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (code != 1) {
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            args[1] = "getAnnotations";
        }
        if (code != 1) {
            args[2] = "<init>";
        }
        String message = String.format(format, args);
        if (code != 1) {
            throw new IllegalArgumentException(message);
        }
        throw new IllegalStateException(message);
    }

    public void addBounded(u7.h_2 render) {
        ArrayDeque arrayDeque = (ArrayDeque) this.value;
        // Caps the queue at 20 entries. Further renders are dropped silently and older ones are
        // never evicted.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(render);
        }
    }

    @Override
    public x7.s_2 o0(x7.x_2 imageSpan) {
        return new x7.f_2((x7.y_2) this.value, 1);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.load.kotlin.r_2 m(ur.b_2 classId) {
        return null;
    }

    @Override
    public Annotations getAnnotations() {
        Annotations annotations = (Annotations) this.value;
        // Null is reachable only through the (Object, int) constructor, because the Annotations
        // constructor rejects null.
        if (annotations == null) {
            throwNullArgument(1);
        }
        return annotations;
    }

    @Override
    public List s0() {
        return (List) this.value;
    }

    @Override
    public void S(ur.b_2 classId, ur.f_2 name) {
    }

    @Override
    public void m0(kotlin.reflect.jvm.internal.impl.resolve.constants.f_2 value) {
    }

    public AnnotationValueHolderLibraryInternals(Annotations annotations) {
        // This constructor always uses kind 2 and rejects null before storing.
        this.kind = 2;
        if (annotations == null) {
            throwNullArgument(0);
        }
        this.value = annotations;
    }

    @Override
    public void d0(Object value) {
        // Values that are not strings are ignored.
        if (value instanceof String) {
            ((ArrayList) this.value).add((String) value);
        }
    }

    @Override
    public void k() {
        // The array keeps the order in which d0 added the strings.
        setValues((String[]) ((ArrayList) this.value).toArray(new String[0]));
    }

    @Override
    public boolean v0() {
        boolean trivial;
        List list = (List) this.value;
        // True for an empty list, or for a single element whose c() holds.
        if (list.isEmpty() || (list.size() == 1 && ((l7.a_2) list.get(0)).c())) {
            trivial = true;
        } else {
            trivial = false;
        }
        return trivial;
    }

    public abstract void setValues(String[] cachedState);


    public AnnotationValueHolderLibraryInternals(int kind) {
        switch (kind) {
            case 3:
                this.value = new ArrayList();
                return;
            case 4:
                char[] chars = l8.n_2.a;
                // The initial capacity matches the 20-entry cap in addBounded.
                this.value = new ArrayDeque(20);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.value;
                // An empty list renders as "". For example, [a, b] gives "values=[a, b]".
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
