package kotlin.reflect.jvm.internal.impl.load.kotlin;

/** A member's signature text, such as "foo()V" or "bar#I". */
public final class MemberSignatureText {
    public final String signature;

    public MemberSignatureText(String signature) {
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MemberSignatureText && signature.equals(((MemberSignatureText) other).signature);
    }

    @Override
    public int hashCode() {
        return signature.hashCode();
    }

    @Override
    public String toString() {
        return signature;
    }
}
