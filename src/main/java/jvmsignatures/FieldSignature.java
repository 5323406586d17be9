package jvmsignatures;

/** A field's JVM name and descriptor. */
public final class FieldSignature extends com.bumptech.glide.c_2 {
    public final String name;
    public final String desc;

    public FieldSignature(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }
}
