package kotlin.reflect.jvm.internal.impl.load.kotlin;

/**
 * The source of a package part: the part's class, the facade class of a multi-file part, and the
 * compiled class when it is known.
 */
public final class PackagePartSource {
    private final ur.b_2 classId;
    private final JvmClassName facadeClassName;
    private final ir.c_2 knownClass;

    public PackagePartSource(ur.b_2 classId, JvmClassName facadeClassName, ir.c_2 knownClass) {
        this.classId = classId;
        this.facadeClassName = facadeClassName;
        this.knownClass = knownClass;
    }

    public ur.b_2 classId() {
        return classId;
    }

    public JvmClassName facadeClassName() {
        return facadeClassName;
    }

    public ir.c_2 knownClass() {
        return knownClass;
    }

    /** A class name in the JVM's internal form, such as a/b/C. */
    public static final class JvmClassName {
        private final String internalName;

        public JvmClassName(String internalName) {
            this.internalName = internalName;
        }

        public String internalName() {
            return internalName;
        }
    }
}
