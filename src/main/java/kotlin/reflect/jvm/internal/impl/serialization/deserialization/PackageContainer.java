package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

/** A package container. */
public final class PackageContainer extends DeclarationContainer {
    public PackageContainer(Object source) {
        super(source);
    }
}
