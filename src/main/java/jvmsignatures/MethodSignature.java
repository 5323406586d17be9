package jvmsignatures;

/** A method's JVM name and descriptor. */
public final class MethodSignature extends com.bumptech.glide.c_2 {
    public final String name;
    public final String desc;

    public MethodSignature(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }
}
