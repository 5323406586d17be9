package kotlin.reflect.jvm.internal.impl.load.kotlin;

/**
 * The source of a package part: the part's class, the facade class of a multi-file part, and the
 * compiled class when it is known.
 */
public final class k {
    private final ur.b_2 classId;
    private final JvmClassName facadeClassName;
    private final ir.c_2 knownClass;

    public k(ur.b_2 classId, JvmClassName facadeClassName, ir.c_2 knownClass) {
        this.classId = classId;
        this.facadeClassName = facadeClassName;
        this.knownClass = knownClass;
    }

    public ur.b_2 a() {
        return classId;
    }

    public JvmClassName b() {
        return facadeClassName;
    }

    public ir.c_2 c() {
        return knownClass;
    }

    /** A class name in the JVM's internal form, such as a/b/C. */
    public static final class JvmClassName {
        private final String internalName;

        public JvmClassName(String internalName) {
            this.internalName = internalName;
        }

        public String e() {
            return internalName;
        }
    }
}
