package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;

/** A class or type alias with declared type parameters. */
public abstract class ClassifierWithTypeParameters {
    /** The declared type parameters. */
    public abstract List<TypeParameterDeclaration> declaredTypeParameters();
}
