package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

/** Class ids of loaded classes. */
public final class LoadedClassIds {
    private LoadedClassIds() {
    }

    /** The id of a loaded class; a nested class's name keeps its outer classes, joined by dots. */
    public static ur.b_2 classIdOf(Class<?> klass) {
        Class<?> outer = klass.getDeclaringClass();
        if (outer != null) {
            return classIdOf(outer).d(ur.f_2.e(klass.getSimpleName()));
        }
        Package pkg = klass.getPackage();
        String packageName = pkg == null ? "" : pkg.getName();
        String name = klass.getName();
        return new ur.b_2(packageName, packageName.isEmpty() ? name : name.substring(packageName.length() + 1));
    }
}
